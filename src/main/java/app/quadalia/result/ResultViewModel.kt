/*
 * Deletes the user's selected scan results of one data type and reports progress and the freed
 * total to the UI through LiveData. Each delete method loads the selected items by type tag on the
 * IO dispatcher, sums their sizes, removes the rows through the repository and runs timed tasks in
 * parallel with async. Progress climbs to 100 on a fixed tick rather than following the real work,
 * and deletedCount gets the summed size only after every task has finished.
 */
package app.quadalia.result

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AppInfoFactory
import com.rc.features.quadalia.base.database.ScannedResultDatabase
import media.source.DataType
import deleter.MediaDeleter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jalrorel.dao.ScanRepository

class ResultViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ScanRepository(ScannedResultDatabase.getDatabase(application).getScannedResultDao())
    private val deleter = MediaDeleter()

    private var deleting: Boolean = false

    /**
     * Starts as null so observers can tell that no deletion has completed yet; later holds the
     * summed size of the removed items.
     */
    val deletedCount = MutableLiveData<Long>()
    val progress = MutableLiveData<Int>()

    init {
        deletedCount.value = null
        progress.value = 0
    }

    val ads = AppInfoFactory(application).create()


    fun deleteByType(type: DataType) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.findSelectedByType(type.tag)
            val size = data.map {
                it.size
            }.sum()
            // Keeps the deleting state on screen for at least 7000 ms, even when the data is small
            // or empty.
            val deleteUserDelayDeferred = async {
                delay(DELETING_STATE_DURATION)
            }
            if (size < 1000) {
                deleting = false
            }
            // The deleter removes the files while the repository deletes the matching rows on the
            // next line.
            val deleteExternalStorageDeferred = async {
                deleter.delete(data)
            }

            repository.delete(data)
            val updateDeleteProgressDeferred = async {
                if (deleting) {
                    return@async
                }
                // Progress is driven by a fixed tick, not by the real deletion state
                val max = DELETING_STATE_DURATION.div(DELETING_STATE_DELAY)
                // With an initial delay of 0 the first tick arrives at once, so all 70 ticks take
                // about 6.9 s.
                val ticker = ticker(DELETING_STATE_DELAY, 0)
                repeat(max.toInt()) {
                    ticker.receive()
                    val next = Math.round((it + 1).toFloat() / max * 100)
                    // LiveData.value must be set on the main thread, unlike the postValue used for
                    // the result.
                    withContext(Dispatchers.Main) {
                        progress.value = next
                    }
                }
            }
            // The result is posted only after the slowest of the awaited tasks finishes.
            deleteUserDelayDeferred.await()
            updateDeleteProgressDeferred.await()
            deleteExternalStorageDeferred.await()
            deletedCount.postValue(size)
        }
    }

    fun deleteByTypeMediaStore(type: DataType) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.findSelectedByType(type.tag)
            val size = data.map {
                it.size
            }.sum()
            val deleteUserDelayDeferred = async {
                // This minimum wait is shorter, but the progress task below still runs 70 ticks
                // over about 7000 ms, so that task decides when the result is posted.
                delay(MEDIA_STORE_DELETING_DURATION)
            }
            repository.delete(data)
            val updateDeleteProgressDeferred = async {
                if (deleting) {
                    return@async
                }
                val max = DELETING_STATE_DURATION.div(DELETING_STATE_DELAY)
                val ticker = ticker(DELETING_STATE_DELAY, 0)
                repeat(max.toInt()) {
                    ticker.receive()
                    val next = Math.round((it + 1).toFloat() / max * 100)
                    withContext(Dispatchers.Main) {
                        progress.value = next
                    }
                }
            }
            deleteUserDelayDeferred.await()
            updateDeleteProgressDeferred.await()
            deletedCount.postValue(size)
        }
    }

    companion object {
        private const val DELETING_STATE_DURATION = 7000L
        private const val DELETING_STATE_DELAY = 100L
        private const val MEDIA_STORE_DELETING_DURATION = 3000L
    }
}
