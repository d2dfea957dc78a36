/*
 * Backs the notification database with two SQLite tables, notification_scan_result and
 * application_scan_result, registered with Room at schema version 1. createOpenHelper wraps a
 * delegate that creates, drops, validates and opens the schema in a RoomOpenHelper, then hands it
 * to the configured helper factory. On open, the delegate stores the connection in mDatabase and
 * starts the invalidation tracker, which watches both tables, before any user callbacks run. The
 * two DAO getters build their implementations lazily, once per database instance, under a lock on
 * this object, and clearAllTables removes the rows but keeps the schema.
 */
package com.rc.features.notificationmanager.base.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.notification.db.NotificationAppDao;
import app.notification.db.NotificationAppFileDaoImpl;
import app.notification.db.NotificationFileDao;
import app.notification.db.NotificationFileDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
    // Cache for getNotificationFileDao; volatile so that a thread reading it without the lock sees
    // a fully built instance, never a half-published one.
    private volatile NotificationFileDao applicationScanResultDao;

    // Cache for getNotificationAppFileDao, kept under the same volatile double-checked rule as the
    // field above.
    private volatile NotificationAppDao notificationScanResultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 goes to the delegate; RoomOpenHelper compares it with the stored database
        // version to choose between creating the schema, migrating it, or dropping and recreating
        // it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or every open after creation fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_scan_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `namePackage` TEXT NOT NULL, `text` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `application_scan_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `namePackage` TEXT NOT NULL, `countNotification` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `threeNotif` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `showDetail` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper reads back on later opens; it must
                // equal the first hash passed to the RoomOpenHelper constructor below, or opening
                // throws.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68c6979f14072e4486b5b0577ffef8a4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two data tables are dropped; room_master_table stays and is overwritten
                // when createAllTables runs next.
                db.execSQL("DROP TABLE IF EXISTS `notification_scan_result`");
                db.execSQL("DROP TABLE IF EXISTS `application_scan_result`");
                // The null check covers a database built with no callbacks registered.
                if (NotificationDatabase_Impl.this.mCallbacks != null) {
                    int _size = NotificationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks are told after the drop, so they see the tables already gone.
                        NotificationDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only on first creation, after the tables exist, so callbacks can seed data
                // into them.
                if (NotificationDatabase_Impl.this.mCallbacks != null) {
                    int _size = NotificationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection must be stored and the tracker attached before the user onOpen
                // callbacks run, so that any queries or observers they start find a ready
                // database.
                NotificationDatabase_Impl.this.mDatabase = db;
                NotificationDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (NotificationDatabase_Impl.this.mCallbacks != null) {
                    int _size = NotificationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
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
                // Expected shape of notification_scan_result; the capacity of 6 matches its six
                // columns, and each Column gives the name, SQL type, NOT NULL = true and a
                // primary-key position of 1 for id and 0 for the rest.
                final HashMap<String, TableInfo.Column> _columnsscanned_result =
                 new HashMap<String, TableInfo.Column>(6);
                _columnsscanned_result.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsscanned_result.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("namePackage", new TableInfo.Column("namePackage", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsscanned_result.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
                _columnsscanned_result.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysscanned_result = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesscanned_result = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoscanned_result = new TableInfo("notification_scan_result", _columnsscanned_result, _foreignKeysscanned_result, _indicesscanned_result);
                // TableInfo.read loads the live table's columns, foreign keys and indices, and
                // equals fails on any difference; for example, if the stored table lacked
                // isChecked, the column maps would differ and this returns false with both shapes
                // in the message.
                final TableInfo _existingscanned_result = TableInfo.read(db, "notification_scan_result");
                if (! _infoscanned_result.equals(_existingscanned_result)) {
                    // Returning false stops the open with an error, and application_scan_result is
                    // then not checked at all.
                    return new RoomOpenHelper.ValidationResult(false, "notification_scan_result(com.rc.features.notificationmanager.model.NotificationFile).\n"
                            + " Expected:\n" + _infoscanned_result + "\n"
                            + " Found:\n" + _existingscanned_result);
                }
                // The same check for application_scan_result, whose nine columns match the
                // capacity of 9.
                final HashMap<String, TableInfo.Column> _columnsapplicationscanned_result =
                 new HashMap<String, TableInfo.Column>(9);
                _columnsapplicationscanned_result.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsapplicationscanned_result.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsapplicationscanned_result.put("namePackage", new TableInfo.Column("namePackage", "TEXT", true, 0, null, 1));
                _columnsapplicationscanned_result.put("countNotification", new TableInfo.Column("countNotification", "INTEGER", true, 0, null, 1));
                _columnsapplicationscanned_result.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
                _columnsapplicationscanned_result.put("threeNotif", new TableInfo.Column("threeNotif", "TEXT", true, 0, null, 1));
                _columnsapplicationscanned_result.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                _columnsapplicationscanned_result.put("showDetail", new TableInfo.Column("showDetail", "INTEGER", true, 0, null, 1));
                _columnsapplicationscanned_result.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysapplicationscanned_result = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesapplicationscanned_result = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoapplicationscanned_result = new TableInfo("application_scan_result", _columnsapplicationscanned_result, _foreignKeysapplicationscanned_result, _indicesapplicationscanned_result);
                final TableInfo _existingapplicationscanned_result = TableInfo.read(db, "application_scan_result");
                if (! _infoapplicationscanned_result.equals(_existingapplicationscanned_result)) {
                    return new RoomOpenHelper.ValidationResult(false, "application_scan_result(com.rc.features.notificationmanager.model.NotificationAppFile).\n"
                            + " Expected:\n" + _infoapplicationscanned_result + "\n"
                            + " Found:\n" + _existingapplicationscanned_result);
                }
                // Reached only when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "68c6979f14072e4486b5b0577ffef8a4", "7a360b5509ff6fb8dbafa06ed7803655");
        // The database name and the callback come from the Room configuration; the callback is
        // what ties the delegate above into opening the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration picks the concrete SQLite implementation, and the
        // delegate callbacks run when the returned helper first opens the database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Required by RoomDatabase (abstract there); empties both tables in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction
            // rolls both deletes back.
            _db.execSQL("DELETE FROM `notification_scan_result`");
            _db.execSQL("DELETE FROM `application_scan_result`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is always closed and commits only
            // if setTransactionSuccessful was reached.
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the spec map is ignored and an empty list is
        // returned.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty; the tracker watches only
        // the two named tables and notifies observers of whichever table changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_scan_result","application_scan_result");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, which Room
        // checks against the converters given to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NotificationFileDao.class, NotificationFileDaoImpl.emptyClassList());
        _typeConvertersMap.put(NotificationAppDao.class, NotificationAppFileDaoImpl.__getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public NotificationAppDao getNotificationAppFileDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // inside the lock stops two racing threads from each creating an instance, so all callers
        // share one DAO.
        if (notificationScanResultDao != null) {
            return notificationScanResultDao;
        } else {
            synchronized(this) {
                if(notificationScanResultDao == null) {
                    notificationScanResultDao = new NotificationAppFileDaoImpl(this);
                }
                return notificationScanResultDao;
            }
        }
    }

    @Override
    public NotificationFileDao getNotificationFileDao() {
        // Same pattern as getNotificationAppFileDao and locked on the same object, so
        // NotificationFileDaoImpl is built once and then reused.
        if (applicationScanResultDao != null) {
            return applicationScanResultDao;
        } else {
            synchronized(this) {
                if(applicationScanResultDao == null) {
                    applicationScanResultDao = new NotificationFileDaoImpl(this);
                }
                return applicationScanResultDao;
            }
        }
    }

}
