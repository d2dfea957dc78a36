/*
 * Lists groups of duplicate photos built from the shared scan results in PDRMainActivity and
 * passes selection, removal, deletion and refresh to a ResultDataPresenter, which calls back
 * through the ResultView methods here. The adapter reports item events through ResultListener, and
 * each of these is forwarded to the presenter. On Android R and later, deletion can go through a
 * MediaStore trash request, whose result returns through onActivityResult. The groups list is one
 * instance shared by the adapter and the presenter's selection calls. A countdown fills the
 * progress bar and then shows an interstitial, and a native-ad callback either shows the final
 * screen or returns to the start screen.
 */
package com.rc.features.photoduplicateremover.result.datalist

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdSize
import adservice.AdService
import app.featureinfo.FeatureType
import finalscreen.FinalScreenBuilder
import model.DuplicateGroup
import model.ImageItem
import progress.ProgressCalc
import com.rc.features.photoduplicateremover.result.PDRResultDetailsActivity
import adapter.ResultAdapter
import media.listeners.ConfirmCallback
import media.listeners.DeleteCallback
import media.listeners.ResultListener
import presenter.ResultDataPresenter
import presenter.ResultView
import com.rc.features.photoduplicateremover.scanning.PDRScanningActivity
import com.rc.features.photoduplicateremover.start.PDRMainActivity
import com.rc.features.photoduplicateremover.utils.DialogHolder
import com.rc.features.photoduplicateremover.utils.RateHelper

import ad.resources.AppConfig
import ad.resources.ColorIds
import ad.resources.StringIds

import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback

import photos.ui.PhotoScanBinding

class PDRResultDataActivity : AppCompatActivity(), ResultListener, ResultView, NativeAdReadyCallback {
    private var presenter: ResultDataPresenter? = null
    private var adManager: AdService? = null
    private lateinit var binding: PhotoScanBinding
    /**
     * Matched in onActivityResult so that only the result of the trash request reaches the
     * presenter.
     */
    private val requestCode = 44
    /**
     * The same list object is given to the adapter and to updateSelection; loadGroups refills it
     * in place, so the adapter shows the new groups once it is notified.
     */
    private val groups = ArrayList<DuplicateGroup>()
    /**
     * selectedSize holds the latest size from updateSummary; shownSize copies it in
     * showCompletedState, and that copy is what the final screen shows.
     */
    private var selectedSize = ""
    private var shownSize = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = PhotoScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * The presenter is created before the listeners and the list refresh that use it, and groups
     * are loaded before the selection reset so the reset covers the filled list.
     */
    private fun init() {
        initAds()
        presenter = ResultDataPresenter(this)

        binding.iconClose.setOnClickListener { onBackPressed() }
        binding.containerTop.setOnClickListener { presenter?.refresh() }
        binding.checkBox.setOnClickListener {
            presenter?.updateSelection(binding.checkBox.isChecked, groups)
        }
        binding.iconSecond.setOnClickListener { presenter?.onDeleteClicked() }

        loadGroups()
        // Starts with nothing selected in any group.
        presenter?.updateSelection(selectAll = false, groups)

        val adapter = ResultAdapter(groups, this, this)
        binding.listPhotos.layoutManager = LinearLayoutManager(this)
        binding.listPhotos.adapter = adapter
    }

