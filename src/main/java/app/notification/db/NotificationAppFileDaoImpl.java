package app.notification.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rc.features.notificationmanager.model.NotificationAppFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the application_scan_result table. Each write runs inside its own
 * transaction, and both list queries return LiveData that re-runs when that table changes.
 */
public final class NotificationAppFileDaoImpl implements NotificationAppDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<NotificationAppFile> insertIgnoreAdapter;

  private final EntityInsertionAdapter<NotificationAppFile> insertReplaceAdapter;

  private final SharedSQLiteStatement enableStatement;

  private final SharedSQLiteStatement countStatement;

  /**
   * Every statement is built once per DAO. The two insert adapters bind the same nine columns in
   * the same order and differ only in the conflict clause.
   */
  public NotificationAppFileDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<NotificationAppFile>(database) {
      @Override
      public String e() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is 0 gets a new
        // auto-assigned row id instead of a row with id 0.
        return "INSERT OR IGNORE INTO `application_scan_result` (`id`,`name`,`namePackage`,`countNotification`,`lastModified`,`threeNotif`,`isChecked`,`showDetail`,`isEnable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final SupportSQLiteStatement statement, final NotificationAppFile value) {
        // The placeholders are numbered from 1 in column order: id, name, namePackage,
        // countNotification, lastModified, threeNotif, isChecked, showDetail, isEnable. Null
        // strings are bound as SQL NULL.
        statement.k0(1, value.d());
        if (value.h() == null) {
          statement.y0(2);
        } else {
          statement.d0(2, value.h());
        }
        if (value.i() == null) {
          statement.y0(3);
        } else {
          statement.d0(3, value.i());
        }
        statement.k0(4, value.c());
        statement.k0(5, value.f());
        if (value.k() == null) {
          statement.y0(6);
        } else {
          statement.d0(6, value.k());
        }
        // The booleans are stored as 1 or 0. The read path turns any non-zero value back into
        // true.
        final int _tmp;
        _tmp = value.l() ? 1 : 0;
        statement.k0(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.j() ? 1 : 0;
        statement.k0(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.m() ? 1 : 0;
        statement.k0(9, _tmp_2);
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<NotificationAppFile>(database) {
      @Override
      public String e() {
        // OR REPLACE deletes any row that conflicts on the primary key or a unique constraint and
        // then inserts the new one, so every column takes the new value.
        return "INSERT OR REPLACE INTO `application_scan_result` (`id`,`name`,`namePackage`,`countNotification`,`lastModified`,`threeNotif`,`isChecked`,`showDetail`,`isEnable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final SupportSQLiteStatement statement, final NotificationAppFile value) {
        statement.k0(1, value.d());
        if (value.h() == null) {
          statement.y0(2);
        } else {
          statement.d0(2, value.h());
        }
        if (value.i() == null) {
          statement.y0(3);
        } else {
          statement.d0(3, value.i());
        }
        statement.k0(4, value.c());
        statement.k0(5, value.f());
        if (value.k() == null) {
          statement.y0(6);
        } else {
          statement.d0(6, value.k());
        }
        final int _tmp;
        _tmp = value.l() ? 1 : 0;
        statement.k0(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.j() ? 1 : 0;
        statement.k0(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.m() ? 1 : 0;
        statement.k0(9, _tmp_2);
      }
    };
    this.enableStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // The argument order is isEnable first and id second, which matches how updateStatus binds
        // them.
        final String _query = "UPDATE application_scan_result SET isEnable = ? WHERE id = ?";
        return _query;
      }
    };
    this.countStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // Every row whose namePackage matches is updated. A null namePackage never matches
        // anything, because "= NULL" is not true in SQL.
        final String _query = "UPDATE application_scan_result SET countNotification = ?, lastModified = ? WHERE namePackage = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> __getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(final NotificationAppFile... user) {
    // Checks whether this call is allowed on the current thread before the transaction opens.
    this.database.d();
    this.database.e();
    try {
      this.insertReplaceAdapter.k(user);
      // Marks the transaction successful. If the adapter throws first, the end call in finally
      // rolls the transaction back.
      this.database.B();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void updateStatus(final int id, final int isEnable) {
    this.database.d();
    // Takes the shared compiled statement. It must be handed back in finally, or later calls will
    // compile a new one each time.
    final SupportSQLiteStatement _stmt = this.enableStatement.b();
    int _argIndex = 1;
    // The parameters are bound in SQL order, not Java parameter order: isEnable goes to
    // placeholder 1 and id to placeholder 2.
    _stmt.k0(_argIndex, isEnable);
    _argIndex = 2;
    _stmt.k0(_argIndex, id);
    this.database.e();
    try {
      _stmt.F();
      this.database.B();
    } finally {
      this.database.i();
      this.enableStatement.h(_stmt);
    }
  }

  @Override
  public void updateByPackage(final String namePackage, final int countNotification,
                              final long lastModified) {
    this.database.d();
    final SupportSQLiteStatement _stmt = this.countStatement.b();
    int _argIndex = 1;
    _stmt.k0(_argIndex, countNotification);
    _argIndex = 2;
    _stmt.k0(_argIndex, lastModified);
    _argIndex = 3;
    // A null package is bound as SQL NULL, so the update matches no rows.
    if (namePackage == null) {
      _stmt.y0(_argIndex);
    } else {
      _stmt.d0(_argIndex, namePackage);
    }
    this.database.e();
    try {
      _stmt.F();
      this.database.B();
    } finally {
      this.database.i();
      this.countStatement.h(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationAppFile>> getActive() {
    // "isEnable == 0" evaluates to 0 for enabled rows and 1 for disabled ones, so enabled apps
    // sort first. Within each group, rows sort by name, ignoring case.
    final String _sql = "SELECT * FROM application_scan_result ORDER BY isEnable == 0, name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, 0);
    // LiveData that observes the named table. The callable re-runs on a background thread each
    // time the table is invalidated.
    return this.database.l().d(new String[]{"application_scan_result"}, false, new Callable<List<NotificationAppFile>>() {
      @Override
      public List<NotificationAppFile> call() throws Exception {
        final Cursor _cursor = DBUtil.b(NotificationAppFileDaoImpl.this.database, _statement, false, null);
        try {
          // The column indexes are looked up once per query rather than once per row.
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
          final int _cursorIndexOfNamePackage = CursorUtil.d(_cursor, "namePackage");
          final int _cursorIndexOfCountNotification = CursorUtil.d(_cursor, "countNotification");
          final int _cursorIndexOfLastModified = CursorUtil.d(_cursor, "lastModified");
          final int _cursorIndexOfThreeNotif = CursorUtil.d(_cursor, "threeNotif");
          final int _cursorIndexOfIsChecked = CursorUtil.d(_cursor, "isChecked");
          final int _cursorIndexOfShowDetail = CursorUtil.d(_cursor, "showDetail");
          final int _cursorIndexOfIsEnable = CursorUtil.d(_cursor, "isEnable");
          final List<NotificationAppFile> _result = new ArrayList<NotificationAppFile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationAppFile _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNamePackage;
            if (_cursor.isNull(_cursorIndexOfNamePackage)) {
              _tmpNamePackage = null;
            } else {
              _tmpNamePackage = _cursor.getString(_cursorIndexOfNamePackage);
            }
            final int _tmpCountNotification;
            _tmpCountNotification = _cursor.getInt(_cursorIndexOfCountNotification);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpThreeNotif;
            if (_cursor.isNull(_cursorIndexOfThreeNotif)) {
              _tmpThreeNotif = null;
            } else {
              _tmpThreeNotif = _cursor.getString(_cursorIndexOfThreeNotif);
            }
            // The constructor takes only the first six columns. The three flags are set afterwards
            // through their setters.
            _item = new NotificationAppFile(_tmpId,_tmpName,_tmpNamePackage,_tmpCountNotification,_tmpLastModified,_tmpThreeNotif);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp != 0;
            _item.n(_tmpIsChecked);
            final boolean _tmpShowDetail;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowDetail);
            _tmpShowDetail = _tmp_1 != 0;
            _item.w(_tmpShowDetail);
            final boolean _tmpIsEnable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp_2 != 0;
            _item.p(_tmpIsEnable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage-collected, because it is
      // reused every time the LiveData refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NotificationAppFile>> getAll() {
    // Newest rows come first. Rows with equal lastModified values have no defined order.
    final String _sql = "SELECT * FROM application_scan_result ORDER BY lastModified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, 0);
    return this.database.l().d(new String[]{"application_scan_result"}, false, new Callable<List<NotificationAppFile>>() {
      @Override
      public List<NotificationAppFile> call() throws Exception {
        final Cursor _cursor = DBUtil.b(NotificationAppFileDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
          final int _cursorIndexOfNamePackage = CursorUtil.d(_cursor, "namePackage");
          final int _cursorIndexOfCountNotification = CursorUtil.d(_cursor, "countNotification");
          final int _cursorIndexOfLastModified = CursorUtil.d(_cursor, "lastModified");
          final int _cursorIndexOfThreeNotif = CursorUtil.d(_cursor, "threeNotif");
          final int _cursorIndexOfIsChecked = CursorUtil.d(_cursor, "isChecked");
          final int _cursorIndexOfShowDetail = CursorUtil.d(_cursor, "showDetail");
          final int _cursorIndexOfIsEnable = CursorUtil.d(_cursor, "isEnable");
          final List<NotificationAppFile> _result = new ArrayList<NotificationAppFile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationAppFile _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNamePackage;
            if (_cursor.isNull(_cursorIndexOfNamePackage)) {
              _tmpNamePackage = null;
            } else {
              _tmpNamePackage = _cursor.getString(_cursorIndexOfNamePackage);
            }
            final int _tmpCountNotification;
            _tmpCountNotification = _cursor.getInt(_cursorIndexOfCountNotification);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpThreeNotif;
            if (_cursor.isNull(_cursorIndexOfThreeNotif)) {
              _tmpThreeNotif = null;
            } else {
              _tmpThreeNotif = _cursor.getString(_cursorIndexOfThreeNotif);
            }
            _item = new NotificationAppFile(_tmpId,_tmpName,_tmpNamePackage,_tmpCountNotification,_tmpLastModified,_tmpThreeNotif);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp != 0;
            _item.n(_tmpIsChecked);
            final boolean _tmpShowDetail;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowDetail);
            _tmpShowDetail = _tmp_1 != 0;
            _item.w(_tmpShowDetail);
            final boolean _tmpIsEnable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp_2 != 0;
            _item.p(_tmpIsEnable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
