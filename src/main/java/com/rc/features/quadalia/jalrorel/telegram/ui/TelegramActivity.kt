package com.rc.features.quadalia.jalrorel.telegram.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.sharing.TelegramTarget
import media.source.Remover
import media.telegram.TelegramApp
import telegramviewmodel.TelegramViewModel
import app.trash.TrashItem

class TelegramActivity : QuadaLiaBaseActivity<TelegramViewModel>() {

    /**
     * Attaches the shared result adapter with a vertical list layout; nothing else is set up here.
     */
    override fun loadAds() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
    }

    /**
     * ViewModelProvider returns the instance already held for this activity when one exists, not a
     * fresh one.
     */
    override fun resetScanUi() {
        viewModel =
            ViewModelProvider(this)[TelegramViewModel::class.java]
    }

    override fun getAppIconResId() = TelegramTarget.getAppIconResId()
    override fun getLogoResId() = TelegramTarget.getIcon()
    override fun getFeatureName() = TelegramTarget.getFeature().getName()

    override val scanSource: Remover = TelegramApp

    override fun startScan() {}

    override fun onItemSelected(item: ResultItem) {
        openItemDetail(item)
    }

    /**
     * Folder taps do nothing on this screen.
     */
    override fun onFolderClicked(item: TrashItem) {
    }
}
