package com.britetro.thetvplayer.ui.movies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;

import data.DataManager;

import app.util.SchedulerProvider;

import model.Category;
import model.Movie;

import base.ActivationViewModel;

import java.util.Date;
import java.util.List;

public class MoviesViewModel extends ActivationViewModel<MoviesNavigator> {

    private final o_2<List<Movie>> movies = new o_2<>();
    private final o_2<List<Category>> categories = new o_2<>();

    public MoviesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    private void applyMovies(List<Movie> movies) throws Exception {
        if (movies != null) {
            this.movies.k(movies);
        }
    }

    private static void ignoreSearchError(Throwable throwable) throws Exception {
        // no implementation
    }

    private void onFavoriteMoviesLoaded(List<Movie> movies) throws Exception {
        if (movies != null)
            this.movies.k(movies);

        setLoading(false);
    }


    private void onFavoriteMoviesError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    private void onCategoriesFetched(List<Category> categories) throws Exception {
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
            this.categories.k(categories);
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
            this.categories.k(categories);
            getNavigator().onCategorySelected();
        }
        setLoading(false);
    }

    private void onMoviesListFailed(Throwable throwable) throws Exception {
        setLoading(false);
    }

    private void onMoviesByCategoryLoaded(List<Movie> movies) throws Exception {
        if (movies != null)
            this.movies.k(movies);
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
        getCompositeDisposable().a(getDataManager().queryMovies(getDataManager().buildTableQuery("movies_list"))
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onCategoriesFetched, this::onCategoriesFetchFailed));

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
        getCompositeDisposable().a(getDataManager().searchMovies(searchTerm)
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::applyMovies, MoviesViewModel::ignoreSearchError));
    }

    public void loadFavorites() {
        getCompositeDisposable().a(getDataManager().getFavorites(3)
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onFavoriteMoviesLoaded, this::onFavoriteMoviesError));
    }
    public void fetchCategories() {
        setLoading(true);
        getCompositeDisposable().a(getDataManager().queryCategories(getDataManager().buildTableQuery("movies_cat"))
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onCategoryListLoaded, this::onCategoryListFailed));
    }

    public void fetchAllMovies() {
        getCompositeDisposable().a(getDataManager().getAllMovies()
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onMoviesListLoaded, this::onMoviesListFailed));
    }

    public void fetchMoviesByCategory(String categoryId) {
        getCompositeDisposable().a(getDataManager().getMoviesByCategory(categoryId)
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onMoviesByCategoryLoaded, MoviesViewModel::ignoreCategoryError));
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
        getCompositeDisposable().a(getDataManager().isRemoteFetchEnabled()
                .j(getSchedulerProvider().io())
                .d(getSchedulerProvider().ui())
                .g(this::onFetchModeChanged, this::onFetchModeError));
    }

    public void loadCachedMovies() {
        setLoading(true);
        getCompositeDisposable().a(getDataManager().isCachedModeEnabled()
                .j(getSchedulerProvider().io())
                .d(getSchedulerProvider().ui())
                .g(this::onCachedModeChanged, this::onCachedModeError));
    }
}
