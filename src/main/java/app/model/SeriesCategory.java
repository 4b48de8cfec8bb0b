/*
 * Room entity for one series category in series_cat_table, keyed by a non-null categoryId. Only
 * the id and the name have getters; the other fields are read directly.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "series_cat_table")
public class SeriesCategory {
    @PrimaryKey
    @NonNull
    public String categoryId;
    public String categoryName;
    public String type;
    public Boolean isLocked;
    /**
     * viewOrder is an int here, unlike LiveCategory's String viewOrder. itemCount is kept as text
     * and must be parsed before any arithmetic.
     */
    public int viewOrder;
    public String parentId;
    public String itemCount;

    public SeriesCategory(@NonNull String categoryId, String categoryName, String type, Boolean isLocked, int viewOrder, String parentId, String itemCount) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.type = type;
        this.isLocked = isLocked;
        this.viewOrder = viewOrder;
        this.parentId = parentId;
        this.itemCount = itemCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
