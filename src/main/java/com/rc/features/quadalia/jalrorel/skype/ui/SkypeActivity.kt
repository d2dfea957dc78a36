/*
 * Skype screen of the shared scan-and-remove flow. SkypeTarget supplies the title, flags and icon,
 * and SkypeSource is the remover QuadaLiaBaseActivity scans with. resetScanUi binds a
 * SkypeViewModel, and loadAds wires the result list. Tapping a result opens its detail. Tapping a
 * folder asks for confirmation before the view model deletes trash by scan type.
 */
package com.rc.features.quadalia.jalrorel.skype.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.sharing.SkypeTarget
import media.source.Remover
import app.quadalia.StringRes
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import skype.SkypeSource
import app.chat.skype.SkypeViewModel
import app.trash.TrashItem

class SkypeActivity : QuadaLiaBaseActivity<SkypeViewModel>() {

    override val featureName: String
        get() = SkypeTarget.platform.title

    override val appIconResId: Int
        get() = SkypeTarget.defaultFlags

    override val logoResId: Int?
        get() = SkypeTarget.icon

    override val scanSource: Remover
        get() = platform
    /**
     * The backing field for scanSource is set after the base-class constructor, so it is unset if
     * read there.
     */
    private val platform = SkypeSource

    override fun resetScanUi() {
        // This gets the SkypeViewModel scoped to this activity, so configuration changes keep the
        // same instance.
        viewModel = ViewModelProvider(this)[SkypeViewModel::class.java]
    }

    override fun loadAds() {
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
        // Only this path deletes anything: it hands the folder's scanType to deleteTrash and then
        // dismisses the dialog.
        alertDialogBuilder.setPositiveButton(getString(StringRes.confirm)) { dialog, which ->
            viewModel.deleteTrash(folder.scanType)
            dialog.dismiss()
        }
        // show() returns immediately, so this method ends before the user picks a button.
        alertDialogBuilder.create().show()
    }
}
