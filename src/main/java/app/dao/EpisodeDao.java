/*
 * Room access to episode_table: delete every row, bulk insert episodes replacing any row with the
 * same primary key, and read all rows as a Single in unspecified order.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.Episode;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface EpisodeDao {

    @Query("DELETE FROM episode_table")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEpisodes(List<Episode> episodes);

    @Query("SELECT * FROM episode_table")
    Single<List<Episode>> getEpisodes();
}
