/*
 * Scans shared storage for files that belong to the categories of a Remover configuration, groups
 * the matches per DataType into FolderGroup summaries and can delete them. Subclasses supply the
 * package name and the Remover, and every scan reads its targets from that Remover. A count call
 * (countFiles or countInternalFiles) stores totalFiles, and later file-walk scans report their
 * percentage against it, so the count should run before scanAll. scanAll walks the file system and
 * reports progress through a ProgressListener, while scanAllByMediaStore queries MediaStore with
 * no progress reporting. In both, the MediaFileModule configuration takes a separate path from the
 * one used for every other Remover.
 */
package app.scan

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import summary.FolderGroup
import media.source.DataType
import media.source.Remover
import media.source.ScanMode
import media.MediaTypes
import java.io.File
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive
import listener.ProgressListener
import quadalia.MediaFileModule

abstract class BaseRemoverService {

    /**
     * Root of shared storage; each DataType path segment is appended to it to form the directory
     * to walk.
     */
    private val externalStoragePath =
        Environment.getExternalStorageDirectory().absolutePath

    abstract fun getPackageName(): String
    abstract fun getScanConfig(): Remover

    /**
     * Progress counters shared by updateProgress and the scans; scanAll resets these but not
     * totalFiles, which only the count methods set.
     */
    private var unusedCount = 0
    private var totalFiles = 0
    private var scannedFiles = 0
    private var scannedBytes = 0L

    /**
     * Rounded share of done in total, e.g. done 3 of total 8 gives 37.5, which rounds to 38.
     */
    private fun percentOf(total: Int, done: Int): Int =
        (done.toFloat() / total * 100).roundToInt()


