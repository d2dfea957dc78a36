/*
 * Runs the photo scanning screen. It shows a medium-rectangle banner, reads every image row from
 * the external and internal MediaStore tables into ImageItem objects, and hands that list to the
 * presenter. The ScanView methods here update the progress views and record scan events. Cancel
 * taps and the back key both call presenter stop. When onNativeAdUpdated fires, the flag saved by
 * showInterstitial picks the next screen: either the start screen with the empty extra, or the
 * result list. The similarity threshold comes from PDRMainActivity's companion state; it selects
 * the title and goes into every tracking call.
 */
package com.rc.features.photoduplicateremover.scanning

import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import adservice.AdService
import android.content.Intent
import android.database.MergeCursor
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rc.features.photoduplicateremover.result.datalist.PDRResultDataActivity
import com.rc.features.photoduplicateremover.start.PDRMainActivity
import com.rc.features.photoduplicateremover.utils.RateHelper
import config.AppConfig
import app.featureinfo.FeatureType
import photos.ui.ProgressBinding
import mellelix.ScanPresenter
import mellelix.ScanView
import mellelix.ScanningPresenter
import app.feature.FeatureManager
import model.ImageItem
import ad.resources.ColorIds
import ad.resources.StringIds

/**
 * Class responsible for photo scanning.
 */
class PDRScanningActivity : AppCompatActivity(), ScanView, NativeAdReadyCallback {

    /**
     * Created in init, and every use is a safe call, so calls made while it is null are skipped.
     */
    private var presenter: ScanPresenter? = null
    private lateinit var binding: ProgressBinding

    private var adManager: AdService? = null
    /**
     * Written by showInterstitial and read by onNativeAdUpdated; false leads to the results
     * screen.
     */
    private var foundEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun setupBannerAd() {
        // Kept in a field so that showInterstitial and onDestroy can reach it; the banner view
        // itself arrives through the BannerAdManager callback.
        adManager = AdService(this, true)

        BannerAdManager(
            this,
            "DUPLICATES_SCANNING_TAG",
            resources.getColor(ColorIds.scanningAdBackground),
            AdSize.MEDIUM_RECTANGLE,
            "photo_duplicate_remover",
            AppConfig.get(),
            "DupRemover_Banner"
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
            binding.frameContent.setBackgroundColor(Color.parseColor("#00000000"))

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            layoutParams.gravity = Gravity.CENTER
            binding.frameContent.addView(ad, layoutParams)
            ad.visibility = View.VISIBLE
        }
    }


    /**
     * Init method for view initialization
     */
    private fun init() {
        // Runs before the presenter is built, so adManager already exists by the time any
        // presenter call reaches showInterstitial.
        setupBannerAd()

        presenter = ScanningPresenter(this)
        presenter?.init(this)
        binding.iconPreview.setOnClickListener { onCancelClick(it) }
        setTitle()
    }

    /**
     * Method for setting title
     */
    private fun setTitle() {
        // Only exactly 100 selects the exact-duplicates title; any other value, such as the
        // default 80, selects the similar-photos title.
        if (PDRMainActivity.similarityThreshold == 100) {
            binding.textTitle.text = resources.getString(StringIds.titleExactDuplicates)
        } else {
            binding.textTitle.text = resources.getString(StringIds.titleSimilarPhotos)
        }
    }

    private fun onCancelClick(view: View) {
        presenter?.stop()
    }

    override fun updateProgress(duplicates: String, memory: String, progress: Int) {
        binding.textSubtitle.text = duplicates
        binding.textStatus.text = memory
        binding.arcProgress.setProgress(progress)
    }

    /**
     * Only records events and reorders the feature here; leaving the screen happens through
     * onNativeAdUpdated or finishScan.
     */
    override fun showResult(
        isStoppedEarly: Boolean,
        photosScanned: Int,
        duplicatesFound: Int,
        memoryFound: Int
    ) {
        FeatureManager.moveFeatureToEnd(this, FeatureType.DUPLICATE_REMOVER.id)
        // The flag picks which completion event is sent; both events receive the same four
        // figures.
        if (isStoppedEarly) {
            RateHelper.trackEarlyScanCompleted(
                this,
                photosScanned,
                duplicatesFound,
                memoryFound,
                PDRMainActivity.similarityThreshold
            )
        } else {
            RateHelper.trackScanCompleted(
                this,
                photosScanned,
                duplicatesFound,
                memoryFound,
                PDRMainActivity.similarityThreshold
            )
        }
    }

    override fun showScanStatus(
        photosScanned: Int,
        duplicatesFound: Int
    ) {
        // The aborted event carries no memory figure, unlike the completion events.
        RateHelper.trackScanAborted(
            this,
            photosScanned,
            duplicatesFound,
            PDRMainActivity.similarityThreshold
        )
    }

    @Suppress("DEPRECATION")
    override fun queryImages() {
        val imageItems = ArrayList<ImageItem>()

        val externalStorageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val internalStorageUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_MODIFIED
        )

        // Neither query has a selection or sort order, so each returns every row of its table; the
        // MergeCursor then yields all external rows before the internal ones.
        val cursors = arrayOf(
            contentResolver.query(externalStorageUri, projection, null, null, null)!!,
            contentResolver.query(internalStorageUri, projection, null, null, null)!!
        )

        val mergeCursor = MergeCursor(cursors)

        while (mergeCursor.moveToNext()) {
            val imageId = mergeCursor.getString(mergeCursor.getColumnIndex(MediaStore.Images.Media._ID))
            val image = mergeCursor.getString(
                mergeCursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATA
                )
            )
            val size = mergeCursor.getLong(mergeCursor.getColumnIndex(MediaStore.Images.Media.SIZE))
            // DATE_MODIFIED is stored in seconds, so multiplying by 1000 gives milliseconds; for
            // example, 5 becomes 5000.
            val timeCreated =
                mergeCursor.getLong(mergeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)) * 1000
            imageItems.add(ImageItem(imageId, image, size, timeCreated))
        }
        // Track image scan started event
        RateHelper.trackScanStarted(
            this,
            imageItems.size,
            PDRMainActivity.similarityThreshold
        )

        // The list is handed over only after every row is read and the start event is sent; with
        // no images it is simply empty.
        presenter?.setImages(imageItems)

        // Closing a MergeCursor also closes both underlying query cursors.
        mergeCursor.close()
    }

    override fun showInterstitial(isFoundEmpty: Boolean) {
        // Stored before the ad is requested, so the later callback can read the outcome.
        foundEmpty = isFoundEmpty

        adManager?.showInterstitial(
            "photo_duplicate_remover",
            AppConfig.get(),
            "DupRemover_Scanning_Interstitial",
            0,
            0
        )
    }

    fun returnToStart() {
        val intent = Intent(this, PDRMainActivity::class.java)
        // REORDER_TO_FRONT brings the existing start screen forward, so its onNewIntent sees the
        // empty extra, sets scanProgress to the threshold and shows the list again.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("empty", true)
        startActivity(intent)
        finish()
    }

    fun openResults() {
        // Finishing removes the scanning screen, so going back from the results does not return
        // here.
        startActivity(Intent(this, PDRResultDataActivity::class.java))
        finish()
    }

    /**
     * Called method when pressed back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter?.stop()
    }

    override fun finishScan() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad manager is released before the presenter is detached.
        adManager?.destroy()
        presenter?.detach()
    }

    override fun onNativeAdUpdated(params: ExtendedAdInfo) {
        // Each callback leads to exactly one navigation, and both branches finish this activity.
        if (foundEmpty) {
            returnToStart()
        } else {
            openResults()
        }
    }
}
