package com.britetro.thetvplayer.ui.movies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.DataManager;

import app.util.SchedulerProvider;

import model.Category;
import model.Movie;

import base.ActivationViewModel;

import java.util.Date;
import java.util.List;

public class MoviesViewModel extends ActivationViewModel<MoviesNavigator> {

    private final MutableLiveData<List<Movie>> movies = new MutableLiveData<>();
    private final MutableLiveData<List<Category>> categories = new MutableLiveData<>();

    public MoviesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    private void applyMovies(List<Movie> movies) throws Exception {
        if (movies != null) {
            this.movies.setValue(movies);
        }
    }

    private static void ignoreSearchError(Throwable throwable) throws Exception {
        // no implementation
    }

    private void onFavoriteMoviesLoaded(List<Movie> movies) throws Exception {
        if (movies != null)
            this.movies.setValue(movies);

        setLoading(false);
    }


    private void onFavoriteMoviesError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    private void onCategoriesFetched(List<Movie> categories) throws Exception {
        if (categories != null) {
            getDataManager().saveCategories(categories);
            fetchCategoriesIfNeeded();
        }
        setLoading(false);
    }

    private void onCategoriesFetchFailed(Throwable throwable) throws Exception {
        setLoading(false);
    }
    private void onCategoryListLoaded(List<Category> categories) throws Exception {
        if (categories != null) {
            // Pseudo category that lists the favorite movies
            categories.add(0, new Category("-1", "FAVORITE", "0", true, 0, "0","0"));
            this.categories.setValue(categories);
            getDataManager().saveCategoryList(categories);
            getNavigator().onCategorySelected();
        }
        setLoading(false);
    }

    private void onCategoryListFailed(Throwable throwable) throws Exception {
        setLoading(false);
    }

    private void onMoviesListLoaded(List<Category> categories) throws Exception {
        if (categories != null){
            this.categories.setValue(categories);
            getNavigator().onCategorySelected();
        }
        setLoading(false);
    }

    private void onMoviesListFailed(Throwable throwable) throws Exception {
        setLoading(false);
    }

    private void onMoviesByCategoryLoaded(List<Movie> movies) throws Exception {
        if (movies != null)
            this.movies.setValue(movies);
    }

    private static void ignoreCategoryError(Throwable throwable) throws Exception {
        // no implementation
    }

    private void onFetchModeChanged(Boolean useAll) throws Exception {
        if (useAll) {
            fetchCategories();
        } else {
            fetchAllMovies();
        }
    }

    private void onFetchModeError(Throwable throwable) throws Exception {
        setLoading(false);
    }
    private void onCachedModeChanged(Boolean useCache) throws Exception {
        if (useCache) {
            fetchMovieList();
        } else {
            fetchCategoriesIfNeeded();
        }
    }

    private void onCachedModeError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    private void fetchMovieList() {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().queryMovies(getDataManager().getActionUrl("movies_list"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesFetched, this::onCategoriesFetchFailed));

    }

    public void refreshIfExpired() {
        long now = new Date().getTime();
        long expiry = getDataManager().getLastFetchTime();
        if (now > expiry) {
            // Next refresh in 15 minutes
            long hourLater = now + (60 * 60 * 1000/4);
            getDataManager().setLastFetchTime(hourLater);
            getDataManager().clearMoviesCache();
            getDataManager().clearCategoriesCache();
        }
        loadCachedMovies();
    }

    public LiveData<List<Category>> getCategories() {
        return categories;
    }

    public LiveData<List<Movie>> getMovies() {
        return movies;
    }

    public void searchMovies(String searchTerm) {
        getCompositeDisposable().add(getDataManager().searchMovies(searchTerm)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::applyMovies, MoviesViewModel::ignoreSearchError));
    }

    public void loadFavorites() {
        getCompositeDisposable().add(getDataManager().getFavorites(3)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onFavoriteMoviesLoaded, this::onFavoriteMoviesError));
    }
    public void fetchCategories() {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().queryCategories(getDataManager().getActionUrl("movies_cat"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoryListLoaded, this::onCategoryListFailed));
    }

    public void fetchAllMovies() {
        getCompositeDisposable().add(getDataManager().getAllMovies()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onMoviesListLoaded, this::onMoviesListFailed));
    }

    public void fetchMoviesByCategory(String categoryId) {
        getCompositeDisposable().add(getDataManager().getMoviesByCategory(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onMoviesByCategoryLoaded, MoviesViewModel::ignoreCategoryError));
    }

    public void forceRefresh() {
        long now = new Date().getTime();
        long nextExpiry = now + 900000L;
        getDataManager().setLastFetchTime(nextExpiry);
        getDataManager().clearMoviesCache();
        getDataManager().clearCategoriesCache();
        loadCachedMovies();
    }

    public void fetchCategoriesIfNeeded() {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().isRemoteFetchEnabled()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onFetchModeChanged, this::onFetchModeError));
    }

    public void loadCachedMovies() {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().isCachedModeEnabled()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCachedModeChanged, this::onCachedModeError));
    }
}
