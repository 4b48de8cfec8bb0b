/*
 * Room row in episode_table keyed by a non-null id, with title, stream link and the seriesId of
 * its series. Fields are public and the constructor parameters match their names, which lets Room
 * build rows through it.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "episode_table")
public class Episode {
    @PrimaryKey
    @NonNull
    public String id;
    public String title;
    public String streamLink;
    public String seriesId;

    public Episode(@NonNull String id, String title, String streamLink, String seriesId) {
        this.id = id;
        this.title = title;
        this.streamLink = streamLink;
        this.seriesId = seriesId;
    }

    public String getTitle() {
        return title;
    }
}
