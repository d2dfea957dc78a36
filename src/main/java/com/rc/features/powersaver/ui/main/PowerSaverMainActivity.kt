/*
 * Fills in the hooks of PowerSaverActivity for one layout, where a tap applies a mode at once.
 * Tapping a row's divider or its radio button passes that row's PowerMode straight to
 * tryApplyPowerSettings, and the icon beside each row calls showModeDetail. onModeChanged redraws
 * which row is selected, onBatteryLevelChanged writes the level and the viewModel's time
 * estimates, and onAdLoaded swaps the content for a native ad. binding is assigned only in
 * inflateBinding, and every other override reads it, so they rely on inflateBinding having run
 * first.
 */
package com.rc.features.powersaver.ui.main

import android.view.View
import config.AppConfig
import app.ui.binding.MotionDetailBinding
import powermode.PowerMode
import powersaver.PowerSaverActivity
import res.PowerSaverDrawables

class PowerSaverMainActivity : PowerSaverActivity<MotionDetailBinding>() {

    /**
     * setContentView with binding.root is what puts the inflated views on screen; without it the
     * binding would exist but show nothing.
     */
    override fun inflateBinding() {
        binding = MotionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getProButton(): View = binding.iconFirst

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        // The !! holds because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.apply {
            setHomeAsUpIndicator(PowerSaverDrawables.ic_toolbar_home)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun initListeners() {
        // A divider and the radio button in the same row map to the same mode, so either target
        // applies it directly, with no confirm step in this layout.
        binding.dividerTwo.setOnClickListener { tryApplyPowerSettings(PowerMode.GENERAL) }
        binding.dividerThree.setOnClickListener { tryApplyPowerSettings(PowerMode.PROLONG) }
        binding.dividerFour.setOnClickListener { tryApplyPowerSettings(PowerMode.SLEEP) }
        binding.dividerOne.setOnClickListener { tryApplyPowerSettings(PowerMode.GAMING) }

        binding.radioTwo.setOnClickListener { tryApplyPowerSettings(PowerMode.GENERAL) }
        binding.radioThree.setOnClickListener { tryApplyPowerSettings(PowerMode.PROLONG) }
        binding.radioFour.setOnClickListener { tryApplyPowerSettings(PowerMode.SLEEP) }
        binding.radioOne.setOnClickListener { tryApplyPowerSettings(PowerMode.GAMING) }

        binding.iconThird.setOnClickListener { showModeDetail(PowerMode.GENERAL) }
        binding.iconNinth.setOnClickListener { showModeDetail(PowerMode.PROLONG) }
        binding.iconTenth.setOnClickListener { showModeDetail(PowerMode.SLEEP) }
        binding.iconSecond.setOnClickListener { showModeDetail(PowerMode.GAMING) }
    }

    override fun onModeChanged(mode: PowerMode) {
        // Reset all backgrounds
        binding.dividerTwo.setBackgroundResource(PowerSaverDrawables.bg_mode_unselected)
        binding.dividerThree.setBackgroundResource(PowerSaverDrawables.bg_mode_unselected)
        binding.dividerFour.setBackgroundResource(PowerSaverDrawables.bg_mode_unselected)
        binding.dividerOne.setBackgroundResource(PowerSaverDrawables.bg_mode_unselected)

        // Every radio is cleared before the when sets one, so only one stays checked; switching
        // from SLEEP to GAMING clears radioFour before radioOne is checked.
        binding.radioTwo.setChecked(false)
        binding.radioThree.setChecked(false)
        binding.radioFour.setChecked(false)
        binding.radioOne.setChecked(false)

        // A mode other than these four leaves every row unselected and unchecked, since all were
        // reset above.
        when (mode) {
            PowerMode.GENERAL -> {
                binding.dividerTwo.setBackgroundResource(PowerSaverDrawables.bg_mode_selected)
                binding.radioTwo.setChecked(true)
            }
            PowerMode.PROLONG -> {
                binding.dividerThree.setBackgroundResource(PowerSaverDrawables.bg_mode_selected)
                binding.radioThree.setChecked(true)
            }
            PowerMode.SLEEP -> {
                binding.dividerFour.setBackgroundResource(PowerSaverDrawables.bg_mode_selected)
                binding.radioFour.setChecked(true)
            }
            PowerMode.GAMING -> {
                binding.dividerOne.setBackgroundResource(PowerSaverDrawables.bg_mode_selected)
                binding.radioOne.setChecked(true)
            }
            else -> {}
        }
    }

    override fun onBatteryLevelChanged(level: Int) {
        // A level of 42 shows "42%", and the hours and minutes come from the viewModel's
        // calculateHours and calculateMinutes for that same level.
        binding.textEleven.setText("$level%")
        binding.textSeven.setText(viewModel.calculateHours(level).toString())
        binding.textNine.setText(viewModel.calculateMinutes(level).toString())
    }

    override fun onAdLoaded() {
        // An ad is claimed only when the manager reports one available; otherwise contentLayout
        // stays visible. Once an ad is shown, adContainer replaces contentLayout, and nothing here
        // shows the content again.
        if (nativeAdsManager.getAvailableCount() > 0) {
            val nativeAd = nativeAdsManager.claimAd(
                "power_saver",
                AppConfig.get(),
                "PowerSaverMain_NativeAd"
            )
            binding.adContainer.setNativeAd(nativeAd)
            binding.adContainer.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
    }
}
