/*
 * Exposes scanned results stored through ScanRepository, filtered by a (type, orderBy) pair held
 * in filter. Calling filterByType is what starts loading: it clears the selection for that type
 * and posts the new pair, which makes both results and minimalResults switch to fresh repository
 * queries. Selection changes and getData run in viewModelScope on the IO dispatcher, so they
 * return before the write or read finishes. getSelectedResults reads the last value of results,
 * which switchMap only fills while something observes results.
 */
package app.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.rc.features.quadalia.base.database.ScannedResultDatabase
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal
import app.core.AppInfoFactory
import media.source.DataType
import app.config.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.distinctUntilChanged
import jalrorel.dao.ScanRepository

class DetailViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: ScanRepository

    // first = type, second = orderBy
    private val filter: MutableLiveData<Pair<String, String>> = MutableLiveData()

    private val results: LiveData<List<ScannedResult>>
    private val minimalResults: LiveData<List<ScannedResultMinimal>>
    private val preview: AppInfo?

    var items: List<ScannedResult> = listOf()

    init {
        val scannedResultDao = ScannedResultDatabase.getDatabase(application).getScannedResultDao()

        repository = ScanRepository(scannedResultDao)

        // Each new filter pair swaps in a new repository query, and the previous source stops
        // being observed, so only the latest type and order reach observers.
        minimalResults = filter.switchMap { loadMinimalResults(it).distinctUntilChanged() }
        results = filter.switchMap { loadResults(it) }

        preview = AppInfoFactory(application).create()
    }

    private fun clearSelection(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateSelection(type, false)
        }
    }

    private fun loadMinimalResults(pair: Pair<String, String>): LiveData<List<ScannedResultMinimal>> {
        val type = pair.first
        val orderBy = pair.second
        // "bigFirst" sorts the rows by size, biggest first; any other orderBy keeps the stored
        // order, so unknown values still load a list.
        return when (orderBy) {
            "date" -> repository.observeMinimalByType(type)
            "bigFirst" -> repository.observeMinimalByType(type).map { list -> list.sortedByDescending { it.size } }
            else -> repository.observeMinimalByType(type)
        }
    }

    /**
     * Mirrors loadMinimalResults for full rows; for example, ("photo", "bigFirst") with sizes 5,
     * 20 and 10 emits them as 20, 10, 5.
     */
    private fun loadResults(pair: Pair<String, String>): LiveData<List<ScannedResult>> {
        val type = pair.first
        val orderBy = pair.second
        return when (orderBy) {
            "date" -> repository.observeAllByType(type)
            "bigFirst" -> repository.observeAllByType(type).map { list -> list.sortedByDescending { it.size } }
            else -> repository.observeAllByType(type)
        }
    }

    /**
     * The item's own isChecked becomes the stored state, so the caller sets the flag before
     * calling.
     */
    fun selectItem(item: ScannedResultMinimal) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateSelectionByIds(listOf(item), item.isChecked)
        }
    }

    fun selectGroup(items: List<ScannedResultMinimal>, checked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateSelectionByIds(items, checked)
        }
    }

    /**
     * Runs clearSelection first so switching filters starts with nothing checked for that type;
     * postValue hands the pair to the main thread, where the switchMaps react.
     */
    fun filterByType(type: String, orderBy:String) {
        clearSelection(type)
        viewModelScope.launch(Dispatchers.IO) {
            filter.postValue(Pair(type, orderBy))
        }
    }

    fun getResults(): LiveData<List<ScannedResult>> {
        return results
    }

    fun getMinimalResults(): LiveData<List<ScannedResultMinimal>> {
        return minimalResults
    }

    /**
     * The selected rows among the results last loaded for the current filter.
     */
    fun getSelectedResults(): List<ScannedResult> {
        return results.value.orEmpty().filter { it.isChecked }
    }

    fun getPreview(): AppInfo? {
        return preview
    }

    /**
     * Fills items once findByType returns, keyed by the type's tag; reading items before then
     * still gives the previous list.
     */
    fun getData(type: DataType) {
        viewModelScope.launch(Dispatchers.IO) {
            items = repository.findByType(type.tag)
        }

    }

    /**
     * Sets the checked state for every row of the type in one repository call.
     */
    fun selectAll(type: String, checked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateSelection(type, checked)
        }
    }
}
