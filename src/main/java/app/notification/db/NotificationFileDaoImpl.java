/*
 * Stores, updates, deletes and observes notification records in the SQLite table
 * notification_scan_result through the Room library. Every write first checks it is off the main
 * thread and then runs inside its own transaction. Reads take one of two forms: a count returned
 * at once, or a LiveData that runs its query again whenever the table is marked as changed. The
 * observed queries all turn cursor rows into NotificationFile objects in the same way. The insert
 * and delete adapters and the two update statements are built once in the constructor, and the
 * update statements are borrowed and returned on each call.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rc.features.notificationmanager.model.NotificationFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps no state of its own beyond the database handle and the prepared helpers built from it, so
 * one instance can serve every caller of the same database.
 */
public final class NotificationFileDaoImpl
        implements NotificationFileDao {

    /**
     * Used for the main-thread check, for opening and closing transactions, for running queries
     * and for the invalidation tracker that drives the LiveData results.
     */
    private final RoomDatabase roomDatabase;
    /**
     * Used by insert; a row that would break a primary-key or unique constraint is skipped without
     * error, so inserting an existing id leaves the stored row as it was.
     */
    private final EntityInsertionAdapter<NotificationFile> insertIgnoreAdapter;
    /**
     * Binds values exactly as the ignore adapter does, but on a conflict SQLite removes the
     * existing row and writes the new one in its place.
     */
    private final EntityInsertionAdapter<NotificationFile> insertReplaceAdapter;
    /**
     * Matches rows by id alone, so the other fields of the record passed in have no effect on
     * which row is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<NotificationFile> deleteAdapter;
    /**
     * Changes the flag for every row of one package in a single statement; parameter 1 is the flag
     * and parameter 2 is the package.
     */
    private final SharedSQLiteStatement updateCheckedByPackageStatement;
    /**
     * Changes the flag of a single row chosen by id; parameter 1 is the flag and parameter 2 is
     * the id.
     */
    private final SharedSQLiteStatement updateCheckedByIdStatement;

    /**
     * Only builds the helpers here; no SQL runs until a DAO method is called.
     */
    public NotificationFileDaoImpl(RoomDatabase database) {
        this.roomDatabase = database;
        this.insertIgnoreAdapter = new EntityInsertionAdapter<NotificationFile>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    NotificationFile record) {
                // Bind positions 1 to 6 follow the column list in createQuery (id, name,
                // namePackage, text, lastModified, isChecked), so the title goes into the name
                // column, and the two must change together.
                stmt.bindLong(1, record.getId());
                // Null strings need bindNull because the Android statement's bindString does not
                // accept null; a null title is stored as SQL NULL.
                if (record.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, record.getTitle());
                }
                if (record.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, record.getPackageName());
                }
                if (record.getText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, record.getText());
                }
                // The time is stored as a 64-bit integer in lastModified, which the readers below
                // sort on, newest first.
                stmt.bindLong(5, record.getTime());
                // The boolean is stored as 1 or 0, and the readers map any nonzero value back to
                // true.
                stmt.bindLong(6, record.isChecked() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL rather than 0, while any other id, such
                // as 7, is written unchanged.
                return "INSERT OR IGNORE INTO `notification_scan_result`"
                        + " (`id`,`name`,`namePackage`,`text`,`lastModified`,`isChecked`)"
                        + " VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.insertReplaceAdapter = new EntityInsertionAdapter<NotificationFile>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    NotificationFile record) {
                // Must bind in the same order as the ignore adapter's bind, since both use the
                // same column list.
                stmt.bindLong(1, record.getId());
                if (record.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, record.getTitle());
                }
                if (record.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, record.getPackageName());
                }
                if (record.getText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, record.getText());
                }
                stmt.bindLong(5, record.getTime());
                stmt.bindLong(6, record.isChecked() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // Same statement as the ignore adapter except for the conflict clause, so a record
                // whose id already exists overwrites the stored row.
                return "INSERT OR REPLACE INTO `notification_scan_result`"
                        + " (`id`,`name`,`namePackage`,`text`,`lastModified`,`isChecked`)"
                        + " VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NotificationFile>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    NotificationFile record) {
                // Only the id is bound; a record whose id is not in the table deletes nothing, and
                // no error is raised.
                stmt.bindLong(1, record.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `notification_scan_result` WHERE `id` = ?";
            }
        };
        this.updateCheckedByPackageStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A null package binds NULL, and because NULL never compares equal in SQL, such a
                // call updates no rows.
                return "UPDATE notification_scan_result SET isChecked = ? WHERE namePackage = ?";
            }
        };
        this.updateCheckedByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE notification_scan_result SET isChecked = ? WHERE id = ?";
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so any caller that tries to add to it gets an
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public void insert(NotificationFile note) {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // Inserts through the ignore adapter, so a duplicate id is dropped silently rather
            // than failing the transaction.
            this.insertIgnoreAdapter.insert(note);
            roomDatabase.setTransactionSuccessful();
        } finally {
            // Runs even if the insert throws; without the success mark set, the transaction is
            // rolled back and nothing is written.
            roomDatabase.endTransaction();
        }
    }

    @Override
    public int countByPackage(String packageName) {
        // COUNT(*) always yields one row, so moveToFirst succeeds in practice and the 0 default is
        // only a guard.
        final String query = "SELECT COUNT(*) FROM notification_scan_result WHERE namePackage = ?";
        final RoomSQLiteQuery params = RoomSQLiteQuery.acquire(query, 1);
        // With a null package the query compares namePackage = NULL, which is never true, so the
        // count comes back as 0.
        if (packageName == null) {
            params.bindNull(1);
        } else {
            params.bindString(1, packageName);
        }
        roomDatabase.assertNotMainThread();
        // Runs at once on the calling thread, after the main-thread check, and returns a plain int
        // rather than an observable.
        final Cursor cursor = DBUtil.query(roomDatabase, params, false, null);
        try {
            int result = 0;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query in finally returns both even if reading
            // fails.
            cursor.close();
            params.release();
        }
    }

    @Override
    public LiveData<List<NotificationFile>> getAll() {
        // Returns every row, newest lastModified first, with rows of equal time in no set order.
        final String query = "SELECT * FROM notification_scan_result ORDER BY lastModified DESC";
        final RoomSQLiteQuery params = RoomSQLiteQuery.acquire(query, 0);
        // The LiveData watches the table named here; after each insert, update or delete on it the
        // callable runs again while the LiveData is observed.
        return roomDatabase.getInvalidationTracker().createLiveData(new String[] {
                "notification_scan_result" }, false, new Callable<List<NotificationFile>>() {
                    @Override
                    public List<NotificationFile> call() throws Exception {
                        // The same bound query object is run again on every refresh, which is why
                        // it is released only in finalize and not after each call.
                        final Cursor cursor = DBUtil.query(roomDatabase, params, false, null);
                        try {
                            // Columns are looked up by name because SELECT * gives no fixed order;
                            // a missing column throws IllegalArgumentException.
                            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "namePackage");
                            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                            final int index4 = CursorUtil.getColumnIndexOrThrow(
                                    cursor, "lastModified");
                            final int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                            // Sized from the cursor row count so the list does not grow while rows
                            // are added.
                            final List<NotificationFile> result
                                    = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final NotificationFile item;
                                final int tmpId;
                                // The id is read as an int, while lastModified below is read as a
                                // long, matching how the entity holds them.
                                tmpId = cursor.getInt(index0);
                                final String tmpName;
                                // NULL text columns become null fields instead of being read
                                // through getString.
                                if (cursor.isNull(index1)) {
                                    tmpName = null;
                                } else {
                                    tmpName = cursor.getString(index1);
                                }
                                final String tmpNamePackage;
                                if (cursor.isNull(index2)) {
                                    tmpNamePackage = null;
                                } else {
                                    tmpNamePackage = cursor.getString(index2);
                                }
                                final String tmpText;
                                if (cursor.isNull(index3)) {
                                    tmpText = null;
                                } else {
                                    tmpText = cursor.getString(index3);
                                }
                                final long tmpLastModified;
                                tmpLastModified = cursor.getLong(index4);
                                // The constructor takes only five values, so the flag has to be
                                // set afterwards with setChecked.
                                item = new NotificationFile(tmpId, tmpName, tmpNamePackage, tmpText,
                                        tmpLastModified);
                                final int tmpIsChecked;
                                tmpIsChecked = cursor.getInt(index5);
                                // Any nonzero stored value counts as checked; a stored 2 reads
                                // back as true.
                                item.setChecked(tmpIsChecked != 0);
                                result.add(item);
                            }
                            return result;
                        } finally {
                            cursor.close();
                        }
                    }

                    // Returns the pooled query object only when this callable is garbage
                    // collected, since the LiveData may run it many times before then.
                    @Override
                    protected void finalize() {
                        params.release();
                    }
                });
    }

    @Override
    public LiveData<List<NotificationFile>> observeByName(String name) {
        // Filters on the namePackage column rather than on name, so for the same argument it
        // returns the same rows as observeByPackage.
        final String query = "SELECT * FROM notification_scan_result WHERE namePackage = ?"
                + " ORDER BY lastModified DESC";
        final RoomSQLiteQuery params = RoomSQLiteQuery.acquire(query, 1);
        // A null argument binds NULL, and since namePackage = NULL never matches, the LiveData
        // emits an empty list.
        if (name == null) {
            params.bindNull(1);
        } else {
            params.bindString(1, name);
        }
        return roomDatabase.getInvalidationTracker().createLiveData(new String[] {
                "notification_scan_result" }, false, new Callable<List<NotificationFile>>() {
                    @Override
                    public List<NotificationFile> call() throws Exception {
                        // Runs in the background each time the table changes, and builds a new
                        // list on each run instead of changing the previous one.
                        final Cursor cursor = DBUtil.query(roomDatabase, params, false, null);
                        try {
                            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "namePackage");
                            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                            final int index4 = CursorUtil.getColumnIndexOrThrow(
                                    cursor, "lastModified");
                            final int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                            final List<NotificationFile> result
                                    = new ArrayList<>(cursor.getCount());
                            // Each row becomes a new NotificationFile; an empty result gives an
                            // empty list, never null.
                            while (cursor.moveToNext()) {
                                final NotificationFile item;
                                final int tmpId;
                                tmpId = cursor.getInt(index0);
                                final String tmpName;
                                if (cursor.isNull(index1)) {
                                    tmpName = null;
                                } else {
                                    tmpName = cursor.getString(index1);
                                }
                                final String tmpNamePackage;
                                if (cursor.isNull(index2)) {
                                    tmpNamePackage = null;
                                } else {
                                    tmpNamePackage = cursor.getString(index2);
                                }
                                final String tmpText;
                                if (cursor.isNull(index3)) {
                                    tmpText = null;
                                } else {
                                    tmpText = cursor.getString(index3);
                                }
                                final long tmpLastModified;
                                tmpLastModified = cursor.getLong(index4);
                                item = new NotificationFile(tmpId, tmpName, tmpNamePackage, tmpText,
                                        tmpLastModified);
                                final int tmpIsChecked;
                                tmpIsChecked = cursor.getInt(index5);
                                item.setChecked(tmpIsChecked != 0);
                                result.add(item);
                            }
                            return result;
                        } finally {
                            cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Releases the pooled query for this observer, as in getAll.
                        params.release();
                    }
                });
    }

    @Override
    public LiveData<List<NotificationFile>> observeByPackage(String packageName) {
        // Returns the rows of one package, newest first, refreshed on every change to the table.
        final String query = "SELECT * FROM notification_scan_result WHERE namePackage = ?"
                + " ORDER BY lastModified DESC";
        final RoomSQLiteQuery params = RoomSQLiteQuery.acquire(query, 1);
        // A null package binds NULL, which matches no rows, so the list is always empty for null.
        if (packageName == null) {
            params.bindNull(1);
        } else {
            params.bindString(1, packageName);
        }
        return roomDatabase.getInvalidationTracker().createLiveData(new String[] {
                "notification_scan_result" }, false, new Callable<List<NotificationFile>>() {
                    @Override
                    public List<NotificationFile> call() throws Exception {
                        // The cursor is closed in finally each time, so a mapping error in one
                        // refresh does not leak it.
                        final Cursor cursor = DBUtil.query(roomDatabase, params, false, null);
                        try {
                            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "namePackage");
                            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                            final int index4 = CursorUtil.getColumnIndexOrThrow(
                                    cursor, "lastModified");
                            final int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                            final List<NotificationFile> result
                                    = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final NotificationFile item;
                                final int tmpId;
                                tmpId = cursor.getInt(index0);
                                final String tmpName;
                                if (cursor.isNull(index1)) {
                                    tmpName = null;
                                } else {
                                    tmpName = cursor.getString(index1);
                                }
                                final String tmpNamePackage;
                                if (cursor.isNull(index2)) {
                                    tmpNamePackage = null;
                                } else {
                                    tmpNamePackage = cursor.getString(index2);
                                }
                                final String tmpText;
                                if (cursor.isNull(index3)) {
                                    tmpText = null;
                                } else {
                                    tmpText = cursor.getString(index3);
                                }
                                final long tmpLastModified;
                                tmpLastModified = cursor.getLong(index4);
                                // The flag is applied after construction for the same reason as in
                                // getAll.
                                item = new NotificationFile(tmpId, tmpName, tmpNamePackage, tmpText,
                                        tmpLastModified);
                                final int tmpIsChecked;
                                tmpIsChecked = cursor.getInt(index5);
                                item.setChecked(tmpIsChecked != 0);
                                result.add(item);
                            }
                            return result;
                        } finally {
                            cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        params.release();
                    }
                });
    }

    @Override
    public LiveData<List<NotificationFile>> observeByFlag(int isChecked) {
        // The flag is compared exactly, so observeByFlag(1) matches rows stored as 1 but not rows
        // stored as 2, even though both read back as checked.
        final String query = "SELECT * FROM notification_scan_result WHERE isChecked = ?"
                + " ORDER BY lastModified DESC";
        final RoomSQLiteQuery params = RoomSQLiteQuery.acquire(query, 1);
        // The int is bound as it is passed, with no mapping to 0 or 1.
        params.bindLong(1, isChecked);
        return roomDatabase.getInvalidationTracker().createLiveData(new String[] {
                "notification_scan_result" }, false, new Callable<List<NotificationFile>>() {
                    @Override
                    public List<NotificationFile> call() throws Exception {
                        // Re-runs with the same bound flag on every change to the table.
                        final Cursor cursor = DBUtil.query(roomDatabase, params, false, null);
                        try {
                            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "namePackage");
                            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                            final int index4 = CursorUtil.getColumnIndexOrThrow(
                                    cursor, "lastModified");
                            final int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                            final List<NotificationFile> result
                                    = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final NotificationFile item;
                                final int tmpId;
                                tmpId = cursor.getInt(index0);
                                final String tmpName;
                                if (cursor.isNull(index1)) {
                                    tmpName = null;
                                } else {
                                    tmpName = cursor.getString(index1);
                                }
                                final String tmpNamePackage;
                                if (cursor.isNull(index2)) {
                                    tmpNamePackage = null;
                                } else {
                                    tmpNamePackage = cursor.getString(index2);
                                }
                                final String tmpText;
                                if (cursor.isNull(index3)) {
                                    tmpText = null;
                                } else {
                                    tmpText = cursor.getString(index3);
                                }
                                final long tmpLastModified;
                                tmpLastModified = cursor.getLong(index4);
                                item = new NotificationFile(tmpId, tmpName, tmpNamePackage, tmpText,
                                        tmpLastModified);
                                final int tmpIsChecked;
                                tmpIsChecked = cursor.getInt(index5);
                                // Nonzero stored values map to true, as in the other readers.
                                item.setChecked(tmpIsChecked != 0);
                                result.add(item);
                            }
                            return result;
                        } finally {
                            cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Releases the pooled query once the callable is collected.
                        params.release();
                    }
                });
    }

    @Override
    public LiveData<List<NotificationFile>> observeRecent() {
        // Runs the same query as getAll, so both return identical lists for the same table
        // contents.
        final String query = "SELECT * FROM notification_scan_result ORDER BY lastModified DESC";
        final RoomSQLiteQuery params = RoomSQLiteQuery.acquire(query, 0);
        return roomDatabase.getInvalidationTracker().createLiveData(new String[] {
                "notification_scan_result" }, false, new Callable<List<NotificationFile>>() {
                    @Override
                    public List<NotificationFile> call() throws Exception {
                        // Each refresh reads the whole table again, so the cost grows with the
                        // number of rows.
                        final Cursor cursor = DBUtil.query(roomDatabase, params, false, null);
                        try {
                            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "namePackage");
                            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                            final int index4 = CursorUtil.getColumnIndexOrThrow(
                                    cursor, "lastModified");
                            final int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                            final List<NotificationFile> result
                                    = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final NotificationFile item;
                                final int tmpId;
                                tmpId = cursor.getInt(index0);
                                final String tmpName;
                                if (cursor.isNull(index1)) {
                                    tmpName = null;
                                } else {
                                    tmpName = cursor.getString(index1);
                                }
                                final String tmpNamePackage;
                                if (cursor.isNull(index2)) {
                                    tmpNamePackage = null;
                                } else {
                                    tmpNamePackage = cursor.getString(index2);
                                }
                                final String tmpText;
                                if (cursor.isNull(index3)) {
                                    tmpText = null;
                                } else {
                                    tmpText = cursor.getString(index3);
                                }
                                final long tmpLastModified;
                                tmpLastModified = cursor.getLong(index4);
                                item = new NotificationFile(tmpId, tmpName, tmpNamePackage, tmpText,
                                        tmpLastModified);
                                final int tmpIsChecked;
                                tmpIsChecked = cursor.getInt(index5);
                                // Nonzero values read as checked.
                                item.setChecked(tmpIsChecked != 0);
                                result.add(item);
                            }
                            return result;
                        } finally {
                            cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Releases the pooled query as the other observers do.
                        params.release();
                    }
                });
    }

    @Override
    public void delete(NotificationFile... notes) {
        // Throws when called on the main thread, unless main-thread queries were allowed.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // Deletes each record by its id inside the one transaction, so a failure part way
            // rolls back the earlier deletes too; an empty array runs no statement.
            this.deleteAdapter.handleMultiple(notes);
            roomDatabase.setTransactionSuccessful();
        } finally {
            // Ends the transaction either way; it is committed only if the success mark was set.
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void updateFlagByPackage(String packageName, int isChecked) {
        roomDatabase.assertNotMainThread();
        // Borrows the shared statement; it must be returned through release, which the finally
        // block below does.
        final SupportSQLiteStatement stmt = this.updateCheckedByPackageStatement.acquire();
        int _argIndex = 1;
        // The flag is stored exactly as passed, so passing 5 stores 5, which the readers map to
        // true but observeByFlag(1) does not match.
        stmt.bindLong(_argIndex, isChecked);
        _argIndex = 2;
        // A null package binds NULL, so the WHERE clause matches nothing and no row changes.
        if (packageName == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, packageName);
        }
        roomDatabase.beginTransaction();
        try {
            // Updates every row of the package at once, and the number of changed rows is not
            // returned to the caller.
            stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Returned after the transaction ends and inside finally, so the statement goes back
            // even when the update throws.
            this.updateCheckedByPackageStatement.release(stmt);
        }
    }

    @Override
    public void updateFlag(int id, int isChecked) {
        roomDatabase.assertNotMainThread();
        // Borrows the shared id statement for this single call.
        final SupportSQLiteStatement stmt = this.updateCheckedByIdStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, isChecked);
        _argIndex = 2;
        // Binds the id as parameter 2 to match the WHERE clause; an id with no row changes
        // nothing.
        stmt.bindLong(_argIndex, id);
        roomDatabase.beginTransaction();
        try {
            // Runs inside a transaction that is rolled back if the update throws.
            stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Hands the statement back for reuse even on failure.
            this.updateCheckedByIdStatement.release(stmt);
        }
    }
}
