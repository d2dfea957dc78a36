/*
 * Runs the progress screen while media of one type is deleted, then recolours it as a result
 * screen and, once a native ad update arrives, opens a final screen and closes itself. onCreate
 * reads a type from the intent and uses it to look up the data type and the remover. It starts the
 * deletion through ResultViewModel, then sets up placement names, the banner, the toolbar and the
 * upgrade icon. LiveData from the view model drives the rest: progress values fill the bar, and
 * the deleted count is stored in removedSize before an interstitial is requested.
 * onNativeAdUpdated reads removedSize, so the deleted count must arrive before it is called.
 */
package com.rc.features.quadalia.jalrorel.base.ui.result

import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.BannerReadyCallback
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import adservice.AdService
import app.tracking.AnalyticsLogger as Analytics
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.binding2.ProgressScreenBinding
import finalscreen.FinalScreenBuilder
import app.core.AppConfig
import app.quadalia.AppRegistry
import com.talrolor.fox.R
import media.source.DataType
import media.source.Remover
import app.detail.DetailRegistry
import app.resources2.ResourcesHook
import app.util2.FeatureFlags
import app.util2.FileFormatter
import app.quadalia.result.ResultViewModel

/**
 * Implements NativeAdReadyCallback so that a native ad update is what moves the user on to the
 * final screen.
 */
class ResultActivity : AppCompatActivity(), NativeAdReadyCallback {

    companion object {
        private const val TAG = "QuadaLia-Result"
    }

    /* logic */
    private lateinit var featurePlacement: String
    /**
     * All four placement names are derived from remover.name in onCreate, so they are only usable
     * after a valid type was received.
     */
    private lateinit var bannerPlacement: String
    private lateinit var interstitialPlacement: String
    private lateinit var finalScreenPlacement: String

    private lateinit var dataType: DataType
    private lateinit var remover: Remover
    private lateinit var viewModel: ResultViewModel
    private lateinit var adService: AdService
    private lateinit var bannerAd: BannerAdManager

    /**
     * Null until the view model reports a deleted count; onNativeAdUpdated unwraps it with !!.
     */
    private var removedSize: Long? = null

    /* views */
    private lateinit var binding: ProgressScreenBinding

    /**
     * Every colour and string lookup in this class, including those in setStatusBarColor and
     * applyResultTheme, goes through the wrapped Resources returned here.
     */
    override fun getResources(): Resources = ResourcesHook.wrapResources(super.getResources())

    /**
     * Creates the ad service used for the interstitial and the medium-rectangle banner. It reads
     * featurePlacement and bannerPlacement, so it must run after onCreate assigns them.
     */
    private fun initBannerAd() {
        adService = AdService(this, true)
        bannerAd = BannerAdManager(
            this,
            TAG,
            resources.getColor(R.color.banner_background),
            AdSize.MEDIUM_RECTANGLE,
            featurePlacement,
            config.AppConfig.get(),
            bannerPlacement,
            BannerReadyCallback { view -> addBannerView(view) }
        )
    }

    /**
     * A null view from the banner callback is ignored; otherwise the banner is centred in the
     * overlay at its own size.
     */
    private fun addBannerView(view: AdView?) {
        if (view == null) return
        val flBannersParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        flBannersParam.gravity = Gravity.CENTER
        binding.overlayLayout.addView(view, flBannersParam)
        view.visibility = View.VISIBLE
    }

    private fun initSubscription() {
        Log.d(TAG, "init Subscription")
        binding.statusIcon.setOnClickListener { onUpgradeClicked(it) }
        refreshAdVisibility()
    }

    /**
     * The purchase callback re-runs refreshAdVisibility so the upgrade icon hides once the user
     * has paid.
     */
    private fun onUpgradeClicked(view: View) {
        AppConfig.getInstance()?.showPurchase(this, "pro") {
            refreshAdVisibility()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.toolbar_home_icon)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        setStatusBarColor(R.color.progress_status_bar)
        // The loader is hidden only when ads is non-null and showLoader is explicitly false; a
        // null ads keeps it visible.
        if (viewModel.ads?.showLoader == false) binding.loader.visibility = View.GONE
    }

    private fun logEvent(event: String) {
        val removerName = remover.name
        Analytics.logEvent(event, "featureName", removerName)
        Log.d(TAG, "Add Event: $event - $removerName")
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        // SAF-only platforms delete through the MediaStore variant; all others use deleteByType.
        if (FeatureFlags.isSafOnlyPlatform()) {
            viewModel.deleteByTypeMediaStore(dataType)
        } else {
            viewModel.deleteByType(dataType)
        }
        // LiveData delivers to these observers only once the activity is at least STARTED, which
        // is after onCreate has set the placements and the ad service.
        viewModel.progress.observe(this) { updateProgress(it) }
        viewModel.deletedCount.observe(this) { onRemovalTimeReady(it) }
    }

