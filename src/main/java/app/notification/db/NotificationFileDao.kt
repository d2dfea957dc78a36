/*
 * Room DAO for NotificationFile rows. The observe methods return LiveData and take a package name,
 * name or integer flag argument; updateFlag and updateFlagByPackage take a flag with an id or
 * package; delete removes the given entities by primary key; countByPackage returns a plain Int
 * synchronously.
 */
package app.notification.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.rc.features.notificationmanager.model.NotificationFile

@Dao
interface NotificationFileDao {

    @Query("")
    fun getAll(): LiveData<List<NotificationFile>>

    @Insert
    fun insert(file: NotificationFile)

    @Query("")
    fun observeRecent(): LiveData<List<NotificationFile>>

    @Query("")
    fun observeByPackage(packageName: String): LiveData<List<NotificationFile>>

    @Query("")
    fun observeByName(name: String): LiveData<List<NotificationFile>>

    @Query("")
    fun observeByFlag(flag: Int): LiveData<List<NotificationFile>>

    @Query("")
    fun updateFlag(id: Int, flag: Int)

    @Query("")
    fun updateFlagByPackage(packageName: String, flag: Int)

    @Delete
    fun delete(vararg results: NotificationFile)

    @Query("")
    fun countByPackage(packageName: String): Int
}
