/*
 * Stores and reads live-channel category rows in liveCat_table through Room. The constructor
 * prepares three reusable statements on the shared RoomDatabase: an insert-or-replace, an
 * update-or-replace keyed on id, and a delete-all. The write methods wrap their statement in a
 * transaction on that database. getLiveCategories builds a fresh query on each call and returns a
 * Single that runs it on subscription. Each row maps to a LiveCategory whose fields may all be
 * null. isLocked is written as an integer 0 or 1, but the read query computes it from
 * item_settings_table instead of reading the stored column.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.model.LiveCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

public final class LiveCategoryDaoImpl implements LiveCategoryDao {
    /**
     * Database that owns the statements below; every method checks and opens its transactions on
     * this one instance.
     */
    private final RoomDatabase db;

    /**
     * Writes whole entities; Room compiles the statement once and the adapter reuses it for each
     * row it inserts.
     */
    private final androidx.room.EntityInsertionAdapter<LiveCategory> insertAdapter;

    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<LiveCategory> updateAdapter;

    /**
     * Shared delete statement; it must be acquired before use and released afterwards so that
     * later calls can reuse it.
     */
    private final SharedSQLiteStatement clearAllStatement;

    public LiveCategoryDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<LiveCategory>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that hits a uniqueness conflict deletes the old row
                // and writes this one, so inserting the same categories again refreshes them
                // instead of failing.
                return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`categoryType`,`categoryIcon`,`viewOrder`,`chCount`,`isLocked`,`parent`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column order of the INSERT above; each null
            // field binds SQL NULL instead of a value.
            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final LiveCategory entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.categoryName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.categoryName);
                }
                if (entity.categoryType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.categoryType);
                }
                if (entity.categoryIcon == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.categoryIcon);
                }
                if (entity.viewOrder == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.viewOrder);
                }
                if (entity.chCount == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.chCount);
                }
                // SQLite has no boolean type, so true becomes 1 and false becomes 0, while null
                // stays NULL rather than defaulting to false.
                final Integer _tmp;
                if (entity.isLocked == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLocked ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                if (entity.parent == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.parent);
                }
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<LiveCategory>(db) {
            @Override
            public String createQuery() {
                // The id appears twice: placeholder 1 sets the id column and placeholder 9 selects
                // the row, and both receive entity.id, so the key is rewritten to itself. OR
                // REPLACE lets the update overwrite a row that would otherwise violate a
                // uniqueness constraint.
                return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryName` = ?,`categoryType` = ?,`categoryIcon` = ?,`viewOrder` = ?,`chCount` = ?,`isLocked` = ?,`parent` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final LiveCategory entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.categoryName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.categoryName);
                }
                if (entity.categoryType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.categoryType);
                }
                if (entity.categoryIcon == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.categoryIcon);
                }
                if (entity.viewOrder == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.viewOrder);
                }
                if (entity.chCount == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.chCount);
                }
                final Integer _tmp;
                if (entity.isLocked == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLocked ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                if (entity.parent == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.parent);
                }
                // Placeholder 9 feeds WHERE id = ?; a null id binds NULL, and since NULL equals
                // nothing in SQL, no row is updated.
                if (entity.id == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.id);
                }
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                return "DELETE from liveCat_table";
            }
        };
    }

    /**
     * No type converters are needed, because every field is bound and read as a string, an
     * integer, or a Boolean stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The statement is acquired before the transaction and released in finally, so it goes back to
     * the pool even if the delete throws. In that case setTransactionSuccessful is skipped, and
     * endTransaction rolls the delete back.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.clearAllStatement.acquire();
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearAllStatement.release(stmt);
        }
    }

    /**
     * The whole list is inserted in one transaction, so if any row throws, the exception
     * propagates and the rows already written are rolled back. Each row goes through the INSERT OR
     * REPLACE above.
     */
    @Override
    public void insertLiveCategories(final List<LiveCategory> categories) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(categories);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public io.reactivex.Single<List<LiveCategory>> getLiveCategories() {
        // Keeps only categories that have at least one live_table row pointing at them, plus the
        // category with id -1 whatever its channel count. EXISTS yields 1 when item_settings_table
        // has a row for this category with origin 1 and isLocked 1, and 0 otherwise. Casting
        // viewOrder to integer sorts "9" before "10", where text order would put "10" first.
        final String _sql = "SELECT id, categoryName, categoryType, categoryIcon, viewOrder, chCount, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.id AND origin=1 AND isLocked == 1)) as isLocked, parent from liveCat_table as LC_table Where (Select count(id) from live_table where live_table.categoryId= LC_table.id)>0 or id = -1 ORDER BY CAST(viewOrder As integer) asc";
        // Zero bind arguments. The query is acquired here but executed only when the Single is
        // subscribed, and each subscription runs it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<LiveCategory>>() {
            @Override
            public List<LiveCategory> call() throws Exception {
                // Runs on the thread that subscribes, because this method picks no scheduler.
                final Cursor _cursor = androidx.room.util.DBUtil.query(LiveCategoryDaoImpl.this.db, _statement, false, null);
                try {
                    // Columns are looked up by name once, before the loop; a missing column throws
                    // IllegalArgumentException instead of reading the wrong data.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfCategoryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
                    final int _cursorIndexOfCategoryIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
                    final int _cursorIndexOfViewOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
                    final int _cursorIndexOfChCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chCount");
                    final int _cursorIndexOfIsLocked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfParent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
                    // Presized to the row count; a query with no rows yields an empty list, not
                    // null.
                    final List<LiveCategory> _result = new ArrayList<LiveCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LiveCategory _item;
                        final String _tmpId2;
                        // Each column is null-checked before it is read, so a NULL column becomes
                        // a null field rather than a getter's default value.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId2 = null;
                        } else {
                            _tmpId2 = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCategoryName2;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName2 = null;
                        } else {
                            _tmpCategoryName2 = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final Integer _tmpCategoryType2;
                        if (_cursor.isNull(_cursorIndexOfCategoryType)) {
                            _tmpCategoryType2 = null;
                        } else {
                            _tmpCategoryType2 = _cursor.getInt(_cursorIndexOfCategoryType);
                        }
                        final String _tmpCategoryIcon2;
                        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
                            _tmpCategoryIcon2 = null;
                        } else {
                            _tmpCategoryIcon2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                        }
                        final String _tmpViewOrder2;
                        if (_cursor.isNull(_cursorIndexOfViewOrder)) {
                            _tmpViewOrder2 = null;
                        } else {
                            _tmpViewOrder2 = _cursor.getString(_cursorIndexOfViewOrder);
                        }
                        final Integer _tmpChCount2;
                        if (_cursor.isNull(_cursorIndexOfChCount)) {
                            _tmpChCount2 = null;
                        } else {
                            _tmpChCount2 = _cursor.getInt(_cursorIndexOfChCount);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                        }
                        final Boolean _tmpIsLocked2;
                        // Any nonzero value maps to true. With this query EXISTS always yields 0
                        // or 1, so isLocked is never null here.
                        if (_tmp == null) {
                            _tmpIsLocked2 = null;
                        } else {
                            _tmpIsLocked2 = _tmp != 0;
                        }
                        final Integer _tmpParent2;
                        if (_cursor.isNull(_cursorIndexOfParent)) {
                            _tmpParent2 = null;
                        } else {
                            _tmpParent2 = _cursor.getInt(_cursorIndexOfParent);
                        }
                        _item = new LiveCategory(_tmpId2, _tmpCategoryName2, _tmpCategoryType2, _tmpCategoryIcon2, _tmpViewOrder2, _tmpChCount2, _tmpIsLocked2, _tmpParent2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the acquired query to Room's shared pool only when the Callable is
                // garbage-collected, because every subscription until then reuses it.
                _statement.release();
            }
        });
    }
}
