/*
 * Exposes the stored notifications of one package as LiveData and writes their checked flags back
 * through NotificationFileRepository. Callers observe getNotifications and then call setFilter.
 * Until a filter is posted, switchMap has no source value and nothing is emitted.
 */
package app.notifications

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.notification.db.NotificationFileRepository
import com.rc.features.notificationmanager.base.database.NotificationDatabase
import com.rc.features.notificationmanager.model.NotificationFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationBlockerViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = NotificationFileRepository(
            NotificationDatabase.getDatabase(application).getNotificationFileDao()
    )

    private val filterLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * Each new filter swaps to a fresh repository query and drops the previous one, keyed by the
     * first element of the pair.
     */
    private val notifications: LiveData<List<NotificationFile>> = filterLiveData.switchMap {
        queryNotifications(it)
    }

    private fun queryNotifications(filter: Pair<String, String>): LiveData<List<NotificationFile>> {
        return repository.observeByPackage(filter.first)
    }

    fun getNotifications(): LiveData<List<NotificationFile>> {
        return notifications
    }

    fun setFilter(category: String, orderBy: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, and values posted in quick
            // succession can collapse to the last one.
            filterLiveData.postValue(Pair(category, orderBy))
        }
    }

    fun updateCheck(id: Int, check: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.setFlagById(id, check)
        }
    }

    fun updateCheckAll(namePackage: String, check: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.setFlagByPackage(namePackage, check)
        }
    }
}
