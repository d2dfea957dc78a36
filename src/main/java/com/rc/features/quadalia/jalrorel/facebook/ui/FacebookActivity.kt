/*
 * Facebook screen of the shared scan-and-remove flow. It hands the Facebook target's title, flags
 * and icon and the FacebookSource remover to QuadaLiaBaseActivity, which runs the screen and calls
 * these hooks. resetScanUi binds an AppViewModel, and loadAds puts the results in a vertical list.
 * Tapping a result opens its detail; a tapped folder is deleted only after the user confirms.
 */
package com.rc.features.quadalia.jalrorel.facebook.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.facebook.FacebookSource
import app.viewmodel2.AppViewModel
import app.sharing.FacebookTarget
import media.source.Remover
import app.quadalia.StringRes
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.trash.TrashItem

class FacebookActivity : QuadaLiaBaseActivity<AppViewModel>() {

    override val featureName: String
        get() = FacebookTarget.platform.title

    override val appIconResId: Int
        get() = FacebookTarget.defaultFlags

    override val logoResId: Int?
        get() = FacebookTarget.icon

    override val scanSource: Remover
        get() = platform
    /**
     * Kotlin sets this only after the base-class constructor has run, so scanSource is still unset
     * if the base class reads it there.
     */
    private val platform = FacebookSource

    override fun resetScanUi() {
        // The provider is scoped to this activity, so it returns the same AppViewModel across
        // configuration changes rather than a new one.
        viewModel = ViewModelProvider(this)[AppViewModel::class.java]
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
        // Only this button reaches deleteTrash, and it passes the folder's scanType, not the
        // TrashItem itself; cancel just closes the dialog.
        alertDialogBuilder.setPositiveButton(getString(StringRes.confirm)) { dialog, which ->
            viewModel.deleteTrash(folder.scanType)
            dialog.dismiss()
        }
        alertDialogBuilder.create().show()    }
}
