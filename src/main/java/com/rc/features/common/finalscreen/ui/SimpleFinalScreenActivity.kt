/*
 * Shows a completion screen built entirely from intent extras: the result and description texts, a
 * background color resource, the toolbar title and the analytics feature names. onCreate inflates
 * the binding and resolves the caller activity name. It then binds the content, which colors the
 * layout, sets up the toolbar, picks the next-feature button and requests a banner ad, and finally
 * wires the pro logo and logs an event. The close badge, the toolbar home item and system back all
 * run through onBackPressed, and permission results are handed to PermissionManager along with the
 * caller name.
 */
package com.rc.features.common.finalscreen.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads.callbacks.BannerAdManager
import app.databinding.GuidedScreenBinding
import app.feature.Feature
import app.feature.FeatureFlow
import app.feature.FeatureManager
import app.permission.PermissionManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import config.AppConfig
import app.tracking.AnalyticsLogger as Analytics
import res.R

class SimpleFinalScreenActivity : AppCompatActivity() {

    companion object {}

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results can only arrive after onCreate, so callerMainActivity is already initialized
        // here.
        PermissionManager.onRequestPermissionsResult(
            this.applicationContext,
            AppConfig.get(),
            callerMainActivity,
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    fun updateProVisibility() {
        // The result is null when no callback is registered. The logo shows only when the callback
        // reports no permission: false shows it, while true or no callback hides it.
        val visible = FeatureManager.callback?.hasPermission(this)
        if (visible != null) {
            binding.logoImage.visibility = if (!visible) View.VISIBLE else View.GONE
        } else {
            binding.logoImage.visibility = View.GONE
        }
    }

    /**
     * Starts false and is read only by onBackPressed to choose between relaunching the caller and
     * the default back behavior.
     */
    private var returnToCaller = false
    /**
     * Assigned in onCreate before bindContent, because click handlers and onBackPressed read it
     * and would throw if it were still uninitialized.
     */
    lateinit var callerMainActivity: String
    /**
     * Resolved once in bindContent, so a later click uses the feature chosen at bind time, not a
     * fresh lookup.
     */
    private var nextFeature: Feature? = null

    private lateinit var binding: GuidedScreenBinding

    /**
     * While a flow rotation is enabled and unfinished, the flow's current feature is used;
     * otherwise FeatureManager's rotation is used. A null result hides the next-feature button.
     */
    private fun resolveNextFeature(): Feature? {
        val flow = FeatureFlow
        return when {
            flow.isRotationEnabled(this) && !flow.isFinished(this) -> {
                flow.getCurrentFeature(this)
            }
            else -> FeatureManager.getRotation(this)
        }
    }

    private fun setupBanner() {
        val feature = intent.getStringExtra("feature_placement") ?: ("final_screen")
        // A missing placement still gets the suffix, so the value becomes "_Banner"; a placement
        // of "home" becomes "home_Banner".
        val placementMessage = (intent.getStringExtra("placement") ?: "") + "_Banner"
        Log.d(
            "SimpleFinalScreen", "Create Banner - Feature: $feature, adPlacement: $placementMessage"
        )
        // The trailing lambda receives the loaded AdView, possibly null, and hands it to
        // addBannerView.
        BannerAdManager(
            this,
            "SimpleFinalScreen",
            resources.getColor(R.color.boid_shade_2),
            AdSize.MEDIUM_RECTANGLE,
            feature,
            AppConfig.get(),
            placementMessage
        ) { addBannerView(this, it) }
    }

    private fun addBannerView(activity: SimpleFinalScreenActivity, adView: AdView?) {
        // Null means no ad was produced, so the content frame is left unchanged.
        if (adView == null) return
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        activity.binding.contentFrame.addView(adView, layoutParams)
        adView.visibility = View.VISIBLE
    }

    private fun setupProButton() {
        binding.logoImage.setOnClickListener { onProButtonClicked(this, it) }
        // Sets the initial state. It runs again after a permission request completes in
        // onProButtonClicked.
        updateProVisibility()
    }

    private fun onProButtonClicked(activity: SimpleFinalScreenActivity, view: View) {
        val feature = FeatureManager.callback
        feature?.let { it.requestPermission(activity, "pro") { activity.updateProVisibility() } }
    }

    private fun configureToolbar(color: Int) {
        val captionText = intent.getStringExtra("title_bar")
        captionText?.let { binding.labelText.text = it }

        setSupportActionBar(binding.toolbar)
        // The up arrow is shown only when a feature order is set; the title is hidden in every
        // case.
        if (FeatureManager.isOrderSet(this)) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // statusBarColor only takes effect when the window draws system bar backgrounds, so this
        // flag must be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    private fun logFeatureEvent() {
        val feature: String? = intent.getStringExtra("feature")
        val subFeature: String? = intent.getStringExtra("subfeature")

        // Nothing is logged unless feature is non-blank. A non-blank subfeature switches to the
        // two-parameter event.
        if (feature != null && !feature.isBlank()) {
            if (subFeature != null && !subFeature.isBlank()) {
                Analytics.trackEventTwoParams("FinalScreen", "feature", feature, "subfeature", subFeature)
                Log.d(
                    "SimpleFinalScreen", "Add Event: Final Screen - feature: $feature; sub-feature: $subFeature "
                )
            } else {
                Analytics.trackEvent("FinalScreen", "feature", feature)
                Log.d("SimpleFinalScreen", "Add Event: Final Screen - $feature")
            }
        }
    }

    private fun bindContent() {
        val completeStr = intent.getStringExtra("complete_text")
        val descriptionStr = intent.getStringExtra("description_text")
        completeStr?.let { binding.valueText.text = it }
        // An empty description string still shows the view; only a missing extra hides it.
        descriptionStr?.let {
            binding.detailText.text = it
            binding.detailText.visibility = View.VISIBLE
        } ?: run { binding.detailText.visibility = View.GONE }

        // The extra is a color resource id, and 0 means it is absent. An id that does not resolve
        // throws NotFoundException and falls back to boid_shade_1, as the absent case does.
        val mainColor: Int = intent.getIntExtra("main_background_color", 0)
        val mainColorCache = if (mainColor != 0) {
            try {
                ContextCompat.getColor(applicationContext, mainColor)
            } catch (e: Resources.NotFoundException) {
                ContextCompat.getColor(applicationContext, R.color.boid_shade_1)
            }
        } else {
            ContextCompat.getColor(applicationContext, R.color.boid_shade_1)
        }
        binding.bottomLayout.setBackgroundColor(mainColorCache)
        binding.appBar.setBackgroundColor(mainColorCache)

        // The same resolved color is passed on here for the status bar, so the app bar, the bottom
        // layout and the status bar all match.
        configureToolbar(mainColorCache)

        binding.badgeImage.setOnClickListener { onCloseClicked(this, it) }
        nextFeature = resolveNextFeature()
        nextFeature?.let {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.setOnClickListener { onNextFeatureClicked(this, it) }
        } ?: run { binding.animationView.visibility = View.GONE }
        // The banner is requested last, after the content frame's other views are configured.
        setupBanner()
    }

    private fun onCloseClicked(activity: SimpleFinalScreenActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onNextFeatureClicked(activity: SimpleFinalScreenActivity, view: View) {
        Log.d("SimpleFinalScreen", "Open Next Feature: ${activity.nextFeature?.id}")
        val flow = FeatureFlow
        // The rotation check is made again at click time. In an active rotation this screen
        // finishes after opening the next feature; otherwise it stays on the back stack.
        if (flow.isRotationEnabled(activity) && !flow.isFinished(activity)) {
            activity.nextFeature?.let {
                it.onSelected(
                    activity, "FinalScreen", activity.callerMainActivity, activity
                )
            }
            activity.finish()
        } else {
            activity.nextFeature?.let {
                it.onSelected(
                    activity, "FinalScreen", activity.callerMainActivity, activity
                )
            }
        }
    }

    override fun onBackPressed() {
        if (FeatureManager.isOrderSet(this)) {
            // When relaunching, NEW_TASK together with CLEAR_TASK clears the current task, so the
            // caller becomes its only activity. Any exception from building or starting the intent
            // falls back to the default back behavior.
            if (returnToCaller) {
                try {
                    val callerIntent = Intent()
                    callerIntent.setClassName(
                        this@SimpleFinalScreenActivity.applicationContext, callerMainActivity
                    )
                    callerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(callerIntent)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuidedScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        callerMainActivity =
            intent.getStringExtra("caller_main_activity") ?: FinalScreenActivity::class.java.name

        bindContent()
        setupProButton()
        logFeatureEvent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow follows the same path as system back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
