package com.britetro.thetvplayer.ui.movie_info;

import androidx.databinding.j_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;

import data.DataManager;

import app.util.FavoriteType;
import app.util.SchedulerProvider;

import model.MovieInfo;
import model.SeriesFavorite;

import base.ActivationViewModel;

import java.util.List;

public class MovieInfoViewModel extends ActivationViewModel<MovieInfoNavigator> {

    private final j_2<MovieInfo> movieInfo = new j_2<>();
    private final o_2<MovieInfo> movieInfoLive = new o_2<>();

    public MovieInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    private void onMovieInfoLoaded(List<MovieInfo> list) throws Exception {
        if (list != null)
        {
            movieInfo.r(list.get(0));
            postMovieInfo(list.get(0));
        }
        setLoading(false);

    }

    public void postMovieInfo(MovieInfo movieInfo) {
        movieInfoLive.k(movieInfo);
    }

    private void onMovieInfoError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    public void updateFavorite(FavoriteType favoriteType, boolean add, String streamId, int type) {
        if (getDataManager().isSaved(streamId, type)) {
            getCompositeDisposable().a(getDataManager().getFavorite(streamId, type)
                    .i(getSchedulerProvider().io())
                    .f(getSchedulerProvider().ui())
                    .g(favorite -> applyFavorite(favoriteType, add, favorite), MovieInfoViewModel::ignoreError));
        } else {
            SeriesFavorite favorite = new SeriesFavorite(streamId, 0, false, false, type);
            switch (favoriteType) {
                case FAVORITE:
                    favorite.setFavorite(add);
                    break;
                case LOCK:
                    favorite.setLocked(add);
                    break;
                default:
                    return;
            }
            getDataManager().insert(favorite);
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    private void applyFavorite(FavoriteType favoriteType, boolean add, SeriesFavorite favorite) throws Exception {
        switch (favoriteType) {
            case FAVORITE:
                favorite.setFavorite(add);
                break;
            case LOCK:
                favorite.setLocked(add);
                break;
            default:
                return;
        }
        getDataManager().update(favorite);
    }

    public LiveData<MovieInfo> getMovieInfoLive() {
        return movieInfoLive;
    }

    public j_2<MovieInfo> getMovieInfo() {
        return movieInfo;
    }


    public void loadMovieInfo(String id) {
        setLoading(true);
        getCompositeDisposable().a(getDataManager().queryMovieInfo(getDataManager().buildIdQuery("movies_info", (id)))
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onMovieInfoLoaded, this::onMovieInfoError));

        setLoading(false);

    }

    public void toggleFavorite2() {
        getNavigator().toggleFavorite();
    }

    public void playMovie2() {
        getNavigator().playMovie();
    }

    public void playTrailer2() {
        getNavigator().playTrailer();
    }
}
