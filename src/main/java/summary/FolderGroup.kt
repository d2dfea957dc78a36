package summary

import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import media.source.DataType

/**
 * The files one scan found for one data type, with their count and total size.
 */
data class FolderGroup(
    val dataType: DataType,
    val count: Int,
    val size: Long,
    val results: List<ScannedResult>
)
