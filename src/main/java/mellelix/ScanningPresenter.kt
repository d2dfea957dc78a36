/*
 * Finds duplicate or similar images in the list given to setImages and reports the groups and
 * progress to a ScanView. When PDRMainActivity.similarityThreshold is 100, files are grouped by
 * their MD5 digest; otherwise each image is shrunk to a 32x32 thumbnail and compared pixel by
 * pixel in batches that grow each round. Both paths fill the shared PDRMainActivity.scanResults
 * map and update the running duplicate count and byte total. The progress shown is the lower of
 * the real per-image progress and a timed counter. When it reaches 100, finishScan drops
 * one-member groups and reports the result. stop and detach cancel the single coroutine scope that
 * both background jobs use.
 */
package mellelix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.rc.features.photoduplicateremover.start.PDRMainActivity
import com.rc.features.photoduplicateremover.utils.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ImageItem
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.abs
import kotlin.math.min

class ScanningPresenter(view: ScanView?) : ScanPresenter {
    /**
     * The scope is cancelled before scanResults is cleared, so no background step can add to the
     * map after it has been emptied.
     */
    override fun stop() {
        // Cancel any running coroutines
        scope.cancel()
        
        PDRMainActivity.scanResults.clear()
        // Whole seconds since the presenter was built, using integer division: 7500 ms gives 7.
        val timeElapsed = (System.currentTimeMillis() - startTime) / 1000
        view?.showScanStatus(images.size, timeElapsed.toInt())
        view?.finishScan()
    }

    /**
     * scanProgress is the timed counter (0..100) advanced by startArtificialDelay; delayProgress
     * below is the real percentage of images processed.
     */
    private var scanProgress = 0
    private var delayProgress = 0
    /**
     * Split into STEP ticks of 70 ms each, so the displayed progress takes at least about seven
     * seconds to reach 100.
     */
    private val artificialDelayMs = 7000
    private var view: ScanView? = view
    private var images = ArrayList<ImageItem>()
    
    // Initialize coroutine scope with the default dispatcher for background work
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Compares downscaled thumbnails in growing batches to find similar images.
     */
    private fun scanSimilar() {
        if (images.isEmpty()) {
            view?.showNoImages()
        }

        PDRMainActivity.scanResults.clear()

        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        options.inSampleSize = 8

        var imageProgress = 1
        // The first batch ends at 5% of the images, never below index 1. With 100 images it ends
        // at index 5.
        var endIndex = maxOf((images.size * 0.05).toInt(), 1)

        // Launch coroutine to perform work in background
        scope.launch {
            // Thumbnails are decoded one image at a time. Once i reaches endIndex, every image up
            // to endIndex has channel data, so that batch can be compared.
            for (i in 0 until images.size) {
                val img = images[i]
                try {
                    decodeThumbnail(img, options)
                } catch (e: OutOfMemoryError) {
                    withContext(Dispatchers.Main) {
                        images.clear()
                        finishScan(isOOM = true)
                    }
                    return@launch
                }
                if (i == endIndex) {
                    // Compare images, and add to duplicates map if necessary
                    for (a in 0 until endIndex) {
                        // Images from earlier batches (a < imageProgress) are paired only with the
                        // new ones, so no pair is compared twice. With 100 images, the first batch
                        // pairs 0 with 1..5 and 1 with 2..5. The second batch (imageProgress 6,
                        // endIndex 10) pairs 0..5 with 6..10, and each of 6..9 with the later
                        // images up to 10.
                        for (b in (if (a < imageProgress) imageProgress else a + 1)..endIndex) {
                            if (matchesPixels(images[a], images[b])) {
                                addToGroup(images[a], images[b])
                            }
                        }
                    }

                    // Grow the batch, capped at the last image
                    if (endIndex + endIndex > images.size - 1) {
                        imageProgress = endIndex + 1
                        endIndex = images.size - 1
                    } else {
                        imageProgress = endIndex + 1
                        endIndex += endIndex
                    }
                }

                // Update the progress bar (switches to UI thread)
                withContext(Dispatchers.Main) {
                    // Percentage of images handled so far: i = 49 of 100 gives 50.
                    delayProgress = ((i + 1) * 100.0 / images.size.toFloat()).toInt()
                    reportProgress()
                }
            }
        }
    }

    private var duplicateCount = 0
    private var duplicateBytes = 0L
    private val startTime = System.currentTimeMillis()

    private fun updateButtons() {
        // true only when no duplicates were counted.
        val isSettingsEditable = duplicateCount == 0
        view?.showInterstitial(isSettingsEditable)
    }

    private fun removeSingletonGroups() {
        // Groups with fewer than two members are removed. scanDuplicates creates a group for every
        // distinct digest, so most groups hold a single file.
        val scanResultsIter = PDRMainActivity.scanResults.entries.iterator()
        while (scanResultsIter.hasNext()) {
            if (scanResultsIter.next().value.size <= 1) {
                scanResultsIter.remove()
            }
        }
    }

