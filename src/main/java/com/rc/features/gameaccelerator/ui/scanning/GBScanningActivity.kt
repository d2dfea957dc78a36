package com.rc.features.gameaccelerator.ui.scanning

import adservice.AdService
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import app.ids.UIScanning
import app.scan2.InstalledAppLoader
import com.rc.features.gameaccelerator.ui.main.GBMainActivity
import com.talrolor.fox.R
import config.AppConfig

/**
 * Looks for the installed games once, stores them as the accelerator's game list and marks the
 * scan done; after the interstitial closes the list screen opens.
 */
class GBScanningActivity : AppCompatActivity(), NativeAdReadyCallback {
    private var adService: AdService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gb_scanning)
        adService = AdService(this, true)
        val loader = InstalledAppLoader(this, packageManager)
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val games = loader.getInstalledApps()
                .filter { loader.getAppInfo(it.packageName).category == ApplicationInfo.CATEGORY_GAME }
            handler.post {
                loader.setGames(games.map { it.packageName }.toSet())
                loader.release()
                UIScanning().applyScanning(this, true)
                findViewById<TextView>(R.id.scanning_text).text =
                    resources.getString(R.string.gb_scanning_found, games.size)
                adService?.showInterstitial("game_accelerator", AppConfig.get(), "GameAccelerator_Scanning_Interstitial")
            }
        }.start()
    }

    override fun onNativeAdUpdated(info: ExtendedAdInfo) {
        startActivity(Intent(this, GBMainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        adService?.destroy()
    }
}
