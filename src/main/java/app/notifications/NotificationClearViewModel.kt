/*
 * Backs a notification-clearing screen by exposing flagged notifications from a repository,
 * deleting chosen ones while storing updated per-package counts, and running a timed progress bar.
 * The notifications list only starts querying once updateNotifDelete gives filterNotif its first
 * value, because it is switch-mapped from that field. loadingDelete publishes percentages on the
 * main thread, then sets one of the two done flags.
 */
package app.notifications

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.rc.features.notificationmanager.base.database.NotificationDatabase
import com.rc.features.notificationmanager.model.NotificationFile
import app.notification.db.NotificationAppRepository
import app.notification.db.NotificationFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.fentavik.SmartManager

class NotificationClearViewModel(application: Application) :
    AndroidViewModel(application) {
    companion object {
        /**
         * Kept in the companion, so every instance shares it and each loadingDelete call
         * overwrites it.
         */
        private var progressDelayMs: Long = 0L
    }
    private val repository: NotificationFileRepository
    private val recordStore: NotificationAppRepository
    val progress = MutableLiveData<Int?>()
    val largeProgressDone = MutableLiveData<Boolean?>()
    val smallProgressDone = MutableLiveData<Boolean?>()


    val notifications: LiveData<List<NotificationFile>>

    private val filterNotif = MutableLiveData<String?>()

    init {
        val dao =
            NotificationDatabase.getDatabase(application).getNotificationFileDao()
        val fileDao = NotificationDatabase.getDatabase(application).getNotificationAppFileDao()

        repository = NotificationFileRepository(dao)
        recordStore = NotificationAppRepository(fileDao)

        // The filter value is ignored, so each new filter value re-subscribes to the same flagged
        // query.
        notifications = filterNotif.switchMap { filterNotifications(it) }
        progress.value = 0
        largeProgressDone.value = false
        smallProgressDone.value = false
    }

    private fun filterNotifications(s: String?): LiveData<List<NotificationFile>> {
        return queryNotifications();
    }

    private fun queryNotifications(): LiveData<List<NotificationFile>> {
        return repository.observeFlagged()
    }

    fun saveCount(namePackage: String, CountDelete: Int) {
        recordStore.updatePackage(
            namePackage,
            CountDelete,
            System.currentTimeMillis()
        )
    }


    fun deleteItems(items: List<NotificationFile>) =
        viewModelScope.launch(Dispatchers.IO) {
            // Grouping needs one count lookup per package; three items from a package stored at 10
            // save 7. Counts are read before deleteAll, so they still include the removed items.
            val groupedItems = items.groupBy { it.packageName }
            for ((pkg, pkgItems) in groupedItems) {
                val currentCount = repository.countByPackage(pkg)
                val newCount = currentCount - pkgItems.size
                saveCount(pkg, newCount)
            }

            repository.deleteAll(items)
        }

    fun loadingDelete(count: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Integer division: a count of 14 gives (14*7)/21 = 4, so 4000 ms, and a count of 2
            // gives 0 ms, so no ticks run. A count above 21 takes the timeout from SmartManager's
            // ad config.
            progressDelayMs = if (count > 21) {
                SmartManager.getAdConfig(getApplication()).interstitialLoadTimeoutMs.toLong()
            } else {
                ((count * 7) / 21).toLong() * 1000L
            }
            Log.d(
                "NotificationManagerClearViewModel",
                "progress time : $progressDelayMs" + "count : $count"
            )

            async {
                // Each step is one 100 ms tick, so 4000 ms gives 40 steps.
                val steps = (progressDelayMs / 100L).toInt()
                val timer = ticker(
                    delayMillis = 100L,
                    initialDelayMillis = 0L
                )
                // One tick every 100 ms, publishing the elapsed share of the progress time
                repeat(steps) {
                    timer.receive()
                    // With 40 steps, the first tick gives round(2.5) = 3, and the last tick always
                    // gives 100.
                    val progressPercent = Math.round((it + 1).toFloat() / steps * 100)
                    withContext(Dispatchers.Main) {
                        progress.value = progressPercent
                    }
                }

            }.await()
            // A count of exactly 21 uses the formula delay of 7000 ms but still sets
            // largeProgressDone.
            if (count > 20)
                largeProgressDone.postValue(true)
            else
                smallProgressDone.postValue(true)
        }
    }

    fun updateNotifDelete(category: String) {
        //Update LiveData with the value of the filter field
        viewModelScope.launch(Dispatchers.IO) {
            //Sets the value of our observed LiveData.
            filterNotif.postValue(category)
        }
    }
}
