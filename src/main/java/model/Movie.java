/*
 * Room row in movie_table keyed by a non-null id, with name, category id, icon and parent. Fields
 * are public and match the constructor parameter names, so Room can read them and build rows
 * through the constructor.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "movie_table")
public class Movie {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String categoryId;
    public String icon;
    public String parent;

    public Movie(@NonNull String id, String name, String categoryId, String icon, String parent) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.icon = icon;
        this.parent = parent;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
