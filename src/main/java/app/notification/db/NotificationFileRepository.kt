/*
 * Forwards NotificationFile reads and writes to NotificationFileDao, turning booleans into the
 * DAO's 1 or 0 flag values and lists into vararg arrays. The observe methods hand back the DAO's
 * LiveData unchanged, and observeFlagged is observeByFlag fixed at 1. insert, both flag setters,
 * deleteAll and countByPackage call straight into the DAO on the calling thread.
 */
package app.notification.db

import androidx.lifecycle.LiveData
import com.rc.features.notificationmanager.model.NotificationFile

class NotificationFileRepository(
    private val dao: NotificationFileDao
) {
    private val allItems: LiveData<List<NotificationFile>> = dao.getAll()

    fun observeRecent(): LiveData<List<NotificationFile>> {
        return dao.observeRecent()
    }

    fun observeByPackage(namePackage: String): LiveData<List<NotificationFile>> {
        return dao.observeByPackage(namePackage)
    }

    fun observeByName(namePackage: String): LiveData<List<NotificationFile>> {
        return dao.observeByName(namePackage)
    }

    fun observeFlagged(): LiveData<List<NotificationFile>> {
        return dao.observeByFlag(1)
    }

    fun insert(result: NotificationFile) {
        dao.insert(result)
    }

    fun setFlagById(id: Int, flagged: Boolean) {
        val flag = if (flagged) 1 else 0
        dao.updateFlag(id, flag)
    }

    fun setFlagByPackage(namePackage: String, flagged: Boolean) {
        val flag = if (flagged) 1 else 0
        dao.updateFlagByPackage(namePackage, flag)
    }

    fun deleteAll(results: List<NotificationFile>) {
        dao.delete(*results.toTypedArray())
    }

    /**
     * Returns synchronously, unlike the observe methods, so the caller waits on the database.
     */
    fun countByPackage(namePackage: String): Int {
        return dao.countByPackage(namePackage)
    }
}