    /**
     * Updates the scan progress view and provides an estimate of the total
     */
    private suspend fun updateProgress(progress: Int) {
        // Switch back to the main thread, in order to update the UI
        withContext(Dispatchers.Main) {
            // Same percentage formula as in scanSimilar: progress 0 of 4 images gives 25.
            delayProgress = ((progress + 1) * 100.0 / images.size.toFloat()).toInt()
            reportProgress()
        }
    }

    private fun reportProgress() {
        // The scan finishes only when both the timed counter and the real progress are at 100,
        // whichever arrives last.
        val progress = min(delayProgress, scanProgress)

        view?.updateProgress(duplicateCount.toString(), UiUtils.formatFileSize(duplicateBytes), progress)

        if (progress == 100) {
            finishScan(isOOM = false)
        }
    }

    /**
     * Returns the file's MD5 as a hex string built through BigInteger, so leading zero digits are
     * dropped. Identical files still give identical strings. Returns null if MD5 is unavailable or
     * the file cannot be opened; a read error is rethrown unchecked.
     */
    private fun computeMd5(filePath: String): String? {
        val mdigest: MessageDigest
        try {
            mdigest = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            return null
        }

        val `is`: InputStream
        try {
            `is` = FileInputStream(filePath)
        } catch (e: FileNotFoundException) {
            return null
        }

        val buffer = ByteArray(1024)
        try {
            var read: Int
            // Reads 1 KB at a time until read stops returning a positive count (it returns -1 at
            // end of file).
            do {
                read = `is`.read(buffer)
                if (read > 0) {
                    mdigest.update(buffer, 0, read)
                }
            } while (read > 0)

            val md5sum = mdigest.digest()
            val bigInt = BigInteger(1, md5sum)
            return bigInt.toString(16)

        } catch (e: IOException) {
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            try {
                `is`.close()
            } catch (e: IOException) {
                // ignored
            }

        }
    }

    /**
     * Add two images to a user-visible duplicates group
     */
    private fun addToGroup(a: ImageItem, b: ImageItem) {
        // Only the first group containing a or b is looked at. If it holds just one of them, the
        // other joins and is counted once; if it holds both, nothing changes. If no group holds
        // either, a new group keyed by a's path is counted as two. For example, pairs (0,1) then
        // (1,2) give one group {0,1,2} with a count of 3.
        val scanResults = PDRMainActivity.scanResults
        var md5: String
        for (entry in scanResults.entries) {
            md5 = entry.key
            val dupes = entry.value

            if (dupes.contains(a) && !dupes.contains(b)) {
                scanResults[md5]!!.add(b)
                duplicateBytes += b.size
                duplicateCount += 1
                return
            } else if (!dupes.contains(a) && dupes.contains(b)) {
                scanResults[md5]!!.add(a)
                duplicateBytes += a.size
                duplicateCount += 1
                return
            } else if (dupes.contains(a) && dupes.contains(b)) {
                return
            }
        }
        // first duplicate found
        md5 = a.path
        scanResults[md5] = arrayListOf(a)
        scanResults[md5]!!.add(b)
        duplicateBytes += b.size + a.size
        duplicateCount += 2
    }

    /**
     * Maximum per-channel difference for two pixels to count as equal
     */
    private val COMPARISON_THRESHOLD = 24

    /**
     * Check for a match
     */
    private fun matchesPixels(a: ImageItem?, b: ImageItem?): Boolean {

        // Compare heights/widths
        if (a == null || b == null) return false
        // width and height hold the original dimensions from the bounds pass, so only images of
        // identical original size are compared.
        if (a.width != b.width || a.height != b.height) return false

        // Compare pixels
        val bytes = a.redChannel ?: return false
        if (b.redChannel == null) return false
        
        // At a similarityThreshold of 90, up to 10% of the 1024 thumbnail pixels may differ. The
        // limit is 102.4, so the 103rd differing pixel rejects the pair. Because of the else-if
        // chain, each pixel counts at most once even when several channels differ.
        val percentThreshold = (100 - PDRMainActivity.similarityThreshold).toDouble() / 100.0
        val threshold = bytes.size * percentThreshold
        var diff = 0
        for (i in a.redChannel!!.indices) {
            if (abs((a.redChannel!![i] - b.redChannel!![i]).toDouble()) > COMPARISON_THRESHOLD) {
                // Difference on red channel
                diff++
            } else if (abs((a.greenChannel!![i] - b.greenChannel!![i]).toDouble()) > COMPARISON_THRESHOLD) {
                // Difference on green channel
                diff++
            } else if (abs((a.blueChannel!![i] - b.blueChannel!![i]).toDouble()) > COMPARISON_THRESHOLD) {
                // Difference on blue channel
                diff++
            }

            if (diff >= threshold) return false
        }

        // Matches
        return true
    }

