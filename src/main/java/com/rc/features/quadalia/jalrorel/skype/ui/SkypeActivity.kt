package com.rc.features.quadalia.jalrorel.skype.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.sharing.SkypeTarget
import media.source.Remover
import app.quadalia.StringRes
import result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import skype.SkypeSource
import app.chat.skype.SkypeViewModel
import app.trash.TrashItem

class SkypeActivity : QuadaLiaBaseActivity<SkypeViewModel>() {

    override fun getFeatureName(): String = SkypeTarget.getPlatform().getName()

    override fun getAppIconResId(): Int = SkypeTarget.getDefaultFlags()

    override fun getLogoResId(): Int? = SkypeTarget.getIcon()

    /**
     * platform is set when this subclass is constructed, after the base constructor has run, so
     * the base must not call this there.
     */
    override fun getScanSource(): Remover = platform
    private val platform = SkypeSource

    override fun resetScanUi() {
        // The provider returns the view model this activity already owns, so this call keeps its
        // state.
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
        alertDialogBuilder.h(getString(StringRes.cancel)) { dialog, which ->
            dialog.dismiss()
        }
        // Cancel only dismisses. Deletion runs on confirm and is keyed by the folder's scan type.
        alertDialogBuilder.l(getString(StringRes.confirm)) { dialog, which ->
            viewModel.deleteByType(folder.getScanType())
            dialog.dismiss()
        }
        alertDialogBuilder.create().show()
    }
}
