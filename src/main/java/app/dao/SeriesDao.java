/*
 * Room access to series_table: delete all, bulk insert replacing rows on key conflict, and Single
 * reads by category, parent, num, name substring or favorite flag, with most results sorted by
 * num.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.Series;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface SeriesDao {

    @Query("DELETE FROM series_table")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSeriesList(List<Series> series);

    @Query("SELECT * FROM series_table")
    Single<List<Series>> loadSeries();

    @Query("SELECT * FROM series_table WHERE categoryId = :categoryId ORDER BY num")
    Single<List<Series>> getSeriesByCategory(String categoryId);

    @Query("SELECT * FROM series_table WHERE parent = :parent ORDER BY num")
    Single<List<Series>> getSeriesByParent(String parent);

    /**
     * Filters on num rather than a key, so the result is a list that may hold zero, one or several
     * series.
     */
    @Query("SELECT * FROM series_table WHERE num = :index")
    Single<List<Series>> getSeriesByIndex(int index);

    @Query("SELECT * FROM series_table WHERE name LIKE '%' || :query || '%' ORDER BY num")
    Single<List<Series>> searchSeries(String query);

    /**
     * The join matches entityId to seriesId, whereas movie favorites match on id, so series
     * settings must be stored under the series id.
     */
    @Query("SELECT series_table.* FROM series_table JOIN item_settings_table ON entityId = seriesId WHERE origin = :origin AND isFavorite = 1 ORDER BY num")
    Single<List<Series>> getFavoriteSeries(int origin);
}
