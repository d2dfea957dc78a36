/*
 * Provides one process-wide Room database of ScannedResult rows, built lazily on the first
 * request, and hands out its DAO. Callers all share this single instance.
 */
package com.rc.features.quadalia.base.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import jalrorel.dao.ScannedResultDao

@Database(entities = [ScannedResult::class], version = 5)
abstract class ScannedResultDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: ScannedResultDatabase? = null
        fun getDatabase(context: Context): ScannedResultDatabase {
            // This is double-checked locking. The volatile field lets most calls return without
            // the lock, and the second null check inside stops two racing threads from each
            // building an instance. The application context keeps the database from holding an
            // Activity. A version change drops the existing rows instead of failing.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, ScannedResultDatabase::class.java, "scanned_result_database").fallbackToDestructiveMigration().build().also { database ->
                    instance = database
                }
            }
        }
    }

    abstract fun getScannedResultDao(): ScannedResultDao
}
