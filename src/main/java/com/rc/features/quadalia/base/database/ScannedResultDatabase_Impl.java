/*
 * Backs the scanned-results database with a single SQLite table, results, registered with Room at
 * schema version 5. createOpenHelper wraps a delegate that creates, drops, validates and opens
 * that table in a RoomOpenHelper and passes it to the configured helper factory. On open, the
 * connection is stored and the invalidation tracker is started before the user callbacks run.
 * clearAllTables empties the table in a transaction off the main thread, and getScannedResultDao
 * builds its DAO once per database under a lock on this instance.
 */
package com.rc.features.quadalia.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import jalrorel.dao.ScannedResultDao;
import jalrorel.dao.ScannedResultDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScannedResultDatabase_Impl extends ScannedResultDatabase {
    // Cache for getScannedResultDao; volatile so that the unlocked read in the double-checked path
    // never sees a partly built DAO.
    private volatile ScannedResultDao scannedResultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 5 is compared with the stored version: a fresh file is created, while an older
        // one needs a migration or, when destructive fallback is allowed, goes through
        // dropAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // All ten columns are NOT NULL; this must match the TableInfo in onValidateSchema,
                // and any change needs a new version and a new identity hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS `results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `local_path` TEXT NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` TEXT NOT NULL, `dateGroupType` TEXT NOT NULL, `sizeGroupType` TEXT NOT NULL, `is_selected` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash given to the RoomOpenHelper constructor;
                // RoomOpenHelper compares the two on open and throws on a mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f722b46160273a998642156ae87232f5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the data table, then tells each callback about the destructive
                // migration; room_master_table is kept and rewritten by createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `results`");
                if (ScannedResultDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScannedResultDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ScannedResultDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only when the database is first created, after the table exists; a null
                // mCallbacks means no callbacks were registered.
                if (ScannedResultDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScannedResultDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ScannedResultDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the connection and attaching the tracker first lets the user onOpen
                // callbacks query and observe results straight away.
                ScannedResultDatabase_Impl.this.mDatabase = db;
                ScannedResultDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ScannedResultDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScannedResultDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ScannedResultDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of results: the capacity of 10 is for its ten columns, each NOT
                // NULL, with id at primary-key position 1 and every other column at 0.
                final HashMap<String, TableInfo.Column> _columnsscanned_result =
                 new HashMap<String, TableInfo.Column>(10);
                _columnsscanned_result.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsscanned_result.put("local_path", new TableInfo.Column("local_path", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
                _columnsscanned_result.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsscanned_result.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("dateGroupType", new TableInfo.Column("dateGroupType", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("sizeGroupType", new TableInfo.Column("sizeGroupType", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysscanned_result = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesscanned_result = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoscanned_result = new TableInfo("results", _columnsscanned_result, _foreignKeysscanned_result, _indicesscanned_result);
                // Compares the live table with the expected one; for example, a database whose
                // results table lacks is_selected fails equals, and the open stops with both
                // shapes printed.
                final TableInfo _existingscanned_result = TableInfo.read(db, "results");
                if (! _infoscanned_result.equals(_existingscanned_result)) {
                    return new RoomOpenHelper.ValidationResult(false, "results(com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult).\n"
                            + " Expected:\n" + _infoscanned_result + "\n"
                            + " Found:\n" + _existingscanned_result);
                }
                // Reached only when results matches exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f722b46160273a998642156ae87232f5", "c6a5e240235735e05f86d04e78360d39");
        // The name and the callback come from the Room configuration, and the callback ties the
        // delegate above into opening the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only results is observed, so queries that read other tables get no invalidation
        // events.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "results");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO interface to the converter classes that ScannedResultDaoImpl reports, for
        // Room to check against the converters given to the builder.
        _typeConvertersMap.put(ScannedResultDao.class, ScannedResultDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back, leaving the rows intact.
            _db.execSQL("DELETE FROM `results`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ScannedResultDao getScannedResultDao() {
        // Double-checked locking on this instance: the second null check inside the lock stops
        // racing threads from creating two DAOs, so every caller shares one.
        if (scannedResultDao != null) {
            return scannedResultDao;
        } else {
            synchronized(this) {
                if(scannedResultDao == null) {
                    scannedResultDao = new ScannedResultDaoImpl(this);
                }
                return scannedResultDao;
            }
        }
    }
}
