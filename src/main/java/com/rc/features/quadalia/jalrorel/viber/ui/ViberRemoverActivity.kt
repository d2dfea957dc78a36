/*
 * Viber screen of the same base-activity flow, supplying ViberTarget resources, ViberModule as
 * scanSource and ViberViewModel. A folder tap opens a confirmation dialog; only its positive
 * button calls viewModel.deleteTrash with that folder's scanType, and both buttons dismiss the
 * dialog.
 */
package com.rc.features.quadalia.jalrorel.viber.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.sharing.ViberTarget
import media.source.Remover
import app.quadalia.StringRes
import app.trash.TrashItem
import viber.ViberModule
import viberviewmodel.ViberViewModel

class ViberRemoverActivity : QuadaLiaBaseActivity<ViberViewModel>() {

    override fun loadAds() {
        // Vertical LinearLayoutManager over the inherited resultAdapter; nothing else is set up
        // here.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
    }

    override fun resetScanUi() {
        // Activity-scoped, so the same ViberViewModel is returned across configuration changes.
        viewModel =
            ViewModelProvider(this)[ViberViewModel::class.java]
    }

    override val appIconResId: Int
        get() = ViberTarget.defaultFlags
    override val logoResId: Int?
        get() = ViberTarget.icon
    override val featureName: String
        get() = ViberTarget.platform.title

    override val scanSource: Remover = ViberModule
    override fun startScan() {}

    override fun onItemSelected(item: ResultItem) {
        openItemDetail(item)
    }

    override fun onFolderClicked(item: TrashItem) {
        // Deletion waits for confirmation; cancelling leaves the trash untouched.
        AlertDialog.Builder(this).apply {
            setTitle(getString(StringRes.dialogTitle))
            setMessage(getString(StringRes.dialogMessage))
            setNegativeButton(getString(StringRes.cancelLabel)) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(getString(StringRes.confirmLabel)) { dialog, _ ->
                viewModel.deleteTrash(item.scanType)
                dialog.dismiss()
            }
            create().show()
        }
    }
}
