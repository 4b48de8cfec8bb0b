/*
 * Room entity keyed by entityId and origin together, so one id can hold one row per origin without
 * two items with the same id colliding.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

// A per-item setting: favorite or locked. origin: 1 live category, 3 movie, 4 series
@Entity(tableName = "item_settings_table", primaryKeys = {"entityId", "origin"})
public class SeriesFavorite {
    @NonNull
    public String entityId;
    public int position;
    public boolean isFavorite;
    public boolean isLocked;
    public int origin;

    public SeriesFavorite(@NonNull String entityId, int position, boolean isFavorite, boolean isLocked, int origin) {
        this.entityId = entityId;
        this.position = position;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    // The setters only change this object. A flag reaches item_settings_table only when the object
    // is written again, for example through CacheGateway.updateSetting.
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
