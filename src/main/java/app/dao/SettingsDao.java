/*
 * Room access to item_settings_table, where every query keys rows by the pair of entityId and
 * origin and SeriesFavorite rows carry favorite and lock flags. The flag queries run synchronously
 * and return a boxed Boolean that is null when no row matches. hasSetting wraps EXISTS, so it
 * always yields true or false.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.model.SeriesFavorite;

import io.reactivex.Single;

@Dao
public interface SettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSetting(SeriesFavorite setting);

    @Update
    void updateSetting(SeriesFavorite setting);

    @Query("SELECT isFavorite FROM item_settings_table WHERE entityId = :entityId AND origin = :origin")
    Boolean getSettingFlag(String entityId, int origin);

    @Query("SELECT isLocked FROM item_settings_table WHERE entityId = :entityId AND origin = :origin")
    Boolean isSettingLocked(String entityId, int origin);

    @Query("SELECT EXISTS(SELECT 1 FROM item_settings_table WHERE entityId = :entityId AND origin = :origin)")
    Boolean hasSetting(String entityId, int origin);

    @Query("SELECT * FROM item_settings_table WHERE entityId = :entityId AND origin = :origin")
    Single<SeriesFavorite> getSetting(String entityId, int origin);
}
