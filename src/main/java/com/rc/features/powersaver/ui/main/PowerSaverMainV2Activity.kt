/*
 * A tap on this mode picker screen only previews a mode, and the choice is applied only when the
 * action button is pressed. selectMode marks the row, records the pick in selectedMode and arms or
 * disarms the button by comparing the pick with viewModel.currentMode. onBackPressed makes the
 * same comparison and asks for confirmation before leaving with an unapplied pick, and onResume
 * re-selects the current mode so the screen starts in the matching, inactive state. The battery
 * level picks an icon band and fills the time estimates, and a loaded native ad replaces the card
 * and stops the animation.
 */
package com.rc.features.powersaver.ui.main

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import config.AppConfig
import app.ui.binding.ScrollableAdScreenBinding
import powermode.PowerMode
import powersaver.PowerSaverActivity
import res.ColorRes
import res.PowerSaverDrawables
import res.PowerSaverStrings

class PowerSaverMainV2Activity : PowerSaverActivity<ScrollableAdScreenBinding>() {

    override fun inflateBinding() {
        binding = ScrollableAdScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getProButton(): View = binding.iconView

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setHomeAsUpIndicator(PowerSaverDrawables.ic_toolbar_home)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun initListeners() {
        // Unlike the other layout, these taps go through selectMode rather than applying the mode
        // directly.
        binding.dividerSecond.setOnClickListener { selectMode(PowerMode.GENERAL) }
        binding.dividerThird.setOnClickListener { selectMode(PowerMode.PROLONG) }
        binding.dividerFourth.setOnClickListener { selectMode(PowerMode.SLEEP) }
        binding.dividerFirst.setOnClickListener { selectMode(PowerMode.GAMING) }

        binding.optionTwo.setOnClickListener { selectMode(PowerMode.GENERAL) }
        binding.optionThree.setOnClickListener { selectMode(PowerMode.PROLONG) }
        binding.optionFour.setOnClickListener { selectMode(PowerMode.SLEEP) }
        binding.optionOne.setOnClickListener { selectMode(PowerMode.GAMING) }

        binding.imageSecond.setOnClickListener { showModeDetail(PowerMode.GENERAL) }
        binding.imageEighth.setOnClickListener { showModeDetail(PowerMode.PROLONG) }
        binding.imageNinth.setOnClickListener { showModeDetail(PowerMode.SLEEP) }
        binding.imageFirst.setOnClickListener { showModeDetail(PowerMode.GAMING) }

        // The action button starts inactive with no click listener until selectMode arms it.
        binding.actionButton.setBackgroundResource(PowerSaverDrawables.bg_button_inactive)
        binding.actionButton.setTextColor(ContextCompat.getColor(applicationContext, ColorRes.button_text_inactive))
    }

    override fun onModeChanged(mode: PowerMode) {
        // All options are cleared first so that exactly one of the four known modes ends up
        // checked.
        binding.optionTwo.setChecked(false)
        binding.optionThree.setChecked(false)
        binding.optionFour.setChecked(false)
        binding.optionOne.setChecked(false)

        when (mode) {
            PowerMode.GENERAL -> binding.optionTwo.setChecked(true)
            PowerMode.PROLONG -> binding.optionThree.setChecked(true)
            PowerMode.SLEEP -> binding.optionFour.setChecked(true)
            PowerMode.GAMING -> binding.optionOne.setChecked(true)
            else -> {}
        }
    }

    override fun onBatteryLevelChanged(level: Int) {
        // The checks run from the top, so 65 and above is high, 20 through 64 is medium and below
        // 20 is low; for example, 64 gives medium and 19 gives low.
        when {
            level >= 65 -> binding.imageSeventh.setImageResource(PowerSaverDrawables.ic_battery_high)
            level >= 20 -> binding.imageSeventh.setImageResource(PowerSaverDrawables.ic_battery_medium)
            else -> binding.imageSeventh.setImageResource(PowerSaverDrawables.ic_battery_low)
        }
        // ratingText and dateText receive the hour and minute estimates for the level.
        binding.ratingText.setText(viewModel.calculateHours(level).toString())
        binding.dateText.setText(viewModel.calculateMinutes(level).toString())
    }

    override fun onAdLoaded() {
        Log.d("PowerSaverMain", "show native ads")
        // The second log line shows whether the availability check passed. Once an ad is shown,
        // cardLayout stays hidden and the animation stays cancelled, since nothing here restores
        // them.
        if (nativeAdsManager.getAvailableCount() > 0) {
            Log.d("PowerSaverMain", "show native ads, ads count > 0")
            val nativeAd = nativeAdsManager.claimAd(
                "power_saver",
                AppConfig.get(),
                "PowerSaverMain_NativeAd"
            )
            binding.nativeAdView.setNativeAd(nativeAd)
            binding.nativeAdView.visibility = View.VISIBLE
            binding.cardLayout.visibility = View.GONE
            binding.animationView.cancelAnimation()
        }
    }

    /**
     * This field is null until the first selectMode call. onBackPressed compares it with
     * currentMode, so a null pick against a non-null current mode counts as an unapplied change.
     */
    private var selectedMode: PowerMode? = null

    private fun selectMode(mode: PowerMode) {
        // onModeChanged is called directly so the pick is shown on screen before anything is
        // applied.
        onModeChanged(mode)
        // The action button only applies a mode that differs from the active one
        if (mode == viewModel.currentMode.value) {
            // The empty listener replaces any earlier armed one, so picking the active mode again
            // disarms the button.
            binding.actionButton.setOnClickListener {}
            binding.actionButton.setBackgroundResource(PowerSaverDrawables.bg_button_inactive)
            binding.actionButton.setTextColor(ContextCompat.getColor(applicationContext, ColorRes.button_text_inactive))
        } else {
            // The listener reads selectedMode at click time, so it always applies the latest pick.
            // selectedMode is assigned just below, before any click can arrive. For example,
            // picking SLEEP while GENERAL is active arms the button, and a click then applies
            // SLEEP.
            binding.actionButton.setOnClickListener {
                tryApplyPowerSettings(selectedMode!!)
            }
            binding.actionButton.setBackgroundResource(PowerSaverDrawables.bg_button_active)
            binding.actionButton.setTextColor(ContextCompat.getColor(applicationContext, ColorRes.button_text_active))
        }
        selectedMode = mode
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // For example, with GENERAL active and SLEEP picked, the dialog appears. Positive leaves
        // without applying SLEEP, and negative only dismisses the dialog and keeps the screen
        // open.
        if (selectedMode != viewModel.currentMode.value) {
            val params = getString(PowerSaverStrings.powersaver_cancel_confirmation)
            val alertDialog = AlertDialog.Builder(this@PowerSaverMainV2Activity)
            alertDialog.setTitle(getString(PowerSaverStrings.powersaver_cancel_title))
            alertDialog.setMessage(params)
            // The qualified super reaches the base implementation and skips this check; going
            // through this override again would show the dialog once more, because selectedMode
            // still differs.
            alertDialog.setPositiveButton(getString(PowerSaverStrings.powersaver_cancel_positive)) { _, _ ->
                super@PowerSaverMainV2Activity.onBackPressed()
            }
            alertDialog.setNegativeButton(getString(PowerSaverStrings.powersaver_cancel_negative)) { di, _ ->
                di.dismiss()
            }
            val dialog = alertDialog.create()
            // The button colours are set in the show listener, because AlertDialog.getButton
            // returns the buttons only once the dialog is showing.
            dialog.setOnShowListener {
                val positiveButton: TextView = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(ResourcesCompat.getColor(resources, ColorRes.dialog_button_text, null))
                val negativeButton: TextView = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(ResourcesCompat.getColor(resources, ColorRes.dialog_button_text, null))
            }
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-selecting the current mode makes selectedMode equal to it and leaves the button
        // inactive. If currentMode holds null, nothing runs and selectedMode keeps its earlier
        // value.
        viewModel.currentMode.value?.let {
            selectMode(it)
        }
    }

    companion object
}
