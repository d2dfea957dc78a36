/*
 * Media-file screen built on QuadaLiaBaseActivity, which reads these overrides and drives the scan
 * UI. It supplies the QuadaLiaTarget title, flags and icon and MediaFileModule as the remover. It
 * binds a MediaFilesViewModel in resetScanUi and attaches the base class's resultAdapter in
 * loadAds. Folder taps ask for confirmation before the view model deletes trash by scan type.
 */
package com.rc.features.quadalia.jalrorel.fileremover.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import quadalia.MediaFileModule
import media.MediaFilesViewModel
import app.sharing.QuadaLiaTarget
import media.source.Remover
import app.quadalia.StringRes
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.trash.TrashItem

class MediaFileActivity: QuadaLiaBaseActivity<MediaFilesViewModel>() {

    override val featureName: String
        get() = QuadaLiaTarget.platform.title

    override val appIconResId: Int
        get() = QuadaLiaTarget.defaultFlags

    override val logoResId: Int?
        get() = QuadaLiaTarget.icon

    override val scanSource: Remover
        get() = platform
    /**
     * The field is filled during this subclass's initialization, after the base constructor, so
     * scanSource must not be read before then.
     */
    private val platform = MediaFileModule

    override fun resetScanUi() {
        // This fetches the activity-scoped MediaFilesViewModel and reuses any existing instance
        // instead of creating a fresh one.
        viewModel = ViewModelProvider(this)[MediaFilesViewModel::class.java]
    }

    override fun loadAds() {
        // Without a layout manager the RecyclerView lays out nothing. LinearLayoutManager(this)
        // gives a vertical, single-column list for resultAdapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
    }
    override fun startScan() {}


    override fun onItemSelected(file: ResultItem) {
        openItemDetail(file)
    }

    override fun onFolderClicked(folder: TrashItem) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(StringRes.confirmTitle))
        alertDialogBuilder.setMessage(getString(StringRes.confirmMessage))
        alertDialogBuilder.setNegativeButton(getString(StringRes.cancel)) { dialog, which ->
            dialog.dismiss()
        }
        alertDialogBuilder.setPositiveButton(getString(StringRes.confirm)) { dialog, which ->
            viewModel.deleteTrash(folder.scanType)
            dialog.dismiss()
        }
        // show() does not block, so onFolderClicked returns at once and deletion happens later,
        // only in the positive-button callback.
        alertDialogBuilder.create().show()
    }
}
