/*
 * Implements the cache gateway on the app's Room database by forwarding each call to one DAO taken
 * from AppDatabase, with no state besides that database. The clear and insert methods and the
 * three setting lookups run synchronously on the calling thread. The list reads return the DAO's
 * Single unchanged. Each is...Empty method loads a full table and turns the list into a one-value
 * Observable that tells whether it had no rows.
 */
package app.repo;

import com.britetro.thetvplayer.data.local.db.AppDatabase;

import entity.Episode;
import app.model.LiveCategory;
import app.model.LiveStreamModel;
import model.Movie;
import app.model.SeriesCategory;
import app.model.SeriesFavorite;
import entity.Series;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public class DatabaseSource implements CacheGateway {
    /**
     * Source of every DAO; set once in the constructor and never replaced.
     */
    private final AppDatabase database;

    public DatabaseSource(AppDatabase database) {
        this.database = database;
    }

    @Override
    public void clearLiveCategoryTable() {
        // Empties liveCat_table in a single transaction, as LiveCategoryDaoImpl.deleteAll does,
        // blocking the caller until it commits.
        database.liveCategoryDao().deleteAll();
    }

    @Override
    public void clearSeries() {
        database.seriesDao().deleteAll();
    }

    @Override
    public void clearLiveChannels() {
        database.liveStreamDao().deleteAll();
    }

    @Override
    public void clearSeriesCategories() {
        database.seriesCategoryDao().deleteAll();
    }

    @Override
    public void clearMovies() {
        database.movieDao().deleteAll();
    }

    @Override
    public void clearEpisodes() {
        database.episodeDao().deleteAll();
    }

    @Override
    public void insertEpisodes(List<Episode> episodes) {
        database.episodeDao().insertEpisodes(episodes);
    }

    @Override
    public void insertChannels(List<LiveStreamModel> channels) {
        database.liveStreamDao().insertChannels(channels);
    }

    /**
     * Writes SeriesCategory rows through the series-category DAO, unlike insertSeriesList, which
     * writes Series rows through the series DAO.
     */
    @Override
    public void insertSeries(List<SeriesCategory> listCat) {
        database.seriesCategoryDao().insertSeriesCategories(listCat);
    }

    @Override
    public void insertSeriesList(List<Series> seriesModel) {
        database.seriesDao().insertSeriesList(seriesModel);
    }

    @Override
    public void insertSetting(SeriesFavorite seriesFavorite) {
        database.settingsDao().insertSetting(seriesFavorite);
    }

    @Override
    public void updateSetting(SeriesFavorite seriesFavorite) {
        database.settingsDao().updateSetting(seriesFavorite);
    }

    @Override
    public void insertMovies(List<Movie> movies) {
        database.movieDao().insertMovies(movies);
    }

    @Override
    public void insertLiveCategories(List<LiveCategory> categories) {
        // Inserts all categories in one transaction with insert-or-replace, so a failure leaves
        // none of the list written.
        database.liveCategoryDao().insertLiveCategories(categories);
    }

    @Override
    public Observable<Boolean> isMoviesEmpty() {
        // Loads every movie only to test whether there are any. flatMapObservable turns the single
        // list into an Observable that emits one Boolean and completes, for example true for an
        // empty table. A failed load reaches the subscriber as an error, not as false.
        return database.movieDao().loadMovies().flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isSeriesEmpty() {
        return database.seriesDao().loadSeries().flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isSeriesListEmpty() {
        return database.seriesCategoryDao().getSeriesList().flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isEpisodesEmpty() {
        return database.episodeDao().getEpisodes().flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isLiveListEmpty() {
        return database.liveStreamDao().loadChannels().flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Boolean getSettingFlag(String type, int entityId) {
        // These three lookups return a Boolean directly and query the database on the calling
        // thread.
        return database.settingsDao().getSettingFlag(type, entityId);
    }

    @Override
    public Boolean isSettingLocked(String type, int entityId) {
        return database.settingsDao().isSettingLocked(type, entityId);
    }

    @Override
    public Boolean hasSetting(String type, int entityId) {
        return database.settingsDao().hasSetting(type, entityId);
    }

    @Override
    public Single<SeriesFavorite> getSetting(String type, int entityId) {
        return database.settingsDao().getSetting(type, entityId);
    }

    @Override
    public Single<List<LiveStreamModel>> getLiveChannelsByCategory(String categoryID) {
        // Delegates to getLiveChannelsByCategory, a different DAO query from the
        // getChannelsByCategory used below; both take the category id as a string.
        return database.liveStreamDao().getLiveChannelsByCategory(categoryID);
    }

    @Override
    public Single<List<Episode>> getEpisodes() {
        return database.episodeDao().getEpisodes();
    }

    @Override
    public Single<List<Movie>> getMovieList() {
        return database.movieDao().getMovieList();
    }

    @Override
    public Single<List<SeriesCategory>> getSeriesList() {
        return database.seriesCategoryDao().getSeriesList();
    }

    @Override
    public Single<List<LiveStreamModel>> getChannelsByCategory(String categoryID) {
        return database.liveStreamDao().getChannelsByCategory(categoryID);
    }

    @Override
    public Single<List<LiveStreamModel>> getLiveChannels() {
        return database.liveStreamDao().getLiveChannels();
    }

    @Override
    public Single<List<Movie>> getMoviesByCategory(String categoryID) {
        return database.movieDao().getMoviesByCategory(categoryID);
    }

    @Override
    public Single<List<Movie>> getMoviesByParent(String parent) {
        return database.movieDao().getMoviesByParent(parent);
    }

    @Override
    public Single<List<Series>> getSeriesByCategory(String categoryID) {
        return database.seriesDao().getSeriesByCategory(categoryID);
    }

    @Override
    public Single<List<LiveCategory>> getLiveCategories() {
        // Yields only categories that have channels in live_table or have id -1, sorted by numeric
        // viewOrder, with isLocked computed from item_settings_table.
        return database.liveCategoryDao().getLiveCategories();
    }

    @Override
    public Single<List<Series>> getSeriesByParent(String parent) {
        return database.seriesDao().getSeriesByParent(parent);
    }

    @Override
    public Single<List<Series>> getSeriesByIndex(int index) {
        return database.seriesDao().getSeriesByIndex(index);
    }

    @Override
    public Single<List<Movie>> searchMovies(String query) {
        return database.movieDao().searchMovies(query);
    }

    @Override
    public Single<List<Series>> searchSeries(String query) {
        return database.seriesDao().searchSeries(query);
    }

    @Override
    public Single<List<Movie>> getFavoriteMovies(int origin) {
        // origin is passed to the DAO unchanged as the filter value.
        return database.movieDao().getFavoriteMovies(origin);
    }

    @Override
    public Single<List<Series>> getFavoriteSeries(int origin) {
        return database.seriesDao().getFavoriteSeries(origin);
    }
}
