/*
 * Runs a storage scan with a scanner that a subclass supplies. It saves the found files to a local
 * database and reports progress, completion and screen events through LiveData. scanFiles clears
 * the stored results and counts the files. The count decides whether live percentages from the
 * ProgressListener callbacks are shown or a 7-second timer animates the bar. It then runs the scan
 * alongside a 7-second minimum delay, sets scanDone and records the scan in preferences.
 * buildResultGroups turns stored results into display groups, and deleteTrash removes one type's
 * files from disk and database.
 */
package app.quadalia.scan

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rc.features.quadalia.base.database.ScannedResultDatabase
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import media.source.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import quadalia.MediaFileModule
import quadalia.ui.NormalViewItem
import app.quadalia.PreferenceStore
import app.quadalia.ScanConfig
import listener.ProgressListener
import scan.ScanEvent
import app.scan.BaseRemoverService
import jalrorel.dao.ScanRepository
import app.resources2.ResourcesHook
import app.result.ResultItem
import app.mediaview.ItemStyle
import app.tiles.TileViewItem
import app.trash.TrashItem
import app.util2.FeatureFlags
import app.util2.totalSize

abstract class BaseMainViewModel(application: Application) : AndroidViewModel(application), ProgressListener {


    private val prefs = PreferenceStore(application)
    private val appContext: Context = application
    private val scanRepository = ScanRepository(
        ScannedResultDatabase.getDatabase(application).getScannedResultDao()
    )

    val scannedResults: LiveData<List<ScannedResult>> = scanRepository.allResults

    val scanDone = MutableLiveData<Boolean>()
    val progressText = MutableLiveData<String>()
    val progressPercent = MutableLiveData<Int>()
    val screenState = MutableLiveData<ScanEvent>()

    abstract fun getScanner(): BaseRemoverService

    val scanTitle: String
        get() = getScanner().getPackageName()

    abstract fun getScanConfig(): ScanConfig

    /**
     * Starting values let observers show a scanning screen at 0% before scanFiles posts anything.
     */
    init {
        progressText.value = "0"
        progressPercent.value = 0
        scanDone.value = false
        screenState.value = ScanEvent.SCANNING
    }

    private fun launchDeleteAll() = viewModelScope.launch(Dispatchers.IO) {
        scanRepository.deleteAll()
    }

    /**
     * lastProgress filters repeated percentages, and updatesEnabled chooses between
     * listener-driven progress and the timer fallback.
     */
    private var lastProgress = 0
    private var totalFiles = 0
    private var updatesEnabled = true

    fun scanFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            // The clearing runs as its own coroutine in viewModelScope and is not awaited before
            // the scan begins.
            launchDeleteAll()

            // Under scoped storage no files are counted, so the timer always drives the bar.
            if (FeatureFlags.isScopedStorageEnabled) {
                updatesEnabled = false
            } else {
                val start = System.currentTimeMillis()
                // MediaFileModule counts files through the app context; every other config counts
                // across the scanner's scan targets.
                if (getScanner().getScanConfig() != MediaFileModule) {
                    totalFiles = getScanner().countFiles(getScanner().getScanTargets())
                } else {
                    totalFiles = getScanner().countInternalFiles(appContext)
                }
                Log.d("SocialMedia_Scanning", "total files: $totalFiles")
                Log.d("SocialMedia_Scanning", "Scan time: ${System.currentTimeMillis() - start}")

                // A count below 1000, for example 400, turns live updates off, so the timer
                // animation is used.
                if (totalFiles < 1000) {
                    updatesEnabled = false
                }
            }

            // Keeps the scan screen up for at least 7 seconds, even when the scan finishes sooner.
            val minimumScanJob = async {
                delay(7000)
            }

            val scanJob = async {
                // In timer mode the scan starts 2 seconds late.
                if (!updatesEnabled) delay(2000)

                // Scan the folders first, then store the files of each group.
                val groups = if (!FeatureFlags.isScopedStorageEnabled) {
                    // This view model is passed as the ProgressListener here, so onPercentChanged
                    // and onCountChanged fire during this scan; the MediaStore path receives no
                    // listener.
                    getScanner().scanAll(appContext, this@BaseMainViewModel)
                } else {
                    getScanner().scanAllByMediaStore(appContext)
                }
                groups.forEach { group ->
                    scanRepository.insert(group.results)
                }
            }

