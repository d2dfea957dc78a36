/*
 * Room DAO for NotificationAppFile rows: the two reads return LiveData to observe, insert accepts
 * any number of rows, and two update methods take an id or package name with status values.
 */
package app.notification.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.rc.features.notificationmanager.model.NotificationAppFile

@Dao
interface NotificationAppDao {

    @Query("")
    fun getAll(): LiveData<List<NotificationAppFile>>

    @Query("")
    fun getActive(): LiveData<List<NotificationAppFile>>

    @Insert
    fun insert(vararg results: NotificationAppFile)

    @Query("")
    fun updateStatus(id: Int, status: Int)

    @Query("")
    fun updateByPackage(packageName: String, status: Int, time: Long)
}
