/*
 * Room access to live_table channels: delete all, bulk insert replacing rows on key conflict, and
 * reads that each emit one list as a Single. The two category reads use the same filter and differ
 * only in sorting by num; an unknown category id yields an empty list rather than an error.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.model.LiveStreamModel;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface LiveStreamDao {

    @Query("DELETE FROM live_table")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannels(List<LiveStreamModel> channels);

    @Query("SELECT * FROM live_table")
    Single<List<LiveStreamModel>> loadChannels();

    /**
     * Same filter as getChannelsByCategory, but with rows ordered by num.
     */
    @Query("SELECT * FROM live_table WHERE categoryId = :categoryId ORDER BY num")
    Single<List<LiveStreamModel>> getLiveChannelsByCategory(String categoryId);

    @Query("SELECT * FROM live_table WHERE categoryId = :categoryId")
    Single<List<LiveStreamModel>> getChannelsByCategory(String categoryId);

    @Query("SELECT * FROM live_table ORDER BY num")
    Single<List<LiveStreamModel>> getLiveChannels();
}
