package com.rc.features.quadalia.jalrorel.viber.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.sharing.ViberTarget
import media.source.Remover
import app.quadalia.StringRes
import app.trash.TrashItem
import viber.ViberModule
import viberviewmodel.ViberViewModel

class ViberRemoverActivity : QuadaLiaBaseActivity<ViberViewModel>() {

    override fun loadAds() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
    }

    /**
     * ViewModelProvider hands back the instance already scoped to this activity when one exists,
     * so its state survives this call.
     */
    override fun resetScanUi() {
        viewModel =
            ViewModelProvider(this)[ViberViewModel::class.java]
    }

    override fun getAppIconResId() = ViberTarget.getAppIconResId()
    override fun getLogoResId() = ViberTarget.getIcon()
    override fun getFeatureName() = ViberTarget.getFeature().getName()

    override val scanSource: Remover = ViberModule
    /**
     * This screen starts no scan of its own.
     */
    override fun startScan() {}

    override fun onItemSelected(item: ResultItem) {
        openItemDetail(item)
    }

    /**
     * Trash for the item's scan type is deleted only from the confirm button; cancel just closes
     * the dialog.
     */
    override fun onFolderClicked(item: TrashItem) {
        AlertDialog.Builder(this).apply {
            setTitle(getString(StringRes.dialogTitle))
            f(getString(StringRes.dialogMessage))
            h(getString(StringRes.cancelLabel)) { dialog, _ ->
                dialog.dismiss()
            }
            l(getString(StringRes.confirmLabel)) { dialog, _ ->
                viewModel.deleteTrash(item.scanType)
                dialog.dismiss()
            }
            create().show()
        }
    }
}
