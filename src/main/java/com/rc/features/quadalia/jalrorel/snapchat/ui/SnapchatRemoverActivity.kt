/*
 * Snapchat media-remover screen built on QuadaLiaBaseActivity. It supplies SnapchatTarget's title,
 * flags and icon and the SnapchatSource remover, which the base class reads while running the scan
 * UI. resetScanUi binds a SnapchatViewModel, and loadAds lists results vertically. Selected
 * results open in detail. A tapped folder's trash is deleted by scan type only after confirmation.
 */
package com.rc.features.quadalia.jalrorel.snapchat.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.sharing.SnapchatTarget
import media.source.Remover
import app.quadalia.StringRes
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import snapchat.SnapchatSource
import snapchatmodel.SnapchatViewModel
import app.trash.TrashItem

/**
 * Snapchat Media Remover screen.
 */
class SnapchatRemoverActivity : QuadaLiaBaseActivity<SnapchatViewModel>() {

    override val featureName: String
        get() = SnapchatTarget.platform.title

    override val appIconResId: Int
        get() = SnapchatTarget.defaultFlags

    override val logoResId: Int?
        get() = SnapchatTarget.icon

    override val scanSource: Remover
        get() = platform
    /**
     * Assigned during this class's initialization, after the base constructor, so scanSource
     * cannot be relied on before then.
     */
    private val platform = SnapchatSource

    override fun resetScanUi() {
        // The provider is scoped to this activity, so the same SnapchatViewModel is returned
        // across configuration changes.
        viewModel = ViewModelProvider(this)[SnapchatViewModel::class.java]
    }

    override fun loadAds() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter comes from the base class. Without this line and the layout manager, the
        // RecyclerView would show no results.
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
        // deleteTrash receives the folder's scanType, not the TrashItem, and runs only on confirm;
        // the negative button just closes the dialog.
        alertDialogBuilder.setPositiveButton(getString(StringRes.confirm)) { dialog, which ->
            viewModel.deleteTrash(folder.scanType)
            dialog.dismiss()
        }
        alertDialogBuilder.create().show()
    }
}
