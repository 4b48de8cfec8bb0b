/*
 * Contract for app data access that extends the IntroViewModelState preferences with panel
 * requests, movie, series and live caches, and per-item favorite settings. Fetch methods take a
 * ready URL, such as one from getActionUrl or buildActionUrl, and decode the panel's JSON. Save,
 * clear and mark methods write the local store, and the update-needed checks let callers decide
 * whether to fetch again. Most reads return RxJava Singles or Observables that the caller
 * subscribes to.
 */
package app.data;

import app.model.LiveCategory;
import app.model.LiveStreamModel;
import app.model.SeriesCategory;
import app.model.SeriesFavorite;
import app.state.IntroViewModelState;

import com.google.gson.JsonObject;

import entity.Series;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import model.Category;
import model.Movie;
import model.MovieInfo;
import model.SeriesDetails;

public interface DataManager extends IntroViewModelState {

    // Panel requests
    String getActionUrl(String action);

    /**
     * Like getActionUrl, but adds an id query parameter naming one item.
     */
    String buildActionUrl(String action, String id);

    /**
     * Emits the panel's JSON reply; in AppDataManager, success also makes these credentials the
     * ones later action URLs carry.
     */
    Single<JsonObject> login(String login, String password);

    Single<List<Movie>> queryMovies(String url);

    Single<List<Category>> queryCategories(String url);

    Single<List<MovieInfo>> queryMovieInfo(String url);

    Single<List<SeriesCategory>> fetchSeriesCategories(String url);

    Single<List<Series>> fetchSeriesList(String url);

    Single<SeriesDetails> fetchSeriesInfo(String url);

    Single<List<LiveCategory>> fetchLiveCategories(String url);

    Single<List<LiveStreamModel>> fetchLiveChannels(String url);

    Single<String> fetchUpdateUrl(String url);

    // Movies
    void saveMovieList(List<Movie> movies);

    void saveCategoryList(List<Category> categories);

    Single<List<Category>> getSavedMovieCategories();

    void clearMoviesCache();

    void clearCategoriesCache();

    /**
     * Emits true when the cached movies are empty and must be fetched again.
     */
    Observable<Boolean> isMovieListUpdateNeeded();

    Observable<Boolean> isMovieCategoriesUpdateNeeded();

    Single<List<Movie>> getMoviesByCategory(String categoryId);

    Single<List<Movie>> searchMovies(String query);

    Single<List<Movie>> getFavorites(int origin);

    // Favorites (item settings)
    boolean isFavorite(String entityId, int origin);

    /**
     * Unlike isFavorite, this is true for any settings row, even one with the flag off, so callers
     * can choose between insertFavorite and updateFavorite.
     */
    boolean favoriteExists(String entityId, int origin);

    Single<SeriesFavorite> getFavorite(String entityId, int origin);

    void insertFavorite(SeriesFavorite favorite);

    void updateFavorite(SeriesFavorite favorite);

    // Series
    void markSeriesListOutdated();

    void markSeriesCategoriesOutdated();

    Observable<Boolean> isSeriesListUpdateNeeded();

    Observable<Boolean> isSeriesCategoriesUpdateNeeded();

    void saveSeriesList(List<Series> series);

    void saveSeriesCategories(List<SeriesCategory> categories);

    Single<List<SeriesCategory>> getSavedSeriesCategories();

    Single<List<Series>> getSeriesByCategory(String categoryId);

    Single<List<Series>> searchSeries(String query);

    /**
     * Takes no origin because the implementation fixes the series origin itself.
     */
    Single<List<Series>> getFavoriteSeries();

    // Live
    Observable<Boolean> isLiveListEmpty();

    void saveLiveCategories(List<LiveCategory> categories);

    void saveChannels(List<LiveStreamModel> channels);

    Single<List<LiveCategory>> getLiveCategories();

    Single<List<LiveStreamModel>> getLiveChannelsByCategory(String categoryId);
}
