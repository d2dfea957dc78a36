/*
 * Builds ScannedResult records from files with id 0, sorting each file's age since last
 * modification and its size into FileRange buckets whose names are stored as group strings.
 * createScannedResult uses the given type, while createScannedResultForTypes takes the first type
 * whose extensions contain the file's extension and falls back to the DOCUMENT tag.
 */
package app.scan

import androidx.core.net.toUri
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import app.mediaview.FileRange
import media.source.DataType
import quadalia.MediaFileType
import org.joda.time.Days
import org.joda.time.Instant
import java.io.File

//从文件创建扫描结果，ID 设为 0
object ScannedResultFactory {

    fun getAgeRange(timestamp: Long): FileRange {
        // Counts whole days from the timestamp to now; e.g. a file modified 10 days ago falls in
        // 8..30, giving WITHIN_ONE_MONTH. A future timestamp gives negative days and reaches the
        // else branch.
        val days = Days.daysBetween(Instant(timestamp), Instant()).days
        return when {
            days == 0 ->FileRange.TODAY
            days in 1..7 -> FileRange.WITHIN_A_WEEK
            days in 8..30 -> FileRange.WITHIN_ONE_MONTH
            days in 31..182 -> FileRange.WITHIN_HALF_A_YEAR
            else -> FileRange.MORE_THAN_HALF_A_YEAR
        }
    }

    fun getSizeRange(size: Long): FileRange {
        // Division is in doubles, so the bounds are inclusive: 1,048,576 bytes is exactly 1.0 and
        // gives ONE_MB, while one byte more gives TWENTY_MB.
        val sizeInMB = size / 1024.0 / 1024.0
        return when {
            sizeInMB <= 1 -> FileRange.ONE_MB
            sizeInMB <= 20 -> FileRange.TWENTY_MB
            sizeInMB <= 50 -> FileRange.FIFTY_MB
            sizeInMB <= 100 -> FileRange.A_HUNDRED_MB
            else -> FileRange.MORE_THAN_A_HUNDRED_MB
        }
    }

    fun createScannedResult(
        file: File,
        type: DataType
    ): ScannedResult {
        val size = file.length()

        val ageRange = getAgeRange(file.lastModified())
        val sizeRange = getSizeRange(size)

        return ScannedResult(
            id = 0,
            path = file.path,
            uri = file.toUri().toString(),
            name = file.name,
            lastModified = file.lastModified(),
            size = size,
            type = type.tag,
            dateGroupType = ageRange.name,
            sizeGroupType = sizeRange.name
        )
    }

    fun createScannedResultForTypes(
        file: File,
        typeList: List<DataType>
    ): ScannedResult {
        val size = file.length()

        val ageRange = getAgeRange(file.lastModified())
        val sizeRange = getSizeRange(size)
        // file.extension is the text after the last dot, or empty if there is none.
        val matchedType = typeList.firstOrNull { file.extension in it.extensions }
        val typeId = matchedType?.tag ?: MediaFileType.DOCUMENT.tag

        return ScannedResult(
            id = 0,
            path = file.path,
            uri = file.toUri().toString(),
            name = file.name,
            lastModified = file.lastModified(),
            size = size,
            type = typeId,
            dateGroupType = ageRange.name,
            sizeGroupType = sizeRange.name
        )
    }
}