            // Without live progress updates, the percentage advances over a fixed 70 ticks of 100 ms.
            val timerFallbackJob = async {
                // With live updates on, this job finishes at once and the listener posts the
                // percentages.
                if (updatesEnabled) return@async

                var tick = 0
                val totalTicks = 70
                val channel = ticker(delayMillis = 100, initialDelayMillis = 0)

                repeat(totalTicks) {
                    channel.receive()
                    tick++
                    val percent = ((tick.toFloat() / totalTicks.toFloat()) * 100).roundToInt()
                    progressPercent.postValue(percent)
                }
            }

            // scanDone is posted only after all three jobs end, so a scan lasts at least 7
            // seconds.
            minimumScanJob.await()
            timerFallbackJob.await()
            scanJob.await()

            scanDone.postValue(true)
            prefs.markScanned(getScanConfig())
            prefs.recordScan(getScanConfig())
        }
    }

    fun showPopUp() {
        screenState.postValue(ScanEvent.POP_UP)
    }

    /**
     * Identical repeats are dropped, and so is every callback while the timer owns the bar.
     */
    override fun onPercentChanged(progress: Int) {
        if (lastProgress != progress && updatesEnabled) {
            lastProgress = progress
            progressPercent.postValue(progress)
        }
    }

    override fun onSizeChanged(size: Long) {
    }

    override fun onCountChanged(count: Int) {
        progressText.postValue(count.toString())
    }

    /**
     * Cancelling the whole viewModelScope stops any running scan or deletion, and later launches
     * in this scope will not run.
     */
    fun cancelScan() {
        viewModelScope.cancel()
        screenState.postValue(ScanEvent.CANCEL_SCAN)
    }

    /**
     * Orders scan targets by ascending displayType.value, which sets the order of result groups.
     */
    private class SortKeyComparator : Comparator<DataType> {
        override fun compare(o1: DataType, o2: DataType): Int {
            return compareValues(o1.displayType.value, o2.displayType.value)
        }
    }

    /**
     * Walks the sorted targets and keeps results whose type equals the target's tag, skipping
     * empty groups. It builds one item per display style and returns the items with their summed
     * size. If building an item throws, for example on a null iconRes, that group is dropped and
     * its size is not counted.
     */
    fun buildResultGroups(items: List<ScannedResult>): Pair<List<ResultItem>, Long> {
        val resultItems = mutableListOf<ResultItem>()
        var totalSize = 0L

        getScanner().getScanTargets().sortedWith(SortKeyComparator()).forEach { target ->
            val groupType = target.tag
            val filesOfType = items.filter { it.type == groupType }
            if (filesOfType.isEmpty()) return@forEach

            val groupSize = filesOfType.totalSize()

            val resources = ResourcesHook.wrapResources(appContext.resources)
            val title = resources.getString(target.category.nameRes)

            try {
                val item = when (target.displayType) {
                    ItemStyle.NORMAL -> NormalViewItem(
                        title,
                        target.category.hintRes,
                        filesOfType.toMutableList(),
                        target.tag,
                        target.layout,
                        target.category.iconRes!!
                    )

                    ItemStyle.TRASH -> TrashItem(
                        title,
                        target.category.hintRes,
                        target.tag,
                        target.category.iconRes!!,
                        groupSize
                    )

                    ItemStyle.TILE -> TileViewItem(
                        title, target.category.hintRes, filesOfType, target.tag, target.layout
                    )
                }

                resultItems.add(item)
                totalSize += groupSize
            } catch (_: Exception) {
            }
        }

        return Pair(resultItems, totalSize)
    }

    /**
     * Loads the rows of the given type, then deletes the files through the scanner while the rows
     * are removed from the database. It waits for the deletion and a 7-second minimum delay.
     */
    fun deleteTrash(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val minimumScanJob = async {
                delay(7000)
            }
            val itemsToScan = scanRepository.findByType(type)
            val deleteJob = async { getScanner().deleteItems(itemsToScan) }
            scanRepository.delete(itemsToScan)
            deleteJob.await()
            minimumScanJob.await()
        }
    }

    companion object
}
