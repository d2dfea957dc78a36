/*
 * Shows a completion screen whose texts, background color and toolbar title come from intent
 * extras, above a list of promotional feature tiles and an optional PRO button. onCreate first
 * reads the caller activity name, the auto-close flag and the tile grid size, because
 * bindViewContent, setupRecyclerView and onBackPressed read these fields later. Back from the
 * toolbar arrow, the animation or the system goes through onBackPressed, which can relaunch the
 * caller activity in a fresh task. Permission results go on to PermissionManager, and the tile
 * adapter refreshes its items on every resume.
 */
package com.rc.features.common.finalscreen.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.FeatureManager
import feature.bigtile.FeatureBigTileAdapter
import app.databinding.ListScreenBinding
import app.permission.PermissionManager
import app.permission2.ProGate
import app.tracking.AnalyticsLogger as Analytics
import app.features.FeatureSettingsStore
import config.AppConfig
import res.R

class FinalScreenActivity : AppCompatActivity() {

    /**
     * Fully qualified class name of the activity to return to; it is lateinit, so reading it
     * before onCreate assigns it throws.
     */
    lateinit var callerMainActivity: String
    lateinit var excludedFeatureId: String

    private var autoCloseFeature = false
    /**
     * These are defaults only; onCreate replaces both with values from FeatureSettingsStore before
     * the adapter is built.
     */
    private var tileColumns = 2
    private var tileRows = 3

    private lateinit var binding: ListScreenBinding

    lateinit var featureBigTileAdapter: FeatureBigTileAdapter

    private fun setupRecyclerView() {
        // A missing extra falls back to an empty string, so the adapter's exclusion list always
        // has exactly one entry.
        excludedFeatureId = if (intent.getStringExtra("excluded_feature_id") != null)
            intent.getStringExtra("excluded_feature_id")!!
        else ""

        val featurePlacement = intent.getStringExtra("feature_placement") ?: "final_screen"
        val placement = intent.getStringExtra("placement") ?: ""

        featureBigTileAdapter = FeatureBigTileAdapter(
            this,
            "CrossPromoTile",
            callerMainActivity,
            tileColumns,
            tileRows,
            listOf(excludedFeatureId),
            featurePlacement,
            placement,
            this
        )

        val layoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = featureBigTileAdapter
    }

    private fun setupToolbar(color: Int) {
        val myTitle = intent.getStringExtra("title_bar")
        if (myTitle != null) {
            binding.titleText.setText(myTitle)
        }
        // The action bar exists only after setSupportActionBar, so the !! calls below must follow
        // it; the built-in title is hidden because titleText shows it.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // statusBarColor has no effect unless the window draws system bar backgrounds, so the flag
        // is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Shows the PRO button only when the user is known not to be PRO; hides it otherwise.
     * Called from setupProButton() and after the PRO check on posterImage click.
     */
    fun updateProButtonVisibility() {
        val proGate: ProGate? = FeatureManager.callback
        val isPro = proGate?.hasPermission(this)

        // A null result means no ProGate callback is registered, and the button is then hidden
        // rather than offered.
        if (isPro != null) {
            binding.posterImage.visibility = if (isPro) View.GONE else View.VISIBLE
        } else {
            binding.posterImage.visibility = View.GONE
        }
    }

    private fun setupProButton() {
        // With no callback registered the click does nothing, because requestPermission is reached
        // through a safe call.
        binding.posterImage.setOnClickListener {
            val proGate: ProGate? = FeatureManager.callback
            proGate?.requestPermission(this, "pro") {
                // Refresh the button once the PRO check reports back
                updateProButtonVisibility()
            }
        }

        // Set initial visibility
        updateProButtonVisibility()
    }

    private fun bindViewContent() {
        val mySubtitle = intent.getStringExtra("complete_text")
        val myCaption = intent.getStringExtra("description_text")

        if (mySubtitle != null) {
            binding.subtitleText.setText(mySubtitle)
        }
        if (myCaption != null) {
            binding.captionText.setText(myCaption)
            binding.captionText.visibility = View.VISIBLE
        } else {
            binding.captionText.visibility = View.GONE
        }

        // Zero is the default when the extra is absent, and it selects the boid_shade_1 branch
        // below.
        val colorId = intent.getIntExtra("main_background_color", 0)
        if (colorId != 0) {
            // An id that does not resolve to a color resource throws NotFoundException and falls
            // back to boid_shade_1 instead of crashing onCreate.
            val color = try {
                ContextCompat.getColor(applicationContext, colorId)
            } catch (e: Resources.NotFoundException) {
                ContextCompat.getColor(applicationContext, R.color.boid_shade_1)
            }
            binding.emptyLayout.setBackgroundColor(color)
            binding.appBar.setBackgroundColor(color)
            // The toolbar is set up here so the status bar gets the same color as the app bar.
            setupToolbar(color)
        } else {
            val defaultColor = ContextCompat.getColor(applicationContext, R.color.boid_shade_1)
            binding.emptyLayout.setBackgroundColor(defaultColor)
            binding.appBar.setBackgroundColor(defaultColor)
            setupToolbar(defaultColor)
        }

        // Tapping the animation behaves like Back, including the auto-close relaunch.
        binding.animationView.setOnClickListener {
            onBackPressed()
        }

        // Start the animation after a 500 ms delay
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            binding.animationView.playAnimation()
        }, 500)
    }

    private fun logScreenEvent() {
        val myFeature = intent.getStringExtra("feature")
        val mySubFeature = intent.getStringExtra("subfeature")

        // Nothing is logged when the feature extra is absent or blank.
        myFeature?.let { feature ->
            if (!feature.isBlank()) {
                // A blank subfeature counts as missing: feature "a" with subfeature " " logs only
                // the one-parameter event.
                if (mySubFeature != null && !mySubFeature.isBlank()) {
                    Analytics.logEventWithTwoParams(
                        "FinalScreen",
                        "feature", feature,
                        "subfeature", mySubFeature
                    )
                    Log.d("FinalScreenActivity", "Add Event: Final Screen - feature: $feature; sub-feature: $mySubFeature ")
                } else {
                    Analytics.logEvent(
                        "FinalScreen",
                        "feature", feature
                    )
                    Log.d("FinalScreenActivity", "Add Event: Final Screen - $feature")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra this defaults to this activity's own class name.
        callerMainActivity = if (intent.getStringExtra("caller_main_activity") != null)
            intent.getStringExtra("caller_main_activity")!!
        else
            this::class.java.name

        autoCloseFeature = intent.getBooleanExtra("auto_close_feature", false)

        // These must be set before setupRecyclerView, which passes them to the adapter
        // constructor.
        tileColumns = FeatureSettingsStore(this).finalFirstAdsIndex
        tileRows = FeatureSettingsStore(this).finalNextAdsItemCount

        bindViewContent()

        // This must run before onResume, which calls updateItems on the lateinit adapter created
        // here.
        setupRecyclerView()

        setupProButton()
        logScreenEvent()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes each permission result, together with the app config and the caller name, to
        // PermissionManager after the framework's own handling.
        PermissionManager.onRequestPermissionsResult(applicationContext, AppConfig.get(), callerMainActivity, requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        featureBigTileAdapter.updateItems()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow set in setupToolbar arrives here and goes through onBackPressed, so
            // auto-close applies to it too.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With auto-close on, Back starts callerMainActivity by class name with NEW_TASK and
        // CLEAR_TASK, which clears the current task's activities, and then finishes this one.
        if (autoCloseFeature) {
            try {
                val mainIntent = Intent().apply {
                    setClassName(applicationContext, callerMainActivity)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(mainIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object
}
