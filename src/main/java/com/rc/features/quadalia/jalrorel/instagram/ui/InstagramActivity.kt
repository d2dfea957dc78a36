/*
 * Instagram screen for the shared scan flow. It plugs the Instagram target's title, flags and icon
 * and the InstagramSource remover into QuadaLiaBaseActivity. The view model type is
 * InstagramAppConfig, which resetScanUi binds. loadAds connects the result list. A tapped result
 * goes to openItemDetail, and a tapped folder is removed by scan type only after a confirm dialog.
 */
package com.rc.features.quadalia.jalrorel.instagram.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import instagram.InstagramSource
import app.instagram.InstagramAppConfig
import app.sharing.InstagramTarget
import media.source.Remover
import app.quadalia.StringRes
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.trash.TrashItem

class InstagramActivity : QuadaLiaBaseActivity<InstagramAppConfig>() {

    override val featureName: String
        get() = InstagramTarget.platform.title

    override val appIconResId: Int
        get() = InstagramTarget.defaultFlags

    override val logoResId: Int?
        get() = InstagramTarget.icon

    override val scanSource: Remover
        get() = platform

    /**
     * scanSource returns this field, which is assigned only after the base-class constructor
     * finishes.
     */
    private val platform = InstagramSource


    override fun resetScanUi() {
        // Because the provider is tied to this activity, the InstagramAppConfig instance outlives
        // rotation and similar configuration changes.
        viewModel = ViewModelProvider(this)[InstagramAppConfig::class.java]
    }

    override fun loadAds() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
    }
    override fun startScan() {}


    override fun onItemSelected(file: ResultItem) {
        openItemDetail(file)
    }

    /**
     * The dialog is the only guard before deletion: nothing is removed unless the user presses the
     * confirm button.
     */
    override fun onFolderClicked(folder: TrashItem) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(StringRes.confirmTitle))
        alertDialogBuilder.setMessage(getString(StringRes.confirmMessage))
        alertDialogBuilder.setNegativeButton(getString(StringRes.cancel)) { dialog, which ->
            dialog.dismiss()
        }
        // Passes folder.scanType, so deleteTrash works on the folder's scan type rather than on
        // the folder object.
        alertDialogBuilder.setPositiveButton(getString(StringRes.confirm)) { dialog, which ->
            viewModel.deleteTrash(folder.scanType)
            dialog.dismiss()
        }
        alertDialogBuilder.create().show()
    }
}
