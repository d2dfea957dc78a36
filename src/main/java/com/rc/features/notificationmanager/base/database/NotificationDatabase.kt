/*
 * Room database for NotificationAppFile and NotificationFile rows, reached through one lazily
 * built instance shared by the process. getDatabase first reads the volatile field without locking
 * and builds only inside a synchronized block after a second check, so concurrent first calls end
 * up with the same instance. The database file is named by whatever databaseName holds at that
 * first build; later calls still lengthen databaseName but get the existing instance back.
 */
package com.rc.features.notificationmanager.base.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rc.features.notificationmanager.model.NotificationAppFile
import com.rc.features.notificationmanager.model.NotificationFile
import app.notification.db.NotificationAppDao
import app.notification.db.NotificationFileDao
import app.res.StartupModule as LabelStore

@Database(
    entities = [NotificationAppFile::class, NotificationFile::class],
    version = 1
)
abstract class NotificationDatabase : RoomDatabase() {

    abstract fun getNotificationAppFileDao(): NotificationAppDao
    abstract fun getNotificationFileDao(): NotificationFileDao

    companion object{

        @Volatile
        private var instance: NotificationDatabase? = null

        /**
         * Only its value at the moment of the first build names the database file; changes made to
         * it afterwards have no effect on the returned instance.
         */
        private var databaseName = "notification_result_database"

        fun getDatabase(context: Context): NotificationDatabase {

            val database = instance

            // The suffix is appended on every call, even when an instance already exists
            databaseName += LabelStore.cachedLabel.orEmpty()

            if (database != null) {
                return database
            }

            return synchronized(this) {

                // Second check under the lock: a thread that waited here returns the instance
                // another thread just built instead of building a second one.
                instance?.let { return it }

                // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
                // schema version changes without a migration, so stored notifications can be lost.
                val INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    NotificationDatabase::class.java,
                    databaseName
                ).fallbackToDestructiveMigration().build()

                instance = INSTANCE

                INSTANCE
            }

        }
    }
}
