/*
 * Callbacks from the scan presenter to the screen: progress while the scan runs, then one of the
 * ending paths (result, stop status or no images) and the ad.
 */
package mellelix

/**
 * The scanning screen as ScanningPresenter drives it.
 */
interface ScanView {
    /** Reads the images to scan and hands them to the presenter (setImages). */
    fun queryImages()

    /**
     * Counts and memory arrive as ready text; progress is the bar's number.
     */
    fun updateProgress(duplicates: String, memory: String, progress: Int)

    /** The scan ended; the last value is the time it took, in seconds. */
    fun showResult(isStoppedEarly: Boolean, photosScanned: Int, duplicatesFound: Int, memoryFound: Int)

    /** The user stopped the scan; the second value is the time it ran, in seconds. */
    fun showScanStatus(photosScanned: Int, duplicatesFound: Int)

    fun showInterstitial(isFoundEmpty: Boolean)

    fun finishScan()

    /** There is nothing to scan; the scan still runs its timed climb to 100 and ends empty. */
    fun showNoImages() {}
}
