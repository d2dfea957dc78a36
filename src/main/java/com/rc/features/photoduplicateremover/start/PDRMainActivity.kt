package com.rc.features.photoduplicateremover.start

import app.ads.callbacks.BannerAdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rc.features.photoduplicateremover.scanning.PDRScanningActivity
import com.rc.features.photoduplicateremover.utils.UiUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import config.AppConfig
import databinding.MainBinding
import model.ImageItem
import ad.resources.ColorIds

/**
 * Represents the main screen class.
 */
class PDRMainActivity : AppCompatActivity() {
    private lateinit var binding: MainBinding

    /**
     * Method called when the screen is created.
     *
     * @param savedInstanceState This is a [Bundle] parameter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Method executed when a new intent is obtained
     *
     * @param intent This is a [Intent] parameter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.getBoolean("empty")) {
                    // Marks the current threshold as the one last scanned, so the seek listener
                    // keeps the list visible while the bar stays on it.
                    scanProgress = similarityThreshold
                    applyListVisibility(View.VISIBLE)
                    applyPlaceholderVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Restores the seek bar position and re-enables the start button.
     */
    override fun onStart() {
        super.onStart()
        // The threshold lives in the companion object, so the bar shows the last chosen value. The
        // start button, disabled in startScan, is re-enabled on return.
        binding.thresholdSeekBar.setProgress(similarityThreshold)
        binding.startScanButton.setEnabled(true)
    }

    /**
     * Method for init of view.
     */
    private fun init() {
        setupBannerAd()

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.startScanButton.setOnClickListener { onStartScanClick(it) }
        binding.thresholdSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                similarityThreshold = seekParams.progress
                // Moving the bar away from the last scanned threshold hides the list and shows a
                // placeholder with that threshold's icon. Moving back restores the list.
                if (seekParams.progress == scanProgress) {
                    applyListVisibility(View.VISIBLE)
                    applyPlaceholderVisibility(View.GONE)
                } else {
                    binding.thresholdIcon.setImageResource(UiUtils.getScoreIcon(similarityThreshold))
                    applyListVisibility(View.GONE)
                    applyPlaceholderVisibility(View.VISIBLE)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                // Do nothing
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Do nothing
            }
        })
    }

    private fun setupBannerAd() {
        BannerAdManager(
            this,
            "DUPLICATES_RESULT_IMAGE_MAIN",
            resources.getColor(ColorIds.mainAdBackground),
            AdSize.SMART_BANNER,
            "photo_duplicate_remover",
            AppConfig.get(),
            "DupRemover_ImageMain_Banner"
        ) { adView ->
            onBannerLoaded(adView)
        }
    }

    /**
     * Callback executed when the banner is ready.
     *
     * @param adView the loaded banner, or null if none was loaded.
     */
    private fun onBannerLoaded(adView: AdView?) {
        adView?.let { ad ->
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            binding.adContainer.addView(ad, layoutParams)
            ad.visibility = View.VISIBLE
        }
    }


    /**
     * Method called on pressed back button.
     *
     * @param view This is a [View] parameter.
     */
    private fun onBackClick(view: View?) {
        // The back arrow behaves exactly like the system back action.
        onBackPressed()
    }

    /**
     * Method to apply visibility for list container and list footer
     *
     * @param visibility This is a [Int] parameter.
     */
    private fun applyListVisibility(visibility: Int) {
        binding.listContainer.visibility = visibility
        binding.listFooter.visibility = visibility
    }

    /**
     * Method to apply visibility for placeholder
     *
     * @param visibility This is a [Int] parameter.
     */
    private fun applyPlaceholderVisibility(visibility: Int) {
        // placeholderView is nullable in the binding, so it is skipped when absent.
        binding.placeholderView?.visibility = visibility
        binding.placeholderTitle.visibility = visibility
        binding.placeholderSubtitle.visibility = visibility
        binding.thresholdIcon.visibility = visibility
    }

    /**
     * Method called on click to start scan button.
     *
     * @param view This is a [View] parameter.
     */
    private fun onStartScanClick(view: View?) {
        startScan()
    }

    /**
     * Method to start scanning.
     */
    private fun startScan() {
        // Old results are cleared and the scanned threshold reset before launching. The button
        // stays disabled so a second tap cannot start another scan.
        scanResults.clear()
        binding.startScanButton.setEnabled(false)
        scanProgress = 0
        val intent = Intent(this, PDRScanningActivity::class.java)
        startActivity(intent)
    }

    companion object {
        /**
         * Shared through the companion object, so these values outlive this screen and are visible
         * to the scanning screen.
         */
        val scanResults = HashMap<String, ArrayList<ImageItem>>()
        /**
         * Default 80. A value of 100 selects the exact-duplicates title while scanning.
         */
        var similarityThreshold = 80
        /**
         * Only this class can change it: startScan resets it and onNewIntent sets it.
         */
        var scanProgress = 0
            private set
    }
}
