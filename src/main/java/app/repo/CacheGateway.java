/*
 * Contract for the local cache of live categories and channels, series categories, series,
 * episodes, movies and per-item settings. Writes are void clear and insert calls per table.
 * Emptiness checks return Observable<Boolean>, and list reads return Single. AppModule binds it to
 * DatabaseSource.
 */
package app.repo;

import app.model.LiveCategory;
import app.model.LiveStreamModel;
import app.model.SeriesCategory;
import app.model.SeriesFavorite;

import entity.Episode;
import entity.Series;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import model.Movie;

public interface CacheGateway {

    void clearLiveCategoryTable();

    void clearSeries();

    void clearLiveChannels();

    void clearSeriesCategories();

    void clearMovies();

    void clearEpisodes();

    void insertEpisodes(List<Episode> episodes);

    void insertChannels(List<LiveStreamModel> channels);

    /**
     * insertSeries stores SeriesCategory rows, while insertSeriesList stores Series items.
     */
    void insertSeries(List<SeriesCategory> listCat);

    void insertSeriesList(List<Series> seriesModel);

    /**
     * Both setting writes take a SeriesFavorite, whose table key is entityId plus origin.
     */
    void insertSetting(SeriesFavorite seriesFavorite);

    void updateSetting(SeriesFavorite seriesFavorite);

    void insertMovies(List<Movie> movies);

    void insertLiveCategories(List<LiveCategory> categories);

    Observable<Boolean> isMoviesEmpty();

    Observable<Boolean> isSeriesEmpty();

    Observable<Boolean> isSeriesListEmpty();

    Observable<Boolean> isEpisodesEmpty();

    Observable<Boolean> isLiveListEmpty();

    /**
     * These three lookups return a plain Boolean on the calling thread rather than an Rx type.
     * entityId is an int here, while SeriesFavorite stores it as a String.
     */
    Boolean getSettingFlag(String type, int entityId);

    Boolean isSettingLocked(String type, int entityId);

    Boolean hasSetting(String type, int entityId);

    Single<SeriesFavorite> getSetting(String type, int entityId);

    Single<List<LiveStreamModel>> getLiveChannelsByCategory(String categoryID);

    Single<List<Episode>> getEpisodes();

    Single<List<Movie>> getMovieList();

    Single<List<SeriesCategory>> getSeriesList();

    Single<List<LiveStreamModel>> getChannelsByCategory(String categoryID);

    Single<List<LiveStreamModel>> getLiveChannels();

    Single<List<Movie>> getMoviesByCategory(String categoryID);

    Single<List<Movie>> getMoviesByParent(String parent);

    Single<List<Series>> getSeriesByCategory(String categoryID);

    Single<List<LiveCategory>> getLiveCategories();

    Single<List<Series>> getSeriesByParent(String parent);

    Single<List<Series>> getSeriesByIndex(int index);

    Single<List<Movie>> searchMovies(String query);

    Single<List<Series>> searchSeries(String query);

    /**
     * Both favorite reads take an origin, the same int field that forms part of SeriesFavorite's
     * key.
     */
    Single<List<Movie>> getFavoriteMovies(int origin);

    Single<List<Series>> getFavoriteSeries(int origin);
}
