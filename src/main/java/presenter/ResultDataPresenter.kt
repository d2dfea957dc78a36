/*
 * Works on the group list last given to updateSelection and flips each image's isSelected flag in
 * place. The selection is recomputed from those flags whenever it is needed, and each change ends
 * in publish so the count and size on screen follow. After release, calls still change the flags
 * but reach no view.
 */
package presenter

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import com.rc.features.photoduplicateremover.utils.UiUtils
import model.DuplicateGroup
import model.ImageItem
import java.io.File

/**
 * Selection and deletion on the duplicate results. The first image of a group is the one kept:
 * selecting all marks every other image. Deleting moves the selection to the trash once the user
 * agrees (Android 11+; older versions delete the files), then shows the size freed and starts the
 * countdown to the interstitial.
 */
class ResultDataPresenter(private var view: ResultView?) {
    /**
     * Stays empty until updateSelection runs; until then nothing counts as selected and a delete
     * does nothing.
     */
    private var groups: List<DuplicateGroup> = emptyList()

    /** The scan header: a new scan with another similarity. */
    fun refresh() {
        view?.confirmCleanup()
    }

    fun updateSelection(selectAll: Boolean, groups: List<DuplicateGroup>) {
        this.groups = groups
        for (group in groups) {
            // With three images and selectAll true, indices 1 and 2 turn on; with false, all three
            // are cleared, the first one included.
            group.images.forEachIndexed { i, image -> image.isSelected = selectAll && i > 0 }
        }
        publish()
    }

    fun selectImage(group: DuplicateGroup, image: ImageItem) {
        image.isSelected = !image.isSelected
        // Only a deselect clears the select-all control; selecting every image by hand does not
        // set it.
        if (!image.isSelected) view?.clearSelectAll()
        publish()
    }

    /** Selects every image of the group but the first, or clears the group when that is so already. */
    fun toggleGroup(group: DuplicateGroup) {
        // For [a, b, c] with only b on, select is true, so b and c end on and a ends off. A
        // one-image group is only cleared.
        val select = group.images.drop(1).any { !it.isSelected }
        group.images.forEachIndexed { i, image -> image.isSelected = select && i > 0 }
        if (!select) view?.clearSelectAll()
        publish()
    }

    fun removeImage(image: ImageItem) {
        // Removal matches by identity, since ImageItem keeps Object equality; a group stays in the
        // list even when it becomes empty.
        groups.forEach { it.images.remove(image) }
        publish()
    }

    fun onDeleteClicked() {
        if (selected().isNotEmpty()) view?.showDeleteConfirm()
    }

    fun performDelete() {
        val images = selected()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each id must parse as a number, the MediaStore row id, or toLong throws.
            val uris = images.map { ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.id.toLong()) }
            // On these versions the work pauses here until onTrashGranted is called.
            view?.requestTrashAccess(ArrayList(uris))
        } else {
            images.forEach { File(it.path).delete() }
            onTrashGranted()
        }
    }

    /** The selected images are gone: they leave their groups, the size freed shows and the countdown starts. */
    fun onTrashGranted() {
        // Taken before the removal below, because afterwards the images are out of the groups and
        // selected() would be empty.
        val images = selected()
        view?.showCompletedState()
        // After this the summary counts zero: the removed images keep isSelected, but no group
        // holds them.
        groups.forEach { it.images.removeAll(images.toSet()) }
        publish()
        view?.startCountdown()
        view?.showRatingDialog()
    }

    fun release() {
        view = null
    }

    private fun selected() = groups.flatMap { it.images }.filter { it.isSelected }

    private fun publish() {
        val images = selected()
        view?.updateSummary(images.size.toString(), UiUtils.formatFileSize(images.sumOf { it.size }))
    }
}
