/*
 * Room access to the results table: reads come either as LiveData that re-emits when the table
 * changes or as blocking lists, alongside inserts, deletes and is_selected updates. Selection is
 * an integer flag filtered as 1 or 0.
 */
package jalrorel.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal

@Dao
interface ScannedResultDao {

    // Fetch all results
    @Query("SELECT * FROM results")
    fun getAll(): LiveData<List<ScannedResult>>

    /**
     * Plain, non-suspending Room methods throw if called on the main thread unless the database
     * allows main-thread queries.
     */
    @Query("DELETE FROM results")
    fun deleteAll()

    /**
     * Rows are matched by the entity's primary key; entities with no matching row change nothing.
     */
    @Delete
    fun delete(vararg results: ScannedResult)

    // Fetch results by type
    @Query("SELECT * FROM results WHERE type = :type")
    fun observeAllByType(type: String): LiveData<List<ScannedResult>>

    /**
     * Blocking twin of observeAllByType with the same SQL, giving one snapshot.
     */
    @Query("SELECT * FROM results WHERE type = :type")
    fun findByType(type: String): List<ScannedResult>

    @Query("SELECT * FROM results WHERE type = :type AND is_selected = 1")
    fun findSelectedByType(type: String): List<ScannedResult>

    @Query("SELECT * FROM results WHERE type = :type AND is_selected = 1")
    fun observeSelectedByType(type: String): LiveData<List<ScannedResult>>

    /**
     * Room maps result columns onto ScannedResultMinimal fields by name.
     */
    @Query("SELECT * FROM results WHERE type = :type AND is_selected = 1")
    fun observeSelectedMinimalByType(type: String): LiveData<List<ScannedResultMinimal>>

    /**
     * Only id, is_selected and local_path are read for each row of the type.
     */
    @Query("SELECT id, is_selected, local_path FROM results WHERE type = :type")
    fun findSnapshotByType(type: String): List<ScannedResult>

    @Query("DELETE FROM results WHERE type = :type")
    fun deleteByType(type: String)

    /**
     * With the is_selected = 1 queries this splits a type's rows in two when the flag holds only 0
     * or 1.
     */
    @Query("SELECT * FROM results WHERE type = :type AND is_selected = 0")
    fun observeUnselectedByType(type: String): LiveData<List<ScannedResult>>

    @Query("SELECT * FROM results WHERE type = :type")
    fun observeMinimalByType(type: String): LiveData<List<ScannedResultMinimal>>

    @Query("SELECT * FROM results WHERE type = :type AND is_selected = 0")
    fun observeUnselectedMinimalByType(type: String): LiveData<List<ScannedResultMinimal>>


    // Insert operations
    @Insert
    fun insert(vararg results: ScannedResult)


    // Update the selection state by type
    @Query("UPDATE results SET is_selected = :selected WHERE type = :type")
    fun setSelected(type: String, selected: Int)

    // Update the selection state by ids
    @Query("UPDATE results SET is_selected = :selected WHERE id in (:itemIds)")
    fun setSelectedByIds(itemIds: List<Int>, selected: Int)



}
