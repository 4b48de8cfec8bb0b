/*
 * Loads one movie's details and writes its favorite state for MovieInfoActivity. loadMovieInfo
 * requests a list for the "movies_info" action URL on the io scheduler and handles it on the ui
 * scheduler. The first element goes into both an ObservableField for data binding and the LiveData
 * the activity observes. updateFavorite either changes an existing stored record or inserts a new
 * one, and the click handlers only forward to the navigator the activity sets.
 */
package com.britetro.thetvplayer.ui.movie_info;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.britetro.thetvplayer.R;

import app.data.DataManager;

import app.util.FavoriteType;
import app.util.SchedulerProvider;

import model.MovieInfo;
import app.model.SeriesFavorite;

import base.ActivationViewModel;

import java.util.List;

public class MovieInfoViewModel extends ActivationViewModel<MovieInfoNavigator> {

    private final ObservableField<MovieInfo> movieInfo = new ObservableField<>();
    private final MutableLiveData<MovieInfo> movieInfoLive = new MutableLiveData<>();

    public MovieInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Only the first element is used; a null or empty list publishes nothing, yet loading is still
     * cleared.
     */
    private void onMovieInfoLoaded(List<MovieInfo> list) throws Exception {
        if (list != null && !list.isEmpty())
        {
            movieInfo.set(list.get(0));
            postMovieInfo(list.get(0));
        }
        setLoading(false);

    }

    public void postMovieInfo(MovieInfo movieInfo) {
        // setValue needs the main thread; the load path reaches here after observeOn(ui).
        movieInfoLive.setValue(movieInfo);
    }

    private void onMovieInfoError(Throwable throwable) throws Exception {
        setLoading(false);
        // The activity shows this as a short toast.
        getNavigator().showMessage(R.string.details_not_loaded);
    }

    public void updateFavorite(FavoriteType favoriteType, boolean add, String streamId, int type) {
        // An existing record is fetched asynchronously and changed in applyFavorite; lookup
        // failures are dropped by ignoreError.
        if (getDataManager().favoriteExists(streamId, type)) {
            getCompositeDisposable().add(getDataManager().getFavorite(streamId, type)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(favorite -> applyFavorite(favoriteType, add, favorite), MovieInfoViewModel::ignoreError));
        } else {
            // A new record is built for the id and type, and only the flag chosen by favoriteType
            // is then set from add.
            SeriesFavorite favorite = new SeriesFavorite(streamId, 0, false, false, type);
            switch (favoriteType) {
                case FAVORITE:
                    favorite.setFavorite(add);
                    break;
                case LOCK:
                    favorite.setLocked(add);
                    break;
                // Favorite types other than FAVORITE and LOCK store nothing.
                default:
                    return;
            }
            getDataManager().insertFavorite(favorite);
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Sets the one flag picked by favoriteType on the loaded record and writes it back; any other
     * type leaves the record unwritten.
     */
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
        getDataManager().updateFavorite(favorite);
    }

    public LiveData<MovieInfo> getMovieInfoLive() {
        return movieInfoLive;
    }

    public ObservableField<MovieInfo> getMovieInfo() {
        return movieInfo;
    }


    public void loadMovieInfo(String id) {
        setLoading(true);
        // buildActionUrl folds the id into the request URL; the subscription is held in the
        // composite disposable alongside the others.
        getCompositeDisposable().add(getDataManager().queryMovieInfo(getDataManager().buildActionUrl("movies_info", (id)))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onMovieInfoLoaded, this::onMovieInfoError));


    }

    public void onFavoriteClick() {
        getNavigator().toggleFavorite();
    }

    public void onPlayClick() {
        getNavigator().playMovie();
    }

    public void onTrailerClick() {
        getNavigator().playTrailer();
    }
}