    private fun updateProgress(progress: Int?) {
        progress?.let {
            Log.d(TAG, "progress: $it")
            // Values above 100 are clamped, so an emitted 130 shows as a full bar.
            if (it > 100) {
                binding.progress.setProgress(100)
            } else {
                binding.progress.setProgress(it)
            }
        }
    }

    /**
     * Runs once per non-null deleted count: it keeps the value for the final screen, switches the
     * colours and requests the interstitial.
     */
    private fun onRemovalTimeReady(size: Long?) {
        size?.let {
            removedSize = it
            applyResultTheme()
            adService.showInterstitial(featurePlacement, config.AppConfig.get(), interstitialPlacement)
        }
    }

    /**
     * The argument is remover.name, used as the lookup key in both AppRegistry and PackageManager.
     */
    private fun loadAppIcon(messengerPackageName: String) {
        if (viewModel.ads?.showIcon == true) {
            try {
                // A registry icon takes priority. Otherwise the installed app's icon is used, and
                // a package that is not installed falls back to the default icon.
                if (AppRegistry.findAppByName(messengerPackageName).icon != null) {
                    binding.iconImage.setImageResource(AppRegistry.findAppByName(messengerPackageName).icon!!)
                } else {
                    val icon = packageManager.getApplicationIcon(messengerPackageName)
                    binding.iconImage.setImageDrawable(icon)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(TAG, "icon for package $messengerPackageName not found")
                binding.iconImage.setImageResource(R.drawable.default_app_icon)
            }
        } else {
            binding.iconImage.setImageResource(R.drawable.default_app_icon)
        }
    }

    private fun applyResultTheme() {
        val backgroundColor = R.color.result_background
        binding.contentLayout.setBackgroundColor(resources.getColor(backgroundColor))
        binding.toolbar.setBackgroundColor(resources.getColor(backgroundColor))
        binding.badgeImage.setBackgroundResource(R.drawable.result_header_background)
        setStatusBarColor(backgroundColor)
    }

    /**
     * Three cases: no AppConfig instance (null) hides the upgrade icon, paid hides it, and unpaid
     * (false) shows it.
     */
    fun refreshAdVisibility() {
        val isPaidVersion = AppConfig.getInstance()?.isPaidVersion(this)
        Log.d(TAG, "isPaidVersion: $isPaidVersion")
        if (isPaidVersion == null) {
            binding.statusIcon.visibility = View.GONE
        } else {
            binding.statusIcon.visibility = if (isPaidVersion) View.GONE else View.VISIBLE
        }
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through getResources.
     */
    fun setStatusBarColor(color: Int) {
        val window = window
        // The status bar colour only takes effect when the window draws system bar backgrounds and
        // the status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(color)
    }

    /**
     * Builds the final screen from the remover name and the formatted removedSize, which the
     * deleted-count observer must already have set.
     */
    override fun onNativeAdUpdated(params: ExtendedAdInfo) {
        Log.d(TAG, "open final screen here")
        resources?.also { res ->
            val headMsg = res.getString(R.string.remover_title, remover.name)
            val subHeadMsg = getString(R.string.space_freed) + " " + FileFormatter.formatSize(removedSize!!)

            val appId = AppConfig.mainActivityClass!!
            val removerId = remover.appId
            val buttonName = getString(R.string.media_remover_complete)
            val screenTag = "media_remover"
            FinalScreenBuilder(applicationContext, appId, removerId, headMsg, buttonName, featurePlacement, finalScreenPlacement)
                .also {
                    it.setDescription(subHeadMsg)
                    it.setColor(R.color.final_screen_background)
                    it.setScreenTag(screenTag)
                    it.setFeatureName(remover.name)
                }
                .show()
            // Closes this progress screen once the final screen has been shown.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(R.id.loading_title).text = resources.getString(R.string.deleting_in_progress)

        // Without a type extra nothing is looked up or started, and the activity closes at once.
        val type = intent.extras?.getString("type")
        if (type != null) {
            dataType = DetailRegistry.findByType(type)!!
            remover = DetailRegistry.removerFor(type)!!
            // The view model must be set up before the icon and toolbar code, because both read
            // viewModel.ads; the deletion also starts here, before the placement names
            // exist.
            setupViewModel()
            loadAppIcon(remover.name)
            binding.toolbarTitle.text = resources.getString(R.string.remover_title, remover.name)

            // Init data
            featurePlacement = remover.name
            // For example, a remover named Audio gives AudioRemoverDeleteResult_Banner,
            // AudioRemoverDeleteResult_Interstitial and AudioRemover_FinalScreen.
            bannerPlacement = "${remover.name}RemoverDeleteResult_Banner"
            interstitialPlacement = "${remover.name}RemoverDeleteResult_Interstitial"
            finalScreenPlacement = "${remover.name}Remover_FinalScreen"

            initBannerAd()
            setupToolbar()
            initSubscription()

            logEvent("QuadaLiaDeletingLoading")
        } else {
            Toast.makeText(this, "Something wrong happen!", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad service is only created once a valid type was received
        if (::adService.isInitialized) {
            adService.destroy()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
