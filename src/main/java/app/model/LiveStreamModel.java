/*
 * Room entity for one stream in live_table, keyed by a non-null id. categoryId holds a category id
 * as text, and num is a primitive int, so it can never be stored as NULL.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "live_table")
public class LiveStreamModel {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String categoryId;
    public String streamLink;
    public int num;

    public LiveStreamModel(@NonNull String id, String name, String categoryId, String streamLink, int num) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.streamLink = streamLink;
        this.num = num;
    }
}
