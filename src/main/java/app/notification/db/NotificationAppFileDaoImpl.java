/*
 * Reads and writes rows of the application_scan_result table through Room, mapping each row to a
 * NotificationAppFile. The constructor builds two insert adapters and two reusable UPDATE
 * statements on the same RoomDatabase. The write methods bind parameters and run each statement
 * inside a transaction, while getActive and getAll return LiveData that re-runs its query whenever
 * Room reports a change to that table. Writes and reads use the same nine columns, storing the
 * three boolean flags as 0 or 1 and reading any nonzero value back as true.
 */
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

public final class NotificationAppFileDaoImpl implements NotificationAppDao {
  private final RoomDatabase database;

  /**
   * Insert that skips any row whose values would break a table constraint, leaving the existing
   * row untouched.
   */
  private final EntityInsertionAdapter<NotificationAppFile> insertIgnoreAdapter;

  /**
   * Insert that deletes any conflicting row and writes the new one in its place; insert() uses
   * this one.
   */
  private final EntityInsertionAdapter<NotificationAppFile> insertReplaceAdapter;

  /**
   * Reusable UPDATE setting isEnable for one id; acquired and released around each updateStatus
   * call.
   */
  private final SharedSQLiteStatement enableStatement;

  /**
   * Reusable UPDATE setting the notification count and timestamp for every row with a given
   * package name.
   */
  private final SharedSQLiteStatement countStatement;

  public NotificationAppFileDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<NotificationAppFile>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is written with a
        // NULL id and the table's key definition decides the stored id.
        return "INSERT OR IGNORE INTO `application_scan_result` (`id`,`name`,`namePackage`,`countNotification`,`lastModified`,`threeNotif`,`isChecked`,`showDetail`,`isEnable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NotificationAppFile value) {
        // Placeholders are bound in the order of the column list above, so parameter 1 is id and
        // parameter 9 is isEnable. Null strings must go through bindNull because bindString does
        // not take null.
        statement.bindLong(1, value.getId());
        if (value.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAppName());
        }
        if (value.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPackageName());
        }
        statement.bindLong(4, value.getCount());
        statement.bindLong(5, value.getLastModified());
        if (value.getThreeNotif() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getThreeNotif());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers below turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isExpanded() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<NotificationAppFile>(database) {
      @Override
      public String createQuery() {
        // Same column list and binding as the ignore adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `application_scan_result` (`id`,`name`,`namePackage`,`countNotification`,`lastModified`,`threeNotif`,`isChecked`,`showDetail`,`isEnable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NotificationAppFile value) {
        statement.bindLong(1, value.getId());
        if (value.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAppName());
        }
        if (value.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPackageName());
        }
        statement.bindLong(4, value.getCount());
        statement.bindLong(5, value.getLastModified());
        if (value.getThreeNotif() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getThreeNotif());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isExpanded() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
      }
    };
    this.enableStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new isEnable value and parameter 2 is the row id, matching the bind
        // order in updateStatus.
        final String _query = "UPDATE application_scan_result SET isEnable = ? WHERE id = ?";
        return _query;
      }
    };
    this.countStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameter order is count, then timestamp, then package name, matching the bind order in
        // updateByPackage.
        final String _query = "UPDATE application_scan_result SET countNotification = ?, lastModified = ? WHERE namePackage = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no entity field here needs a type converter.
   */
  public static List<Class<?>> __getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final NotificationAppFile... user) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertReplaceAdapter.insert(user);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateStatus(final int id, final int isEnable) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement must be released in the finally block so a later call can reuse it.
    // Binding happens before the transaction opens.
    final SupportSQLiteStatement _stmt = this.enableStatement.acquire();
    int _argIndex = 1;
    // isEnable is stored exactly as passed; readers treat any nonzero value as enabled, so 2 reads
    // back as true.
    _stmt.bindLong(_argIndex, isEnable);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      // Matching no row is not an error: the update simply changes nothing.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.enableStatement.release(_stmt);
    }
  }

  @Override
  public void updateByPackage(final String namePackage, final int countNotification,
                              final long lastModified) {
    this.database.assertNotSuspendingTransaction();
    // Updates every row with this package name, not a single row by id.
    final SupportSQLiteStatement _stmt = this.countStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, countNotification);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastModified);
    _argIndex = 3;
    // A null package binds NULL. In SQL, namePackage = NULL is never true, so that call updates no
    // rows.
    if (namePackage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, namePackage);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.countStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationAppFile>> getActive() {
    // isEnable == 0 yields 0 for enabled rows and 1 for disabled ones, so enabled apps sort first,
    // then by name ignoring case. Enabled "b", disabled "A" and enabled "a" come out as a, b, A.
    final String _sql = "SELECT * FROM application_scan_result ORDER BY isEnable == 0, name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() each time the listed table is invalidated by a write. The false
    // flag means the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"application_scan_result"}, false, new Callable<List<NotificationAppFile>>() {
      @Override
      public List<NotificationAppFile> call() throws Exception {
        // Runs the query with no cursor copy and no cancellation signal; the finally block always
        // closes the cursor.
        final Cursor _cursor = DBUtil.query(NotificationAppFileDaoImpl.this.database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNamePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "namePackage");
          final int _cursorIndexOfCountNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "countNotification");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfThreeNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "threeNotif");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfShowDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "showDetail");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          // Presizing to the row count avoids growing the list while rows are added.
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
            // The constructor takes only six columns, so the three flags are applied through
            // setters afterwards, each true when the stored value is nonzero.
            _item = new NotificationAppFile(_tmpId,_tmpName,_tmpNamePackage,_tmpCountNotification,_tmpLastModified,_tmpThreeNotif);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp != 0;
            _item.setChecked(_tmpIsChecked);
            final boolean _tmpShowDetail;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowDetail);
            _tmpShowDetail = _tmp_1 != 0;
            _item.setExpanded(_tmpShowDetail);
            final boolean _tmpIsEnable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp_2 != 0;
            _item.setEnabled(_tmpIsEnable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is held for the lifetime of the LiveData because call() may run many
      // times. It goes back to Room's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NotificationAppFile>> getAll() {
    // Newest first by lastModified; the row mapping below is the same as in getActive.
    final String _sql = "SELECT * FROM application_scan_result ORDER BY lastModified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"application_scan_result"}, false, new Callable<List<NotificationAppFile>>() {
      @Override
      public List<NotificationAppFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(NotificationAppFileDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNamePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "namePackage");
          final int _cursorIndexOfCountNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "countNotification");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfThreeNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "threeNotif");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfShowDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "showDetail");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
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
            // Same six-argument construction and nonzero-means-true flag handling as in getActive.
            _item = new NotificationAppFile(_tmpId,_tmpName,_tmpNamePackage,_tmpCountNotification,_tmpLastModified,_tmpThreeNotif);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp != 0;
            _item.setChecked(_tmpIsChecked);
            final boolean _tmpShowDetail;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowDetail);
            _tmpShowDetail = _tmp_1 != 0;
            _item.setExpanded(_tmpShowDetail);
            final boolean _tmpIsEnable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp_2 != 0;
            _item.setEnabled(_tmpIsEnable);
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
