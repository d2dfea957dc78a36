/*
 * Implements ScannedResultDao over the results table. Writes take one of three paths: entity
 * adapters for insert and delete by id, shared statements run by run for type-wide updates and
 * deletes, and a statement built per call for id lists. Each write asserts it is off the main
 * thread and commits only if no exception escapes. Reads build a query with byType and either run
 * it once through query or wrap it in observe; the minimal flag picks the row class, and the
 * callers' casts depend on it matching.
 */
package jalrorel.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult;
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the media cleaners' results table, in the shape of Room's generated code:
 * writes run in a transaction off the main thread, observed reads refresh when the table changes.
 */
public final class ScannedResultDaoImpl implements ScannedResultDao {

    /**
     * The adapters and statements below are compiled against this database and reused across
     * calls.
     */
    private final RoomDatabase roomDatabase;
    private final EntityInsertionAdapter<ScannedResult> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<ScannedResult> deleteAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByTypeStatement;
    private final SharedSQLiteStatement setSelectedStatement;

    public ScannedResultDaoImpl(RoomDatabase database) {
        this.roomDatabase = database;
        // Binds fields in the column order of the INSERT below; is_selected is stored as 1 or 0.
        this.insertAdapter = new EntityInsertionAdapter<ScannedResult>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ScannedResult record) {
                stmt.bindLong(1, record.getId());
                stmt.bindString(2, record.getPath());
                stmt.bindString(3, record.getUri());
                stmt.bindString(4, record.getName());
                stmt.bindLong(5, record.getLastModified());
                stmt.bindLong(6, record.getSize());
                stmt.bindString(7, record.getType());
                stmt.bindString(8, record.getDateGroupType());
                stmt.bindString(9, record.getSizeGroupType());
                stmt.bindLong(10, record.isChecked() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns id 0 into NULL, so a result with id 0 carries no id of its
                // own into the row, while any other id is written as given. Under OR ABORT a
                // constraint failure throws, and insert's transaction then rolls back every row of
                // the call.
                return "INSERT OR ABORT INTO `results` (`id`,`local_path`,`uri`,`name`,`lastModified`,"
                        + "`size`,`type`,`dateGroupType`,`sizeGroupType`,`is_selected`)"
                        + " VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes match on id alone, so a result whose id has no row deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ScannedResult>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ScannedResult record) {
                stmt.bindLong(1, record.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `results` WHERE `id` = ?";
            }
        };
        // Shared statements are compiled once and handed out by acquire; run releases each one
        // afterwards.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM results";
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM results WHERE type = ?";
            }
        };
        // Parameter 1 is the flag and parameter 2 the type, which is the order run binds them in.
        this.setSelectedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE results SET is_selected = ? WHERE type = ?";
            }
        };
    }

    /**
     * No type converters are needed: every column binds as a plain long or string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<ScannedResult>> getAll() {
        // observe re-runs the query whenever the results table changes, so the LiveData follows
        // the current table.
        return observe(RoomSQLiteQuery.acquire("SELECT * FROM results", 0), false);
    }

    @Override
    public void deleteAll() {
        // With no type and -1, nothing is bound, matching a statement that has no parameters.
        run(deleteAllStatement, null, -1);
    }

    @Override
    public void delete(ScannedResult... results) {
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // handleMultiple runs the delete once per result inside the one transaction, so either
            // all of them are removed or none are.
            deleteAdapter.handleMultiple(results);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public LiveData<List<ScannedResult>> observeAllByType(String type) {
        return observe(byType("SELECT * FROM results WHERE type = ?", type), false);
    }

    @Override
    public List<ScannedResult> findByType(String type) {
        // The double cast is unchecked and holds only because minimal false makes query build
        // ScannedResult objects.
        return (List<ScannedResult>) (List<?>) query(byType("SELECT * FROM results WHERE type = ?", type), false);
    }

    @Override
    public List<ScannedResult> findSelectedByType(String type) {
        return (List<ScannedResult>) (List<?>) query(byType("SELECT * FROM results WHERE type = ? AND is_selected = 1", type), false);
    }

    @Override
    public LiveData<List<ScannedResult>> observeSelectedByType(String type) {
        return observe(byType("SELECT * FROM results WHERE type = ? AND is_selected = 1", type), false);
    }

    @Override
    public LiveData<List<ScannedResultMinimal>> observeSelectedMinimalByType(String type) {
        return observe(byType("SELECT * FROM results WHERE type = ? AND is_selected = 1", type), true);
    }

    @Override
    public List<ScannedResult> findSnapshotByType(String type) {
        // Only id, is_selected and local_path are read. query fills the rest with empty strings
        // and zeros, so each row comes back with name "", size 0 and type "".
        return (List<ScannedResult>) (List<?>) query(
                byType("SELECT id, is_selected, local_path FROM results WHERE type = ?", type), false);
    }

    @Override
    public void deleteByType(String type) {
        // run with -1 binds only the type, at parameter 1.
        run(deleteByTypeStatement, type, -1);
    }

    @Override
    public LiveData<List<ScannedResult>> observeUnselectedByType(String type) {
        return observe(byType("SELECT * FROM results WHERE type = ? AND is_selected = 0", type), false);
    }

    @Override
    public LiveData<List<ScannedResultMinimal>> observeMinimalByType(String type) {
        return observe(byType("SELECT * FROM results WHERE type = ?", type), true);
    }

    @Override
    public LiveData<List<ScannedResultMinimal>> observeUnselectedMinimalByType(String type) {
        return observe(byType("SELECT * FROM results WHERE type = ? AND is_selected = 0", type), true);
    }

    @Override
    public void insert(ScannedResult... results) {
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            insertAdapter.insert(results);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void setSelected(String type, int selected) {
        // For type "t" and selected 1, run binds 1 at parameter 1 and "t" at 2. selected must not
        // be -1, since run takes -1 to mean no flag and skips binding it.
        run(setSelectedStatement, type, selected);
    }

    @Override
    public void setSelectedByIds(List<Integer> itemIds, int selected) {
        roomDatabase.assertNotMainThread();
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("UPDATE results SET is_selected = ? WHERE id in (");
        // Adds one placeholder per id: for ids [4, 9] the SQL ends in (?,?), the flag binds at 1,
        // 4 at 2 and 9 at 3.
        StringUtil.appendPlaceholders(sql, itemIds.size());
        sql.append(")");
        final SupportSQLiteStatement stmt = roomDatabase.compileStatement(sql.toString());
        stmt.bindLong(1, selected);
        int index = 2;
        for (Integer id : itemIds) {
            stmt.bindLong(index++, id);
        }
        // The statement is compiled and bound first; only its execution runs inside the
        // transaction.
        roomDatabase.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Every byType query has exactly one parameter, the type.
     */
    private static RoomSQLiteQuery byType(String sql, String type) {
        final RoomSQLiteQuery params = RoomSQLiteQuery.acquire(sql, 1);
        params.bindString(1, type);
        return params;
    }

    /** Runs a shared statement; type binds the last parameter, selected (when not -1) the first. */
    private void run(SharedSQLiteStatement statement, String type, int selected) {
        roomDatabase.assertNotMainThread();
        final SupportSQLiteStatement stmt = statement.acquire();
        int index = 1;
        // Binding order follows the SQL: the flag, when present, comes before the type.
        if (selected != -1) {
            stmt.bindLong(index++, selected);
        }
        if (type != null) {
            stmt.bindString(index, type);
        }
        roomDatabase.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Released in finally, so the next caller can acquire the statement even after a
            // failure.
            statement.release(stmt);
        }
    }

    /**
     * The same bound query is re-run each time the table is invalidated. The element type T is
     * unchecked and must match minimal.
     */
    private <T> LiveData<List<T>> observe(RoomSQLiteQuery params, boolean minimal) {
        return roomDatabase.getInvalidationTracker().createLiveData(new String[] {"results"}, false,
                () -> (List<T>) query(params, minimal));
    }

    /** Reads the rows; columns the query did not select keep empty values. */
    private List<Object> query(RoomSQLiteQuery params, boolean minimal) {
        // The cursor is closed in finally, whether the loop ends normally or throws.
        final Cursor cursor = DBUtil.query(roomDatabase, params, false, null);
        try {
            final List<Object> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read without a presence check, so every query passed here must select id.
                final int id = cursor.getInt(cursor.getColumnIndex("id"));
                final String path = string(cursor, "local_path");
                final String uri = string(cursor, "uri");
                final long size = number(cursor, "size");
                final boolean checked = number(cursor, "is_selected") != 0;
                final String dateGroup = string(cursor, "dateGroupType");
                final String sizeGroup = string(cursor, "sizeGroupType");
                // Minimal rows skip name, lastModified and type, while full rows read them too.
                if (minimal) {
                    result.add(new ScannedResultMinimal(id, path, uri, size, checked, dateGroup, sizeGroup));
                } else {
                    result.add(new ScannedResult(id, path, uri, string(cursor, "name"),
                            number(cursor, "lastModified"), size, string(cursor, "type"),
                            dateGroup, sizeGroup, checked));
                }
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private static String string(Cursor cursor, String column) {
        final int index = cursor.getColumnIndex(column);
        // A column absent from the select or holding NULL reads as an empty string.
        return index < 0 || cursor.isNull(index) ? "" : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        final int index = cursor.getColumnIndex(column);
        // A column absent from the select reads as 0.
        return index < 0 ? 0L : cursor.getLong(index);
    }
}
