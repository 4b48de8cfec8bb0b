package app.dao;

import android.database.Cursor;

import androidx.room.f0_2;

import app.model.LiveCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import y0.o_2;
import y0.p_2;
import y0.q_2;

public final class LiveCategoryDaoImpl implements LiveCategoryDao {
    private final f0_2 db;

    private final y0.k_2<LiveCategory> insertAdapter;

    private final y0.j_2<LiveCategory> updateAdapter;

    private final q_2 clearAllStatement;

    public LiveCategoryDaoImpl(final f0_2 db) {
        this.db = db;
        this.insertAdapter = new y0.k_2<LiveCategory>(db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`categoryType`,`categoryIcon`,`viewOrder`,`chCount`,`isLocked`,`parent`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final b1.f_2 statement, final LiveCategory entity) {
                if (entity.id == null) {
                    statement.o(1);
                } else {
                    statement.j(1, entity.id);
                }
                if (entity.categoryName == null) {
                    statement.o(2);
                } else {
                    statement.j(2, entity.categoryName);
                }
                if (entity.categoryType == null) {
                    statement.o(3);
                } else {
                    statement.I(3, entity.categoryType);
                }
                if (entity.categoryIcon == null) {
                    statement.o(4);
                } else {
                    statement.j(4, entity.categoryIcon);
                }
                if (entity.viewOrder == null) {
                    statement.o(5);
                } else {
                    statement.j(5, entity.viewOrder);
                }
                if (entity.chCount == null) {
                    statement.o(6);
                } else {
                    statement.I(6, entity.chCount);
                }
                final Integer _tmp;
                if (entity.isLocked == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLocked ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.o(7);
                } else {
                    statement.I(7, _tmp);
                }
                if (entity.parent == null) {
                    statement.o(8);
                } else {
                    statement.I(8, entity.parent);
                }
            }
        };
        this.updateAdapter = new y0.j_2<LiveCategory>(db) {
            @Override
            public String d() {
                return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryName` = ?,`categoryType` = ?,`categoryIcon` = ?,`viewOrder` = ?,`chCount` = ?,`isLocked` = ?,`parent` = ? WHERE `id` = ?";
            }

            @Override
            public void g(final b1.f_2 statement, final LiveCategory entity) {
                if (entity.id == null) {
                    statement.o(1);
                } else {
                    statement.j(1, entity.id);
                }
                if (entity.categoryName == null) {
                    statement.o(2);
                } else {
                    statement.j(2, entity.categoryName);
                }
                if (entity.categoryType == null) {
                    statement.o(3);
                } else {
                    statement.I(3, entity.categoryType);
                }
                if (entity.categoryIcon == null) {
                    statement.o(4);
                } else {
                    statement.j(4, entity.categoryIcon);
                }
                if (entity.viewOrder == null) {
                    statement.o(5);
                } else {
                    statement.j(5, entity.viewOrder);
                }
                if (entity.chCount == null) {
                    statement.o(6);
                } else {
                    statement.I(6, entity.chCount);
                }
                final Integer _tmp;
                if (entity.isLocked == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLocked ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.o(7);
                } else {
                    statement.I(7, _tmp);
                }
                if (entity.parent == null) {
                    statement.o(8);
                } else {
                    statement.I(8, entity.parent);
                }
                if (entity.id == null) {
                    statement.o(9);
                } else {
                    statement.j(9, entity.id);
                }
            }
        };
        this.clearAllStatement = new q_2(db) {
            @Override
            public String d() {
                return "DELETE from liveCat_table";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        this.db.d();
        final b1.f_2 stmt = this.clearAllStatement.a();
        this.db.e();
        try {
            stmt.m();
            this.db.y();
        } finally {
            this.db.i();
            this.clearAllStatement.f(stmt);
        }
    }

    @Override
    public void insertLiveCategories(final List<LiveCategory> categories) {
        this.db.d();
        this.db.e();
        try {
            this.insertAdapter.h(categories);
            this.db.y();
        } finally {
            this.db.i();
        }
    }

    @Override
    public v7.f_2<List<LiveCategory>> getLiveCategories() {
        final String _sql = "SELECT id, categoryName, categoryType, categoryIcon, viewOrder, chCount, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.id AND origin=1 AND isLocked == 1)) as isLocked, parent from liveCat_table as LC_table Where (Select count(id) from live_table where live_table.categoryId= LC_table.id)>0 or id = -1 ORDER BY CAST(viewOrder As integer) asc";
        final o_2 _statement = o_2.X(_sql, 0);
        return p_2.a(new Callable<List<LiveCategory>>() {
            @Override
            public List<LiveCategory> call() throws Exception {
                final Cursor _cursor = a1.c_2.b(LiveCategoryDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfCategoryName = a1.b_2.e(_cursor, "categoryName");
                    final int _cursorIndexOfCategoryType = a1.b_2.e(_cursor, "categoryType");
                    final int _cursorIndexOfCategoryIcon = a1.b_2.e(_cursor, "categoryIcon");
                    final int _cursorIndexOfViewOrder = a1.b_2.e(_cursor, "viewOrder");
                    final int _cursorIndexOfChCount = a1.b_2.e(_cursor, "chCount");
                    final int _cursorIndexOfIsLocked = a1.b_2.e(_cursor, "isLocked");
                    final int _cursorIndexOfParent = a1.b_2.e(_cursor, "parent");
                    final List<LiveCategory> _result = new ArrayList<LiveCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LiveCategory _item;
                        final String _tmpId2;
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
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.a0();
            }
        });
    }
}
