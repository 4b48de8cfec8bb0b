/*
 * Loads movies and categories through a cache chain and exposes them as LiveData for
 * MoviesActivity. refreshIfExpired clears both caches once the stored expiry has passed, then
 * calls loadCachedMovies, which asks whether the movie list needs an update. If it does,
 * fetchMovieList downloads and saves the list, then fetchCategoriesIfNeeded either downloads
 * categories, adding a FAVORITE entry, or reads the saved ones. Both category paths publish the
 * list and call the navigator's onCategorySelected. Requests run on the io scheduler and deliver
 * on the ui scheduler.
 */
package com.britetro.thetvplayer.ui.movies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.DataManager;

import app.util.SchedulerProvider;

import model.Category;
import model.Movie;

import base.ActivationViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoviesViewModel extends ActivationViewModel<MoviesNavigator> {

    /**
     * Movies shown in the grid; search, favorites and per-category loads all replace this list.
     */
    private final MutableLiveData<List<Movie>> movies = new MutableLiveData<>();
    /**
     * Categories for the side list; set only after a fetch or a cache read succeeds.
     */
    private final MutableLiveData<List<Category>> categories = new MutableLiveData<>();

    public MoviesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * A null search result leaves the current list in place.
     */
    private void applyMovies(List<Movie> movies) throws Exception {
        if (movies != null) {
            this.movies.setValue(movies);
        }
    }

    /**
     * Search failures are dropped, so the grid keeps its last list.
     */
    private static void ignoreSearchError(Throwable throwable) throws Exception {
        // no implementation
    }

    private void onFavoriteMoviesLoaded(List<Movie> movies) throws Exception {
        if (movies != null)
            this.movies.setValue(movies);

        setLoading(false);
    }


    /**
     * A failed favorites read empties the grid rather than leaving an older list in it.
     */
    private void onFavoriteMoviesError(Throwable throwable) throws Exception {
        this.movies.setValue(new ArrayList<>());
        setLoading(false);
    }

    /**
     * Saving the list and moving on to the category step keeps loading raised; only a null list
     * ends the chain here with loading cleared.
     */
    private void onMovieListLoaded(List<Movie> movies) throws Exception {
        if (movies != null) {
            getDataManager().saveMovieList(movies);
            fetchCategoriesIfNeeded();
            return;
        }
        setLoading(false);
    }

    private void onMovieListError(Throwable throwable) throws Exception {
        setLoading(false);
    }
    /**
     * Only this network path inserts the FAVORITE pseudo entry, with id "-1", and the list saved
     * next already contains it.
     */
    private void onCategoryListLoaded(List<Category> categories) throws Exception {
        if (categories != null) {
            // Pseudo category that lists the favorite movies
            categories.add(0, new Category("-1", "FAVORITE", "0", true, 0, "0","0"));
            this.categories.setValue(categories);
            getDataManager().saveCategoryList(categories);
            // The navigator must be set by now, since the activity picks its first category here.
            getNavigator().onCategorySelected();
        }
        setLoading(false);
    }

    private void onCategoryListFailed(Throwable throwable) throws Exception {
        setLoading(false);
    }

    /**
     * Cached categories are published as read; no entry is inserted here.
     */
    private void onCategoriesLoaded(List<Category> categories) throws Exception {
        if (categories != null){
            this.categories.setValue(categories);
            getNavigator().onCategorySelected();
        }
        setLoading(false);
    }

    private void onCategoriesError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    /**
     * Unlike the favorites path, this path does not touch the loading flag.
     */
    private void onMoviesByCategoryLoaded(List<Movie> movies) throws Exception {
        if (movies != null)
            this.movies.setValue(movies);
    }

    private void onMoviesByCategoryError(Throwable throwable) throws Exception {
        this.movies.setValue(new ArrayList<>());
    }

    /**
     * true fetches categories from the network and false reads the saved ones; loading stays
     * raised from fetchCategoriesIfNeeded either way.
     */
    private void onCategoryUpdateCheck(Boolean needsRefresh) throws Exception {
        if (needsRefresh) {
            fetchCategories();
        } else {
            loadCachedCategories();
        }
    }

    private void onCategoryUpdateError(Throwable throwable) throws Exception {
        setLoading(false);
    }
    /**
     * true downloads the movie list first; false skips straight to the category check.
     */
    private void onMovieUpdateCheck(Boolean needsRefresh) throws Exception {
        if (needsRefresh) {
            fetchMovieList();
        } else {
            fetchCategoriesIfNeeded();
        }
    }

    private void onMovieUpdateError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    private void fetchMovieList() {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().queryMovies(getDataManager().getActionUrl("movies_list"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onMovieListLoaded, this::onMovieListError));

    }

    /**
     * The stored fetch time is used as an expiry. Example: at now = 1,000,000 ms with a stored
     * 900,000, the next expiry becomes 1,900,000 and both caches are cleared; the cache check runs
     * in both cases.
     */
    public void refreshIfExpired() {
        long now = new Date().getTime();
        long expiry = getDataManager().getLastFetchTime();
        if (now > expiry) {
            // Next refresh in 15 minutes
            long nextExpiry = now + (60 * 60 * 1000/4);
            getDataManager().setLastFetchTime(nextExpiry);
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
        // Search neither raises nor clears the loading flag.
        getCompositeDisposable().add(getDataManager().searchMovies(searchTerm)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::applyMovies, MoviesViewModel::ignoreSearchError));
    }

    public void loadFavorites() {
        // Type 3 is the same favorite type MovieInfoActivity reads and writes.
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

    public void loadCachedCategories() {
        getCompositeDisposable().add(getDataManager().getSavedMovieCategories()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesLoaded, this::onCategoriesError));
    }

    public void fetchMoviesByCategory(String categoryId) {
        getCompositeDisposable().add(getDataManager().getMoviesByCategory(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onMoviesByCategoryLoaded, this::onMoviesByCategoryError));
    }

    /**
     * Does what refreshIfExpired does on expiry, but without checking the stored expiry first.
     */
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
        getCompositeDisposable().add(getDataManager().isMovieCategoriesUpdateNeeded()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoryUpdateCheck, this::onCategoryUpdateError));
    }

    /**
     * Entry point of the cache chain; it raises loading, and later steps clear it where the chain
     * ends or fails.
     */
    public void loadCachedMovies() {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().isMovieListUpdateNeeded()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onMovieUpdateCheck, this::onMovieUpdateError));
    }
}
