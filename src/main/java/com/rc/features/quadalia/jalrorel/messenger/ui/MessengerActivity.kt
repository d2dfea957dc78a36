/*
 * Messenger screen that adapts QuadaLiaBaseActivity to Messenger data. The title, flags and icon
 * come from MessengerScanTarget, and MessengerSource is the remover. resetScanUi binds a
 * MessengerViewModel, and loadAds shows the base class's results in a vertical list. Folder taps
 * open a confirmation dialog whose positive button deletes trash for the folder's scan type.
 */
package com.rc.features.quadalia.jalrorel.messenger.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.MessengerScanTarget
import app.sources.MessengerSource
import app.messenger.MessengerViewModel
import media.source.Remover
import app.quadalia.StringRes
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.trash.TrashItem

class MessengerActivity : QuadaLiaBaseActivity<MessengerViewModel>() {

    override val featureName: String
        get() = MessengerScanTarget.platform.title

    override val appIconResId: Int
        get() = MessengerScanTarget.defaultFlags

    override val logoResId: Int?
        get() = MessengerScanTarget.icon

    override val scanSource: Remover
        get() = platform
    /**
     * This is initialized after the base constructor, so scanSource stays unset until this class's
     * own initializers have run.
     */
    private val platform = MessengerSource

    override fun resetScanUi() {
        // The provider is keyed to this activity, so repeated calls return the same
        // MessengerViewModel across configuration changes.
        viewModel = ViewModelProvider(this)[MessengerViewModel::class.java]
    }

    override fun loadAds() {
        // resultAdapter belongs to the base class. Attaching it here with a LinearLayoutManager is
        // what makes scan results visible.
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
        // Confirming calls deleteTrash with the folder's scanType and then closes the dialog.
        // Cancelling only dismisses it, so no data is touched.
        alertDialogBuilder.setPositiveButton(getString(StringRes.confirm)) { dialog, which ->
            viewModel.deleteTrash(folder.scanType)
            dialog.dismiss()
        }
        alertDialogBuilder.create().show()
    }
}
