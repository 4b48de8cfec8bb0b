/*
 * Holds one category's fields, all set once by the constructor with no setters. Only the id and
 * name have getters; type, lock state, view order, parent id and item count are kept in the
 * object. The item count is held as a string, not a number.
 */
package model;

public class Category {
    private String categoryId;
    private String categoryName;
    private String type;
    private boolean isLocked;
    private int viewOrder;
    private String parentId;
    private String itemCount;

    public Category(String categoryId, String categoryName, String type, boolean isLocked, int viewOrder, String parentId, String itemCount) {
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