    /**
     * Creates two banners: a smart banner appended to panelActions and a medium rectangle centred
     * in frameContent. A null view from either callback leaves the layout unchanged.
     */
    private fun initAds() {
        adManager = AdService(this, true)

        val config = config.AppConfig

        BannerAdManager(
            this,
            "DUPLICATES_RESULT_IMAGE_DATA",
            resources.getColor(ColorIds.bannerBackground),
            AdSize.SMART_BANNER,
            "photo_duplicate_remover",
            config.get(),
            "DupRemover_ImageData_Banner"
        ) { view ->
            if (view != null) {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                binding.panelActions.addView(view, params)
                view.visibility = View.VISIBLE
            }
        }

        BannerAdManager(
            this,
             "DUPLICATES_RESULT_IMAGE_DATA",
            resources.getColor(ColorIds.rectangleBackground),
            AdSize.MEDIUM_RECTANGLE,
            "DupRemover_Banner",
            config.get(),
            "DupRemover_Banner"
        ) { view ->
            if (view != null) {
                // Makes the container transparent only once a rectangle ad has actually arrived.
                binding.frameContent.setBackgroundColor(Color.parseColor("#00000000"))
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                binding.frameContent.addView(view, params)
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebinds the whole list, because the presenter may have changed any group's selection. Any
     * exception thrown while updating the views is swallowed.
     */
    override fun updateSummary(files: String, size: String) {
        try {
            binding.listPhotos.adapter?.notifyDataSetChanged()
            binding.labelLeft.text = files
            selectedSize = size
            binding.labelRight.text = "($size)"
        } catch (e: Exception) {}
    }

    /**
     * createTrashRequest exists only from API 30; passing true asks for the items to be moved to
     * trash, and the user's answer arrives in onActivityResult under requestCode.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun requestTrashAccess(selectedUris: ArrayList<Uri>) {
        val pendingIntent = MediaStore.createTrashRequest(contentResolver, selectedUris, true)
        startIntentSenderForResult(pendingIntent.intentSender, requestCode, null, 0, 0, 0)
    }

    override fun onItemsChanged(mainImage: DuplicateGroup, selected: ImageItem) {
        presenter?.selectImage(mainImage, selected)
    }

    /**
     * Rebuilds the groups from the scan map and keeps only entries with two or more images. Titles
     * are numbered from groups.size + 1, so skipped entries leave no gaps: map entries of sizes 3,
     * 1 and 2 give groups titled 1 and 2.
     */
    override fun loadGroups() {
        groups.clear()
        for ((_, value) in PDRMainActivity.scanResults.entries) {
            if (value.size > 1) {
                groups.add(
                    DuplicateGroup(
                        resources.getString(StringIds.groupTitle, (groups.size + 1).toString()),
                        value
                    )
                )
            }
        }
    }

    override fun showCompletedState() {
        binding.containerInfo.visibility = View.VISIBLE
        binding.containerMiddle.visibility = View.GONE
        binding.textSize.text = "+ $selectedSize"
        shownSize = selectedSize
    }

    override fun onItemRemoved(selected: ImageItem) {
        presenter?.removeImage(selected)
    }

    override fun showDeleteConfirm() {
        val title = resources.getString(StringIds.confirmDelete)
        val message = resources.getString(StringIds.confirmDeleteDescription)
        DialogHolder.showClassicDialog(this, title, message, object : ConfirmCallback {
            override fun onConfirm() {
                presenter?.performDelete()
            }
        })
    }

    /**
     * Shows the current similarity threshold. When a new value is chosen, it is stored, the old
     * results are cleared and a fresh scan starts, so results from the old threshold never mix
     * with the new ones.
     */
    override fun confirmCleanup() {
        DialogHolder.showIndicatorDialog(this, PDRMainActivity.similarityThreshold, object : DeleteCallback {
            override fun onProgress(keepOne: Int) {
                PDRMainActivity.similarityThreshold = keepOne
                PDRMainActivity.scanResults.clear()
                finish()
                startActivity(Intent(this@PDRResultDataActivity, PDRScanningActivity::class.java))
            }
        })
    }

    override fun openDetails(selected: ImageItem, groupIndex: Int) {
        val intent = Intent(this, PDRResultDetailsActivity::class.java)
        intent.putExtra("image_tag", selected)
        intent.putExtra("duplicates_tag", groupIndex)
        startActivity(intent)
    }

    /**
     * Ignores the callback once the activity is finishing or destroyed, so no screen is started
     * from a dead activity.
     */
    override fun onNativeAdUpdated(params: ExtendedAdInfo) {
        if (isFinishing || isDestroyed) return

        adManager?.refreshAds()

        // No duplicate groups left: go back to the start screen
        if (groups.size == 0) {
            finish()
            val intent = Intent(this, PDRMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("empty", true)
            startActivity(intent)
            return
        }

        val title = resources.getString(StringIds.duplicateRemover)
        // Uses shownSize, the value frozen when deletion completed, and not any later selection
        // size.
        val size = "+ $shownSize"
        val appName = AppConfig.appName() ?: PDRMainActivity::class.java.name

        val builder = FinalScreenBuilder(
            applicationContext,
            appName,
            FeatureType.DUPLICATE_REMOVER.id,
            title,
            getString(StringIds.removerComplete),
            "photo_duplicate",
            "RemoverScan_Interstitial"
        )

        builder.setDescription(size)
        builder.setColor(ColorIds.finalScreenColor)
        builder.show()

        binding.containerInfo.visibility = View.GONE
        binding.containerMiddle.visibility = View.VISIBLE
    }

    /**
     * Only the trash request with RESULT_OK informs the presenter; a cancelled request does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            presenter?.onTrashGranted()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Releases the presenter and the ads and detaches the adapter, so no further callbacks reach
     * this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
        binding.listPhotos.adapter = null
        adManager?.release()
    }

    /**
     * Runs for 7000 ms, ticking every 150 ms.
     */
    override fun startCountdown() {
        ProgressTimer(7000, this).start()
    }

    class ProgressTimer(private val total: Long, private val activity: PDRResultDataActivity) :
        CountDownTimer(total, 150) {
        /**
         * Shows the interstitial only if the activity is still alive when the countdown ends.
         */
        override fun onFinish() {
            if (activity.isFinishing || activity.isDestroyed) return
            activity.adManager?.showInterstitial(
                "photo_duplicate_remover",
                config.AppConfig.get(),
                "DupRemover_Delete_Interstitial",
                0, 0
            )
        }

        override fun onTick(milli: Long) {
            // Elapsed share as a percentage, e.g. total 7000 and 3500 ms left gives (7000 − 3500)
            // / 7000 × 100 = 50.
            val elapsed = (total.toFloat() - milli) / total * 100
            val value = ProgressCalc.percent(elapsed)
            Log.d("DEBUGS", "Progress: $value")
            // Caps the bar at 100 in case ProgressCalc.percent returns more.
            if (value <= 100) activity.binding.progressBar.progress = value else activity.binding.progressBar.progress = 100
        }
    }

    /**
     * Setting isChecked in code does not fire the click listener, so this does not call
     * updateSelection again.
     */
    override fun clearSelectAll() {
        binding.checkBox.isChecked = false
    }

    override fun onItemAdded(mainImage: DuplicateGroup) {
        presenter?.toggleGroup(mainImage)
    }

    override fun showRatingDialog() {
        app.util.RateHelper.show(this, false)
    }
}
