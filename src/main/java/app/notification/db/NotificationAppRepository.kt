/*
 * Thin wrapper over NotificationAppDao: it forwards reads and writes, spreads a list into the
 * DAO's vararg insert, and maps the reviewed boolean to status 1 or 0 for the row's id.
 */
package app.notification.db

import androidx.lifecycle.LiveData
import com.rc.features.notificationmanager.model.NotificationAppFile

class NotificationAppRepository(private val dao: NotificationAppDao) {

    private val allItems: LiveData<List<NotificationAppFile>> = dao.getAll()

    fun observeActive(): LiveData<List<NotificationAppFile>> {
        return dao.getActive()
    }

    fun insertAll(items: List<NotificationAppFile>) {
        dao.insert(*items.toTypedArray())
    }

    fun updatePackage(packageName: String, status: Int, time: Long) {
        dao.updateByPackage(packageName, status, time)
    }

    fun setReviewed(result: NotificationAppFile, reviewed: Boolean) {
        val status = if (reviewed) 1 else 0
        dao.updateStatus(result.id, status)
    }
}
