/*
 * Runs a timed "acceleration" screen for an app chosen by a shortcut. onCreate inflates the
 * binding, and init reads the target's icon, name and package from the intent extras and requests
 * a banner ad. startAccelerate then asks the system to stop background processes of installed
 * non-system apps and counts progress from 0 to 100 over about seven seconds on the main thread.
 * At 100 it shows an interstitial and swaps the progress views for completion views. A native-ad
 * callback starts the target package and closes the screen ten seconds later, while onDestroy
 * cancels the counting job and releases the ad service.
 */
package com.rc.features.gameaccelerator.ui

import adservice.AdService
import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import app.analytics.GameAcceleratorEvents
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.AdView
import config.AppConfig
import databinding.GbAcceleratingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ids.ColorRes
import app.ids.IdRes
import app.ids.MiscRes
import res.StringRes
import crypto.resources.LocaleContextWrapper

/**
 * Implements NativeAdReadyCallback so the ad layer can hand control back through
 * onNativeAdUpdated, which is what launches the target app.
 */
class GBAcceleratingActivity :
    AppCompatActivity(),
    NativeAdReadyCallback {
    /**
     * Filled by init from the "package_name" extra and read later by launchTargetApp; it keeps its
     * default when the intent carries no extras.
     */
    private var targetPackage = ""

    private lateinit var binding: GbAcceleratingBinding
    /**
     * Percentage shown in progressText, raised by one per tick of the loop in startAccelerate and
     * read only there.
     */
    private var progress = 0

    // Accelerate duration
    private val durationMillis = 7000
    /**
     * Created in loadBannerAd rather than at construction, so it stays null until init has run;
     * showAccelerationComplete and onDestroy both use safe calls on it.
     */
    private var interstitialAd: AdService? = null
    /**
     * Held because the loop runs in a fresh CoroutineScope that is not tied to the activity
     * lifecycle, so onDestroy must cancel it by hand.
     */
    private var accelerateJob: Job? = null

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun loadBannerAd() {
        interstitialAd = AdService(this, true)
        // The trailing lambda receives the loaded AdView, which may be null, and passes it on to
        // addBannerView.
        BannerAdManager(
            this,
            "GB_AcceleratingActivity",
            resources.getColor(ColorRes.bannerBackground),
            com.google.android.gms.ads
                .AdSize.MEDIUM_RECTANGLE,
            "game_accelerator",
            AppConfig.get(),
            "GameAccelerator_Banner",
        ) { addBannerView(it) }
    }

    private fun addBannerView(mAdView: AdView?) {
        // A null view leaves the container untouched.
        if (mAdView != null) {
            binding.adContainer.setBackgroundColor(
                Color.parseColor("#00000000"),
            )
            val params =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
            params.gravity = Gravity.CENTER
            binding.adContainer.addView(mAdView, params)
            mAdView.visibility = View.VISIBLE
            return
        }
    }

    private fun killBackgroundApps() {
        val pm: PackageManager = packageManager
        // Get all the applications whether it similar with launcher's of no.
        val packages = pm.getInstalledApplications(0)
        val mActivityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // Add application package name to exclude, here we put ours
        val myOwnPackage: String = applicationContext.packageName

        var runningAppInfo: ApplicationInfo?
        for (i in packages.indices) {
            runningAppInfo = packages[i]
            // FLAG_SYSTEM is the lowest bit, so the masked value equals 1 exactly for system apps,
            // and those are skipped.
            if ((runningAppInfo.flags and
                    ApplicationInfo.FLAG_SYSTEM) == 1
            ) {
                continue
            } else if (runningAppInfo.packageName == myOwnPackage) {
                // skip our own package
            } else {
                Log.d("GAccelerator", runningAppInfo.packageName)
                // Called for every remaining installed package, whether it is running or not.
                mActivityManager.killBackgroundProcesses(
                    runningAppInfo.packageName,
                )
            }
        }
    }

    private fun launchTargetApp() {
        // The intent is null when the package has no launchable activity or is not installed; the
        // analytics event below fires either way.
        val intent: Intent? =
            getPackageManager().getLaunchIntentForPackage(targetPackage)
        if (intent != null) {
            startActivity(intent)
        }
        GameAcceleratorEvents.shortcutGameRun(this)
    }

    private fun init() {
        // Admob loading
        loadBannerAd()

        // Toolbar left navigate button
        setSupportActionBar(binding.toolbar)
        // The non-null assertions rely on setSupportActionBar having just been given the toolbar.
        supportActionBar!!.setHomeAsUpIndicator(MiscRes.homeIndicator)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // get shortcut params
        getIntent()?.let { intent ->
            val bundle = intent.extras
            // Without extras the views keep their layout defaults and targetPackage keeps its
            // default.
            if (bundle != null) {
                binding.appIcon.setImageResource(
                    bundle.getInt("ico"),
                )
                binding.appName.text = bundle.getString("app_name")
                targetPackage = bundle.getString("package_name", "")

                // The icon is set twice: the "ico" resource id as the image, and the installed
                // app's own icon as the background.
                showAppIcon(targetPackage)
            }
        }
        // fire analysis data
        GameAcceleratorEvents.shortcutLaunch(this)
    }

    private fun finishActivity() {
        finish()
    }

    private fun showAccelerationComplete() {
        interstitialAd?.showInterstitial(
            "game_accelerator",
            AppConfig.get(),
            "GameAccelerator_Accelerating_Interstitial",
            0,
            0,
        )
        binding.statusImage.setImageResource(MiscRes.acceleratedImage)
        binding.appName.visibility = View.INVISIBLE
        binding.statusLabel.visibility = View.INVISIBLE
        // progress
        binding.progressText.visibility = View.INVISIBLE
        // complete msg
        binding.completeMessage.visibility = View.VISIBLE
        // complete img
        binding.completeImage.visibility = View.VISIBLE
    }

    private fun startAccelerate() {
        accelerateJob = CoroutineScope(Dispatchers.Main).launch {
            killBackgroundApps()
            while (true) {
                // Progress is checked before each delay, so the completion view is shown once,
                // right after the step that reaches 100, and the loop then ends.
                if (progress >= 100) {
                    showAccelerationComplete()
                    break
                }
                // 7000 / 100 gives 70 ms per step, so 100 steps take about seven seconds, plus the
                // time killBackgroundApps spends before the loop.
                delay(durationMillis / 100L)
                progress++
                withContext(Dispatchers.Main) {
                    binding.progressText.text = resources.getString(
                        StringRes.progressFormat,
                        progress,
                    )
                }
            }
        }
    }

    private fun showAppIcon(packageName: String) {
        // getApplicationIcon throws NameNotFoundException for a package that is not installed; the
        // background is then left as it was.
        try {
            binding.appIcon.setBackground(
                packageManager.getApplicationIcon(packageName),
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Every resources lookup in this activity goes through the wrapper, including the banner color
     * and the progress and title strings.
     */
    override fun getResources(): Resources = LocaleContextWrapper(super.getResources())

    override fun onNativeAdUpdated(params: ExtendedAdInfo) {
        launchTargetApp()
        val handler = Handler(getMainLooper())
        // The 10000 ms delay gives the launched app time to come up before finish runs on the main
        // looper.
        handler.postDelayed({ finishActivity() }, 10000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // allow vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = GbAcceleratingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        findViewById<TextView>(
            IdRes.titleLabel,
        ).text = resources.getString(StringRes.titleText)
        findViewById<TextView>(
            IdRes.subtitleLabel,
        ).text = resources.getString(StringRes.subtitleText)
        // init must run before startAccelerate so that binding and interstitialAd exist when the
        // loop finishes.
        init()
        startAccelerate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the loop at its next delay, so it does not go on updating views after
        // the activity is gone.
        accelerateJob?.cancel()
        interstitialAd?.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in init is handled the same way as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object
}