    /**
     * Decode image metadata.
     *
     * The code below resizes the image to 32x32.
     */
    private fun decodeThumbnail(image: ImageItem, options: BitmapFactory.Options) {

        // Read the original bounds first
        options.inJustDecodeBounds = true
        // The options object is shared across calls, so both flags are reset here before each
        // pass.
        options.inSampleSize = 1
        BitmapFactory.decodeFile(image.path, options)
        val height = options.outHeight
        val width = options.outWidth

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        options.inSampleSize = 8
        // If decoding fails, no channels are stored, and matchesPixels later rejects this image
        // because its redChannel is null.
        val bmp = BitmapFactory.decodeFile(image.path, options) ?: return

        // Stretched to exactly 32x32 regardless of aspect ratio, so every thumbnail has the same
        // number of pixels.
        val dest = Bitmap.createScaledBitmap(bmp, DIMENSION, DIMENSION, false)

        val expectedSize = dest.width * dest.height
        val pixels = IntArray(expectedSize)

        dest.getPixels(pixels, 0, dest.width, 0, 0, dest.width, dest.height)

        storeChannels(image, width, height, pixels)
    }

    private val DIMENSION = 32

    /**
     * Store the thumbnail pixels
     */
    private fun storeChannels(data: ImageItem, width: Int, height: Int, pixels: IntArray) {
        val red = ByteArray(pixels.size)
        val green = ByteArray(pixels.size)
        val blue = ByteArray(pixels.size)
        val pixelCount = pixels.size

        for (i in 0 until pixelCount) {
            // Each 8-bit channel is shifted by -128 to fit a signed byte; alpha is dropped. For
            // 0xFF8040C0, red 128 becomes 0, green 64 becomes -64, and blue 192 becomes 64.
            // Differences between two shifted values equal the unshifted differences.
            red[i] = ((pixels[i] shr 16 and 255) - 128).toByte()
            green[i] = ((pixels[i] shr 8 and 255) - 128).toByte()
            blue[i] = ((pixels[i] and 255) - 128).toByte()
        }

        data.width = width
        data.height = height
        data.redChannel = red
        data.greenChannel = green
        data.blueChannel = blue
    }

    private var STEP = 100

    private fun startArtificialDelay() {
        scope.launch {
            // 7000 / 100 = 70 ms per tick.
            val step = artificialDelayMs / STEP

            if (scanProgress >= 100) {
                return@launch
            }

            delay(step.toLong())

            do {
                // Each tick raises the counter by one and reports on the main thread, so the real
                // progress can hold the display back but never push it past the counter.
                scanProgress += 1
                withContext(Dispatchers.Main) {
                    reportProgress()
                }
                if (scanProgress >= 100) break
                delay(step.toLong())
            } while (scanProgress < 100)
        }
    }

    private fun finishScan(isOOM: Boolean) {
        removeSingletonGroups()
        val timeElapsed = (System.currentTimeMillis() - startTime) / 1000
        // Runs after the singleton groups are removed, so the view receives only real duplicate
        // groups along with the count and elapsed seconds.
        view?.showResult(isOOM, images.size, duplicateCount, timeElapsed.toInt())

        updateButtons()
    }

    private fun scanDuplicates() {
        if (images.isEmpty()) {
            view?.showNoImages()
        }

        PDRMainActivity.scanResults.clear()

        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true
        options.inSampleSize = 1

        // Launch coroutine to perform work in background
        scope.launch {
            
            // Loop through images and generate MD5s
            for (i in 0 until images.size) {
                // Generate MD5 file digest
                val md5 = computeMd5(images[i].path)
                // Files without a digest still advance the progress, so the bar can reach 100.
                if (md5 == null) {
                    updateProgress(progress = i)
                    continue
                }
                
                // Read the image bounds
                BitmapFactory.decodeFile(images[i].path, options)
                images[i].width = options.outWidth
                images[i].height = options.outHeight

                // Look for a hashed md5 key that matches
                val scanResults = PDRMainActivity.scanResults
                // Add equivalents
                if (scanResults.containsKey(md5)) {
                    // The first match for a digest counts both the original and the new file, and
                    // each later match counts one more. Three identical files give a count of 3
                    // and the sum of their three sizes.
                    scanResults[md5]!!.add(images[i])
                    
                    // Increment size
                    if (scanResults[md5]!!.size == 2) {
                        // original group size: 2 duplicates
                        duplicateBytes += (scanResults[md5]!![0].size + images[i].size)
                        duplicateCount += 2
                    } else {
                        duplicateBytes += images[i].size
                        duplicateCount += 1
                    }
                } else {
                    // New key/value
                    scanResults[md5] = arrayListOf(images[i])
                }

                // Update the progress bar (switches to UI thread)
                updateProgress(progress = i)
            }
        }
    }

    override fun detach() {
        // Release references to prevent memory leaks
        view = null
        
        // Cancel any running coroutines
        scope.cancel()
    }

    override fun setImages(images: ArrayList<ImageItem>) {
        this.images = images

        // Indicate early that the total # of images is zero/no duplicates exist
        if (images.size == 0) {
            // For an empty list the scan loops do nothing, so marking real progress as complete
            // lets the timer alone bring the display to 100 and finish.
            delayProgress = 100
        }
    }

    override fun init(context: Context) {
        try {
            view?.queryImages()
            startArtificialDelay()

            // Begin processing
            if (PDRMainActivity.similarityThreshold == 100) {
                scanDuplicates()
            } else {
                scanSimilar()
            }
        } catch (e: OutOfMemoryError) {
            images.clear()
            finishScan(isOOM = true)
        }
    }
}
