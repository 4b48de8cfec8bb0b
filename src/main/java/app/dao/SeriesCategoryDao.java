/*
 * Room access to series_cat_table: delete all, bulk insert replacing rows on key conflict, and
 * read everything back in insertion order.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.model.SeriesCategory;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface SeriesCategoryDao {

    @Query("DELETE FROM series_cat_table")
    void deleteAll();

    /**
     * With REPLACE, a conflicting row is deleted and re-inserted, so it gets a new rowid and moves
     * to the end of that order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSeriesCategories(List<SeriesCategory> categories);

    // In insertion order: the FAVORITE entry stays first
    @Query("SELECT * FROM series_cat_table ORDER BY rowid")
    Single<List<SeriesCategory>> getSeriesList();
}
