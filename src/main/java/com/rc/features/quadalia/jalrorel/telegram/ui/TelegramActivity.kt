/*
 * Telegram screen of the QuadaLiaBaseActivity scan flow: it supplies the TelegramTarget icon, logo
 * and title, TelegramApp as scanSource and TelegramViewModel as its view model, and opens item
 * detail on each tap. Folder clicks do nothing on this screen, and startScan is empty.
 */
package com.rc.features.quadalia.jalrorel.telegram.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.result.ResultItem
import app.quadalia.scan.QuadaLiaBaseActivity
import app.sharing.TelegramTarget
import media.source.Remover
import media.telegram.TelegramApp
import telegramviewmodel.TelegramViewModel
import app.trash.TrashItem

class TelegramActivity : QuadaLiaBaseActivity<TelegramViewModel>() {

    override fun loadAds() {
        // Wires the list as a vertical LinearLayoutManager over the inherited resultAdapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
    }

    override fun resetScanUi() {
        // ViewModelProvider scopes the instance to this activity, so the same TelegramViewModel
        // survives configuration changes.
        viewModel =
            ViewModelProvider(this)[TelegramViewModel::class.java]
    }

    override val appIconResId: Int
        get() = TelegramTarget.defaultFlags
    override val logoResId: Int?
        get() = TelegramTarget.icon
    override val featureName: String
        get() = TelegramTarget.platform.title

    override val scanSource: Remover = TelegramApp

    override fun startScan() {}

    override fun onItemSelected(item: ResultItem) {
        openItemDetail(item)
    }

    /**
     * Left empty, so a folder tap here neither deletes nor asks for confirmation.
     */
    override fun onFolderClicked(item: TrashItem) {
    }
}
