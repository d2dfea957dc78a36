/*
 * WhatsApp screen of the same base-activity flow, supplying WhatsappTarget resources,
 * WhatsAppSource as scanSource and WhatsAppApplication as its view-model type. A folder tap opens
 * a confirmation dialog; only the positive button calls viewModel.deleteTrash with the folder's
 * scanType, and either button dismisses the dialog.
 */
package com.rc.features.quadalia.jalrorel.whatsapp.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.sharing.WhatsappTarget
import media.source.Remover
import app.quadalia.StringRes
import app.trash.TrashItem
import whatsapp.WhatsAppSource
import app.whatsapp.WhatsAppApplication

class WhatsAppActivity : QuadaLiaBaseActivity<WhatsAppApplication>() {

    override fun loadAds() {
        // Vertical LinearLayoutManager over the inherited resultAdapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
    }

    override fun resetScanUi() {
        // ViewModelProvider scopes the WhatsAppApplication instance to this activity, returning
        // the same one after configuration changes.
        viewModel =
            ViewModelProvider(this)[WhatsAppApplication::class.java]
    }

    override val appIconResId: Int
        get() = WhatsappTarget.defaultFlags
    override val logoResId: Int?
        get() = WhatsappTarget.icon
    override val featureName: String
        get() = WhatsappTarget.platform.title

    override val scanSource: Remover = WhatsAppSource
    override fun startScan() {}

    override fun onItemSelected(item: ResultItem) {
        openItemDetail(item)
    }

    override fun onFolderClicked(item: TrashItem) {
        // Nothing is deleted until the user confirms; the negative button only closes the dialog.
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
