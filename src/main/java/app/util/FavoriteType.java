/*
 * Enum with two constants, FAVORITE and LOCK; declaration order fixes their ordinal values.
 */
package app.util;

public enum FavoriteType {
    FAVORITE,
    LOCK
}
