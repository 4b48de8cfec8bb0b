package app.repo;

import com.britetro.thetvplayer.data.local.db.AppDatabase;

import app.model.EpisodeStreamModel;
import app.model.LiveCategory;
import app.model.LiveStreamModel;
import app.model.Series;
import app.model.SeriesCategory;
import app.model.SeriesFavorite;
import app.model.SeriesModel;

import java.util.List;

import v7.b_2;

public class DatabaseSource implements CacheGateway {
    private final AppDatabase database;

    public DatabaseSource(AppDatabase database) {
        this.database = database;
    }

    @Override
    public void clearLiveCategoryTable() {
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
    public void insertEpisodes(List<EpisodeStreamModel> episodes) {
        database.episodeDao().insertEpisodes(episodes);
    }

    @Override
    public void insertChannels(List<LiveStreamModel> channels) {
        database.liveStreamDao().insertChannels(channels);
    }

    @Override
    public void insertSeries(List<SeriesCategory> listCat) {
        database.seriesCategoryDao().insertSeriesCategories(listCat);
    }

    @Override
    public void insertSeriesList(List<SeriesModel> seriesModel) {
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
    public void insertMovies(List<Series> movies) {
        database.movieDao().insertMovies(movies);
    }

    @Override
    public void insertLiveCategories(List<LiveCategory> categories) {
        database.liveCategoryDao().insertLiveCategories(categories);
    }

    @Override
    public b_2<Boolean> isMoviesEmpty() {
        return database.movieDao().loadMovies().e(list -> b_2.c(list.isEmpty()));
    }

    @Override
    public b_2<Boolean> isSeriesEmpty() {
        return database.seriesDao().loadSeries().e(list -> b_2.c(list.isEmpty()));
    }

    @Override
    public b_2<Boolean> isSeriesListEmpty() {
        return database.seriesCategoryDao().getSeriesList().e(list -> b_2.c(list.isEmpty()));
    }

    @Override
    public b_2<Boolean> isEpisodesEmpty() {
        return database.episodeDao().getEpisodes().e(list -> b_2.c(list.isEmpty()));
    }

    @Override
    public b_2<Boolean> isLiveListEmpty() {
        return database.liveStreamDao().loadChannels().e(list -> b_2.c(list.isEmpty()));
    }

    @Override
    public Boolean getSettingFlag(String type, int entityId) {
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
    public v7.f_2<SeriesFavorite> getSetting(String type, int entityId) {
        return database.settingsDao().getSetting(type, entityId);
    }

    @Override
    public v7.f_2<List<LiveStreamModel>> getLiveChannelsByCategory(String categoryID) {
        return database.liveStreamDao().getLiveChannelsByCategory(categoryID);
    }

    @Override
    public v7.f_2<List<EpisodeStreamModel>> getEpisodes() {
        return database.episodeDao().getEpisodes();
    }

    @Override
    public v7.f_2<List<Series>> getMovieList() {
        return database.movieDao().getMovieList();
    }

    @Override
    public v7.f_2<List<SeriesCategory>> getSeriesList() {
        return database.seriesCategoryDao().getSeriesList();
    }

    @Override
    public v7.f_2<List<LiveStreamModel>> getChannelsByCategory(String categoryID) {
        return database.liveStreamDao().getChannelsByCategory(categoryID);
    }

    @Override
    public v7.f_2<List<LiveStreamModel>> getLiveChannels() {
        return database.liveStreamDao().getLiveChannels();
    }

    @Override
    public v7.f_2<List<Series>> getMoviesByCategory(String categoryID) {
        return database.movieDao().getMoviesByCategory(categoryID);
    }

    @Override
    public v7.f_2<List<Series>> getMoviesByParent(String parent) {
        return database.movieDao().getMoviesByParent(parent);
    }

    @Override
    public v7.f_2<List<SeriesModel>> getSeriesByCategory(String categoryID) {
        return database.seriesDao().getSeriesByCategory(categoryID);
    }

    @Override
    public v7.f_2<List<LiveCategory>> getLiveCategories() {
        return database.liveCategoryDao().getLiveCategories();
    }

    @Override
    public v7.f_2<List<SeriesModel>> getSeriesByParent(String parent) {
        return database.seriesDao().getSeriesByParent(parent);
    }

    @Override
    public v7.f_2<List<SeriesModel>> getSeriesByIndex(int index) {
        return database.seriesDao().getSeriesByIndex(index);
    }
}
