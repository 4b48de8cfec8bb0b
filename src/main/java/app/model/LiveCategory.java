/*
 * Room entity for one live category row in liveCat_table. The constructor copies its eight
 * arguments into public fields, which Room reads and writes directly.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "liveCat_table")
public class LiveCategory {
    @PrimaryKey
    @NonNull
    public String id;
    public String categoryName;
    public Integer categoryType;
    public String categoryIcon;
    /**
     * viewOrder is stored as text, so SQL ordering on it is by string: "10" sorts before "9".
     */
    public String viewOrder;
    public Integer chCount;
    public Boolean isLocked;
    public Integer parent;

    public LiveCategory(@NonNull String id, String categoryName, Integer categoryType, String categoryIcon, String viewOrder, Integer chCount, Boolean isLocked, Integer parent) {
        this.id = id;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.categoryIcon = categoryIcon;
        this.viewOrder = viewOrder;
        this.chCount = chCount;
        this.isLocked = isLocked;
        this.parent = parent;
    }
}
