/*
 * Room database holding seven entity tables at schema version 1, without exporting the schema.
 * Room generates the bodies of the abstract DAO getters. The one concrete getter builds its own
 * DAO object around this database.
 */
package com.britetro.thetvplayer.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.EpisodeDao;
import app.dao.LiveCategoryDao;
import app.dao.LiveCategoryDaoImpl;
import app.dao.LiveStreamDao;
import app.dao.MovieDao;
import app.dao.SeriesCategoryDao;
import app.dao.SeriesDao;
import app.dao.SettingsDao;
import app.model.LiveCategory;
import app.model.LiveStreamModel;
import app.model.SeriesCategory;
import app.model.SeriesFavorite;

import entity.Episode;
import entity.Series;

import model.Movie;

/**
 * Changing any listed entity's columns calls for a higher version number. exportSchema=false means
 * Room writes no schema file.
 */
@Database(entities = {LiveCategory.class, LiveStreamModel.class, SeriesCategory.class, SeriesFavorite.class, Movie.class, Series.class, Episode.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The live category DAO is written by hand
    public LiveCategoryDao liveCategoryDao() {
        // Creates a new DAO object on every call, bound to this database instance.
        return new LiveCategoryDaoImpl(this);
    }

    public abstract LiveStreamDao liveStreamDao();

    public abstract SeriesDao seriesDao();

    public abstract SeriesCategoryDao seriesCategoryDao();

    public abstract MovieDao movieDao();

    public abstract EpisodeDao episodeDao();

    public abstract SettingsDao settingsDao();
}
