/*
 * Room row in series_table keyed by a non-null seriesId, also holding name, category id, cover,
 * parent and num. Fields are public and the constructor parameters match their names, so Room can
 * both read the fields and build rows through the constructor.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "series_table")
public class Series {
    @PrimaryKey
    @NonNull
    public String seriesId;
    public String name;
    public String categoryId;
    public String cover;
    public String parent;
    public int num;

    public Series(@NonNull String seriesId, String name, String categoryId, String cover, String parent, int num) {
        this.seriesId = seriesId;
        this.name = name;
        this.categoryId = categoryId;
        this.cover = cover;
        this.parent = parent;
        this.num = num;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getName() {
        return name;
    }
}
