package com.rc.features.quadalia.base.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import jalrorel.dao.ScannedResultDao

@Database
abstract class ScannedResultDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: ScannedResultDatabase? = null
        /**
         * Returns the one stored database once set; only callers finding none take the lock, and
         * the application context keeps no Activity alive.
         */
        fun getDatabase(context: Context): ScannedResultDatabase {
            return instance ?: synchronized(this) {
                Room.databaseBuilder(context.applicationContext, ScannedResultDatabase::class.java, "scanned_result_database").e().d().also { database ->
                    instance = database
                }
            }
        }
    }

    abstract fun getScannedResultDao(): ScannedResultDao
}