    /**
     * Returns true only when the path contains none of the keywords, e.g. keyword "Download"
     * rejects "/storage/emulated/0/Download/a.jpg"; an empty list allows every path.
     */
    private fun isPathAllowed(path: String, excluded: List<String>): Boolean {
        return excluded.none { keyword ->
            path.contains(keyword)
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * is reported here as not enabled.
     */
    fun isAppEnabled(packageManager: PackageManager): Boolean {
        return try {
            packageManager.getApplicationInfo(getPackageName(), 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun getScanTargets(): List<DataType> = getScanConfig().sources

    /**
     * Stores the sum in totalFiles so updateProgress has a denominator for the scanFiles pass that
     * follows.
     */
    fun countFiles(listPath: List<DataType>): Int {
        totalFiles = 0
        totalFiles = listPath.sumOf { d ->
            countFilesInPath(d)
        }
        return totalFiles
    }

    /**
     * Counts every file under the storage root, skipping the same directories that
     * scanInternalStorage skips, so its total matches the files that scan visits; the result also
     * goes into totalFiles.
     */
    suspend fun countInternalFiles(context: Context): Int {
        var totalFiles = 0
        this.totalFiles = 0
        val path = context.getExternalFilesDir(null)
        // climb from the app's external files dir up to the storage root
        var pathFile = path?.parentFile?.parentFile?.parentFile?.parentFile
        val excludeList = arrayListOf<String>()
        val includeFilesList = arrayListOf<String>()
        // The configured paths act here as exclusion keywords, not as scan roots.
        for (req in getScanConfig().sources) {
            for (c in req.path) {
                if (!excludeList.contains(c)) {
                    excludeList.add(c)
                }
            }
            for (s in req.extensions) {
                if (!includeFilesList.contains(s)) {
                    includeFilesList.add(s)
                }
            }
        }
        if (pathFile != null && pathFile.isDirectory) {
            if (!pathFile.exists()) return totalFiles
            if (!pathFile.isDirectory) return totalFiles
            val dirList = LinkedList<File>()
            dirList.add(pathFile)
            // Breadth-first walk: directories are queued at the tail and taken from the head, so
            // each level is finished before the next.
            while (dirList.isNotEmpty()) {
                pathFile = dirList.removeAt(0)
                if (!pathFile.exists()) continue
                // Skips every directory whose path contains "/Android", including the app-specific
                // data folders.
                if (pathFile.path.contains("/Android")) continue
                if (excludeList.any { pathFile.path.contains(it) }) continue
                // listFiles returns null for unreadable directories; those are skipped rather than
                // failing the count.
                val fileList = pathFile.listFiles() ?: continue
                if (fileList.isEmpty()) continue
                fileList.forEach { file ->
                    if (file.isDirectory) {
                        dirList.add(file)
                    } else {
                        totalFiles++
                    }
                }
            }
        }
        this.totalFiles = totalFiles
        return totalFiles
    }

    /**
     * Counts every entry File.walk visits under each path segment, directories included along with
     * the starting directory itself, so the number can exceed the files scanFiles later records.
     */
    private fun countFilesInPath(req: DataType): Int {
        var totalFiles = 0
        req.path.forEach { s ->
            val df = File(externalStoragePath + File.separator + s)
            val fileList = df.walk()
            fileList.forEach { _ -> totalFiles++ }
        }
        return totalFiles
    }

    suspend fun scanAll(context: Context, progress: ProgressListener): List<FolderGroup> {
        val result = arrayListOf<FolderGroup>()
        unusedCount = 0
        scannedBytes = 0
        scannedFiles = 0
        // The MediaFileModule configuration uses a whole-storage walk; every other Remover walks
        // only its own target paths.
        if (getScanConfig() == MediaFileModule) {

            // Returns early with an empty list when the configuration has no sources, because
            // there would be nothing to group.
            if (getScanConfig().sources.isEmpty()) {
                return result
            }
            result.addAll(scanInternalStorage(context, progress))
            return result
        } else {
            for (f in getScanTargets()) {
                result += scanFiles(f, progress)
            }
        }
        return result
    }

    suspend fun scanAllByMediaStore(context: Context): List<FolderGroup> {
        val result = arrayListOf<FolderGroup>()
        if (getScanConfig() == MediaFileModule) {
            result.addAll(scanMediaFileWithExcludePath(context))
            return result
        } else {
            for (f in getScanTargets()) {
                result += scanByMediaStore(context, f)
            }
        }
        return result
    }

    /**
     * Queries MediaStore for rows whose path contains one of the target's path segments and that
     * have one of its extensions, then removes duplicates and totals their size.
     */
    private suspend fun scanByMediaStore(
        context: Context,
        f: DataType
    ): FolderGroup {
        val defaultRM: ArrayList<ScannedResult> = arrayListOf()
        var defaultCount = 0
        var defaultSize: Long = 0
        try {
            // A target with no content URI yields an empty group with count 0 and size 0.
            val uri = f.contentUri ?: return FolderGroup(f, defaultCount, defaultSize, defaultRM)
            val images = queryMediaStore(
                context, uri, MediaTypes.IMAGES.columns, f
            )
            Log.d(TAG, "MediaStoreSummary ${f.tag} : ${images.size}")
            for (i in images) {
                // contains relies on ScannedResult equality, and because it is a linear search the
                // deduplication costs quadratic time on large result sets.
                if (!defaultRM.contains(i)) {
                    defaultRM.add(i)
                    defaultSize += i.size
                } else {
                    Log.d(TAG, "MediaStore, Found Duplicate: $i")
                }
            }
            defaultCount = defaultRM.size
            Log.d(TAG, "MediaStoreSummary Count: $defaultCount")
            Log.d(TAG, "MediaStoreSummary Size: $defaultSize")
        } catch (e: CancellationException) {
            Log.d(TAG, "Task cancelled")
        } catch (e: Exception) {
            Log.d(TAG, "Got exception")
            e.printStackTrace()
        }
        return FolderGroup(f, defaultCount, defaultSize, defaultRM)
    }

    /**
     * Same as scanByMediaStore, except the query returns every row of the content URI with no path
     * or extension filter; scanMediaFileWithExcludePath filters by path afterwards.
     */
    private suspend fun scanByMediaStoreWithExcludePath(
        context: Context,
        f: DataType
    ): FolderGroup {
        val defaultRM: ArrayList<ScannedResult> = arrayListOf()
        var defaultCount = 0
        var defaultSize: Long = 0
        try {
            val uri = f.contentUri ?: return FolderGroup(f, defaultCount, defaultSize, defaultRM)
            val images = queryAllMediaStore(
                context, uri, MediaTypes.IMAGES.columns, f
            )
            for (i in images) {
                if (!defaultRM.contains(i)) {
                    defaultRM.add(i)
                    defaultSize += i.size
                } else {
                    Log.d(TAG, "MediaStore, Found Duplicate: $i")
                }
            }
            defaultCount = defaultRM.size
            Log.d(TAG, "MediaStoreSummary Count: $defaultCount")
            Log.d(TAG, "MediaStoreSummary Size: $defaultSize")
        } catch (e: CancellationException) {
            Log.d(TAG, "Task cancelled")
        } catch (e: Exception) {
            Log.d(TAG, "Got exception")
            e.printStackTrace()
        }
        return FolderGroup(f, defaultCount, defaultSize, defaultRM)
    }

    /**
     * Runs in two passes: first the unfiltered MediaStore results for each target, then a second
     * pass that drops results whose path contains any of that target's path keywords.
     */
    private suspend fun scanMediaFileWithExcludePath(context: Context): List<FolderGroup> {
        val result = mutableListOf<FolderGroup>()
        val defaultRM: MutableList<FolderGroup> = mutableListOf()

        //first, scan media store
        for (f in getScanTargets()) {
            defaultRM += scanByMediaStoreWithExcludePath(context, f)
        }

        //second, exclude path
        for (r in defaultRM) {
            val group = ArrayList<ScannedResult>()
            for (file in r.results) {
                if (isPathAllowed(file.path, r.dataType.path)) {
                    group += file
                }
            }

            // Count and size are recomputed from the filtered list, because the totals from the
            // first pass still include the excluded files.
            result += FolderGroup(r.dataType, group.count(), group.sumOf { it.size }, group)
        }

        return result
    }

    /**
     * Walks each path segment of the target below the storage root and records the matching files,
     * with one updateProgress call per match.
     */
    private suspend fun scanFiles(
        f: DataType,
        progress: ProgressListener
    ): FolderGroup {
        val defaultRM: ArrayList<ScannedResult> = arrayListOf()
        var defaultCount = 0
        var defaultSize: Long = 0
        f.path.forEach { s ->
            val df = File(externalStoragePath + File.separator + s)
            // With no extensions configured, every regular file under the path matches, whatever
            // the filter mode.
            if (f.extensions.isEmpty()) {
                val fileList = df.walk()
                fileList.forEach { dir ->
                    if (dir.isFile) {
                        defaultSize += dir.length()
                        defaultCount++
                        updateProgress(
                            dir.length(), progress
                        )
                        defaultRM.add(
                            ScannedResultFactory.createScannedResult(
                                dir, f
                            )
                        )
                    }
                }
            } else {
                // NORMAL keeps entries whose extension is listed, and EXCLUDE_FILE_TYPE keeps
                // files whose extension is not listed; any other mode records nothing for that
                // path.
                when (f.filterType) {
                    ScanMode.NORMAL -> {
                        val fileList = df.walk()
                        fileList.forEach { dir ->
                            if (f.extensions.contains(
                                    dir.extension.lowercase(Locale.getDefault())
                                )
                            ) {
                                defaultSize += dir.length()
                                defaultCount++
                                updateProgress(
                                    dir.length(),
                                    progress
                                )
                                defaultRM.add(
                                    ScannedResultFactory.createScannedResult(
                                        dir,
                                        f
                                    )
                                )
                            }
                        }
                    }
                    ScanMode.EXCLUDE_FILE_TYPE -> {
                        val fileList = df.walk()
                        fileList.forEach { dir ->
                            if (!f.extensions.contains(
                                    dir.extension.lowercase(Locale.getDefault())
                                ) && dir.isFile
                            ) {
                                defaultSize += dir.length()
                                defaultCount++
                                updateProgress(
                                    dir.length(),
                                    progress
                                )
                                defaultRM.add(
                                    ScannedResultFactory.createScannedResult(
                                        dir,
                                        f
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        return FolderGroup(f, defaultCount, defaultSize, defaultRM)
    }

    /**
     * Runs one LIKE query per path segment, so a row that matches two segments is returned twice;
     * scanByMediaStore removes such duplicates.
     */
    private suspend fun queryMediaStore(
        context: Context,
        URI: Uri,
        columns: Array<String>,
        f: DataType
    ): List<ScannedResult> {
        val resultList = arrayListOf<ScannedResult>()
        resultList.clear()
        for (s in f.path) {
            val resultListSon = arrayListOf<ScannedResult>()
            Log.d(TAG, "ScanType: $s")
            val cursor =
                context.contentResolver.query(
                    URI, columns, columns[0] + " like ? ", arrayOf("%$s%"), null
                )
            if (cursor != null) {
                // On an empty cursor, moveToFirst leaves it after the last row, so the loop body
                // never runs.
                cursor.moveToFirst()
                resultListSon.clear()
                while (!cursor.isAfterLast) {
                    // Throws CancellationException when the coroutine is cancelled, which stops
                    // the query between rows.
                    coroutineContext.ensureActive()
                    val path = cursor.getString(cursor.getColumnIndex(columns[0]))
                    val fileGet = File(path)
                    // Size and modification time come from the file on disk, not from MediaStore
                    // columns.
                    val size = fileGet.length()
                    val date = fileGet.lastModified()
                    val extension = fileGet.extension
                    Log.d(TAG, "MediaStore extension: $extension")
                    val imageId = cursor.getString(cursor.getColumnIndex(columns[3]))
                    val imageUri = Uri.withAppendedPath(URI, "$imageId").toString()
                    val name = File(path).name
                    val type = f.tag
                    val ageRange = ScannedResultFactory.getAgeRange(date).name
                    val sizeRange = ScannedResultFactory.getSizeRange(size).name
                    val item =
                        ScannedResult(0, path, imageUri, name, date, size, type, ageRange, sizeRange)
                    // The extension is lowercased before comparing, as in the file walk.
                    if (f.extensions.contains(extension.lowercase(Locale.getDefault()))) {
                        resultListSon.add(item)
                    }
                    Log.d(TAG, "MediaStore scan type: ${f.extensions}")
                    Log.d(TAG, "MediaStore: $item")
                    cursor.moveToNext()
                }
                resultList.addAll(resultListSon)
            }
            cursor?.close()
        }

        return resultList
    }


    /**
     * Same row mapping as queryMediaStore, but with no selection and no extension check, so every
     * row of the URI becomes a result tagged with this target.
     */
    private suspend fun queryAllMediaStore(
        context: Context,
        URI: Uri,
        columns: Array<String>,
        f: DataType
    ): List<ScannedResult> {
        val resultList = arrayListOf<ScannedResult>()
        resultList.clear()

        val resultListSon = arrayListOf<ScannedResult>()

        val cursor =
            context.contentResolver.query(
                URI, columns, null, null, null
            )
        if (cursor != null) {
            cursor.moveToFirst()
            resultListSon.clear()
            while (!cursor.isAfterLast) {
                coroutineContext.ensureActive()
                val path = cursor.getString(cursor.getColumnIndex(columns[0]))
                val fileGet = File(path)
                val size = fileGet.length()
                val date = fileGet.lastModified()
                val extension = fileGet.extension
                Log.d(TAG, "MediaStore extension: $extension")
                val imageId = cursor.getString(cursor.getColumnIndex(columns[3]))
                val imageUri = Uri.withAppendedPath(URI, "$imageId").toString()
                val name = File(path).name
                val type = f.tag
                val ageRange = ScannedResultFactory.getAgeRange(date).name
                val sizeRange = ScannedResultFactory.getSizeRange(size).name
                val item =
                    ScannedResult(0, path, imageUri, name, date, size, type, ageRange, sizeRange)
                resultListSon.add(item)
                Log.d(TAG, "MediaStore scan type: ${f.extensions}")
                Log.d(TAG, "MediaStore: $item")
                cursor.moveToNext()
            }
            resultList.addAll(resultListSon)
        }
        cursor?.close()

        return resultList
    }

    /**
     * Walks the whole storage tree breadth-first, classifies each writable file whose extension is
     * configured by any target, then splits the matches into one FolderGroup per target by tag.
     */
    private suspend fun scanInternalStorage(context: Context, progress: ProgressListener): List<FolderGroup> {
        var summaryScanResult: FolderGroup
        val rs = arrayListOf<ScannedResult>()
        val rss = arrayListOf<FolderGroup>()
        var rsSize = 0L
        val path = context.getExternalFilesDir(null)
        // climb from the app's external files dir up to the storage root
        var pathFile = path?.parentFile?.parentFile?.parentFile?.parentFile

        // Path keywords from all targets are merged without duplicates and used to skip
        // directories during the walk.
        val excludeList = arrayListOf<String>()
        val includeFilesList = arrayListOf<String>()

        for (selectionItem in getScanTargets()) {
            for (s in selectionItem.path) {
                if (!excludeList.contains(s)) {
                    excludeList.add(s)
                }
            }

            for (s in selectionItem.extensions) {
                if (!includeFilesList.contains(s)) {
                    includeFilesList.add(s)
                }
            }
        }


        if (pathFile != null && pathFile.isDirectory) {
            if (!pathFile.exists()) {
                return emptyList()
            }
            if (!pathFile.isDirectory) {
                return emptyList()
            }
            val dirList = LinkedList<File>()
            dirList.add(pathFile)
            var currentFilesCount = 0
            while (!dirList.isEmpty()) {
                pathFile = dirList.removeAt(0)
                if (!pathFile.exists()) {
                    continue
                }
                if (pathFile.path.contains("/Android")) {
                    continue
                }
                // A directory whose path contains any configured keyword is skipped together with
                // its whole subtree, because its children are never queued.
                if (excludeList.any { pathFile.path.contains(it) }) continue
                val fileList = pathFile.listFiles()
                if (fileList != null) {
                    if (fileList.isEmpty()) {
                        continue
                    }

                    for (file in fileList) {
                        if (!file.isDirectory) {
                            // Only writable files count toward progress or results; read-only
                            // files are passed over.
                            if (file.canWrite()) {
                                // Progress is reported before the increment, so each value is the
                                // share finished before this file, measured against totalFiles
                                // from countInternalFiles.
                                progress.onPercentChanged(percentOf(totalFiles, currentFilesCount))
                                currentFilesCount++
                                if (includeFilesList.contains(file.extension)) {
                                    // The factory picks the type from all targets; rsSize and the
                                    // listener receive running totals across every category.
                                    val scannedResult = ScannedResultFactory.createScannedResultForTypes(file, getScanTargets()).apply {
                                        rsSize += size
                                    }
                                    rs.add(scannedResult)
                                    progress.onSizeChanged(rsSize)
                                    progress.onCountChanged(rs.count())
                                }
                            }
                        }

                        if (file.isDirectory) {
                            dirList.add(file)
                        }
                    }
                }
            }
        }
        Log.d(TAG, "Finish Scan internal")

        // Each result lands in the group whose tag equals its type; a result whose type matches no
        // target tag appears in no group.
        for (f in getScanTargets()) {
            val defaultRM = rs.filter {
                it.type == f.tag
            }
            summaryScanResult = FolderGroup(
                f,
                defaultRM.count(),
                defaultRM.sumOf { it.size },
                ArrayList(defaultRM)
            )
            rss.add(summaryScanResult)
        }
        Log.d(TAG, "Finish Create SummaryScanResult")

        return rss
    }

    /**
     * Adds one file of the given size to the shared counters and pushes all three values to the
     * listener.
     */
    private fun updateProgress(bytes: Long, progress: ProgressListener) {
        scannedBytes += bytes
        scannedFiles++
        progress.onPercentChanged(percentOf(totalFiles, scannedFiles))
        progress.onCountChanged(scannedFiles)
        progress.onSizeChanged(scannedBytes)
    }

    /**
     * Returns the bytes freed, reading each length before deleting because a deleted file reports
     * length 0; paths that no longer exist are skipped.
     */
    fun deleteItems(items: List<ScannedResult>): Long {
        var spaceCleared: Long = 0
        for (ML in items) {
            val cFile = File(ML.path)
            if (cFile.exists()) {
                spaceCleared += cFile.length()
                cFile.delete()
            }
        }
        return spaceCleared
    }

    companion object {
        private const val TAG = "RemoverService"
    }
}
