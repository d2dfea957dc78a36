package jalrorel.dao

import androidx.lifecycle.LiveData
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal

class ScanRepository(private val dao: ScannedResultDao) {

    /**
     * Created once with the repository, so all observers share this single LiveData.
     */
    val allResults: LiveData<List<ScannedResult>> = dao.getAll()

    /**
     * Spreads the list into the DAO's vararg. An empty list inserts nothing.
     */
    suspend fun insert(results: List<ScannedResult>) {
        dao.insert(*results.toTypedArray())
    }

    fun observeMinimalByType(type: String): LiveData<List<ScannedResultMinimal>> {
        return dao.observeMinimalByType(type)
    }

    /**
     * Observe results by Result type
     */
    fun observeAllByType(type: String): LiveData<List<ScannedResult>> {
        return dao.observeAllByType(type)
    }

    /**
     * Blocking, like findSnapshotByType below, so callers run it off the main thread.
     */
    fun findByType(type: String): List<ScannedResult> {
        return dao.findByType(type)
    }

    /**
     * The rows of a type the user ticked; blocking like findByType.
     */
    fun findSelectedByType(type: String): List<ScannedResult> {
        return dao.findSelectedByType(type)
    }

    /**
     * true observes rows with is_selected = 1, false observes rows with 0.
     */
    fun observeByTypeAndSelection(type: String, selected: Boolean): LiveData<List<ScannedResult>> {
        return if (selected)
            dao.observeSelectedByType(type)
        else
            dao.observeUnselectedByType(type)
    }

    fun observeMinimalByTypeAndSelection(type: String, selected: Boolean): LiveData<List<ScannedResultMinimal>> {
        return if (selected)
            dao.observeSelectedMinimalByType(type)
        else
            dao.observeUnselectedMinimalByType(type)
    }

    fun findSnapshotByType(type: String): List<ScannedResult> {
        return dao.findSnapshotByType(type)
    }

    /**
     * Delete all results by Result type
     */
    suspend fun deleteByType(resultType: String) {
        dao.deleteByType(resultType)
    }

    /**
     * Delete results by list
     */
    suspend fun delete(list: List<ScannedResult>) {
        dao.delete(*list.toTypedArray())
    }

    /**
     * Update the selection value of all results of a type
     */
    suspend fun updateSelection(resultType: String, selected: Boolean) {
        // Maps the Boolean to the 1/0 value that the selection queries compare against.
        dao.setSelected(resultType, if (selected) 1 else 0)
    }

    /**
     * Update the selection of the given results by id, in chunks of 500
     */
    suspend fun updateSelectionByIds(resultList: List<ScannedResultMinimal>, selected: Boolean) {
        // Splits the ids so each IN list stays under SQLite's bound-parameter limit. For example,
        // 1,234 ids give updates of 500, 500 and 234. An empty list runs no update.
        resultList.map { it.id }.chunked(500).forEach {
            dao.setSelectedByIds(it, if (selected) 1 else 0)
        }
    }

    /**
     * Delete all data
     */
    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
