/*
 * Screen callbacks for the duplicate results; each one matches a presenter step, from summary
 * updates through deletion to the ad countdown.
 */
package presenter

import android.net.Uri
import model.ImageItem

/**
 * The duplicate results screen as ResultDataPresenter drives it.
 */
interface ResultView {
    /** Rebuilds the groups from the scan results. */
    fun loadGroups()

    /** The selection: how many images and their size. */
    fun updateSummary(files: String, size: String)

    /**
     * Called when a deselect means that not every duplicate is chosen.
     */
    fun clearSelectAll()

    /** Offers a new scan with another similarity. */
    fun confirmCleanup()

    fun showDeleteConfirm()

    /** Asks the system to move these images to the trash (Android 11+). */
    fun requestTrashAccess(selectedUris: ArrayList<Uri>)

    /** Shows the size just freed. */
    fun showCompletedState()

    /** Counts down to the interstitial that leads to the final screen. */
    fun startCountdown()

    fun showRatingDialog()

    /**
     * The group index is passed next to the image because ImageItem carries no group.
     */
    fun openDetails(selected: ImageItem, groupIndex: Int)
}
