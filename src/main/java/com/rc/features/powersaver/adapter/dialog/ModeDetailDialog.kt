/*
 * Shows a dialog card describing one power saving mode: the mode travels in the fragment arguments
 * and is read back when the view is built. `onCreateView` inflates the card, and `bindData` fills
 * it with the mode's texts, four on/off states and an icon. The subtype of the mode decides which
 * extra rows are visible. `onStart` then sizes the window, and both card buttons simply dismiss
 * the dialog.
 */
package com.rc.features.powersaver.adapter.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import res.PowerSaverDrawables
import res.PowerSaverStrings
import powermode.PowerModeInfo
import app.ui.binding.CardContentBinding

class ModeDetailDialog() : DialogFragment() {

    /** The mode rides in the arguments, so the fragment manager can recreate the dialog. */
    constructor(mode: PowerModeInfo) : this() {
        // The key "mode" must match the key `bindData` reads, or the cast there fails.
        arguments = Bundle().apply { putSerializable("mode", mode) }
    }

    /**
     * Turns a flag into the localized on or off label used by every state row.
     */
    private fun getModeState(isOn: Boolean): String {
        return if (isOn) getString(PowerSaverStrings.powersaver_on) else getString(PowerSaverStrings.powersaver_off)
    }

    private fun bindData(binding: CardContentBinding) {
        // `requireArguments` throws if the dialog was created through the no-argument constructor
        // with no arguments set.
        val mode = requireArguments().getSerializable("mode") as PowerModeInfo
        binding.hintText.setText(getString(mode.title))
        binding.priceText.setText(getString(mode.description))
        binding.bodyText.setText(getString(mode.subtitle))

        // Each of the four toggles goes to its own text view: wifi/data, bluetooth, auto sync and
        // auto rotation.
        binding.buttonText.setText(getModeState(mode.wifiDataOn))
        binding.titleText.setText(getModeState(mode.bluetoothOn))
        binding.footerText.setText(getModeState(mode.autoSyncOn))
        binding.ratingText.setText(getModeState(mode.autoRotationOn))

        setModeIcon(mode, binding.thumbImage)

        // Defaults: the four extra rows are shown and the two alert rows are hidden, then the
        // subtype branch below adjusts them.
        binding.tagText.visibility = View.VISIBLE
        binding.linkText.visibility = View.VISIBLE
        binding.errorText.visibility = View.VISIBLE
        binding.extraText.visibility = View.VISIBLE

        binding.dateText.visibility = View.GONE
        binding.authorText.visibility = View.GONE

        // A status mode shows its status text with an "off" label, and an alert mode shows its
        // alert title with an "on" label plus the description row.
        if (mode is PowerModeInfo.ModeWithStatus) {
            binding.tagText.setText(getString(mode.statusText))
            binding.errorText.setText(getModeState(false))
        } else if (mode is PowerModeInfo.ModeWithAlert) {
            binding.tagText.setText(getString(mode.alertTitle))
            binding.errorText.setText(getModeState(true))

            binding.dateText.setText(getString(mode.alertDescription))

            binding.dateText.visibility = View.VISIBLE
            binding.authorText.visibility = View.VISIBLE
        } else {
            // Any other subtype hides all four extra rows, so no stale layout text shows.
            binding.tagText.visibility = View.GONE
            binding.linkText.visibility = View.GONE
            binding.errorText.visibility = View.GONE
            binding.extraText.visibility = View.GONE
        }

        // On API 29 and above the wifi/data row and the summary text are hidden.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.buttonText.visibility = View.GONE
            binding.summaryText.visibility = View.GONE
        }

        binding.iconImage.setOnClickListener { view -> onCloseClicked(this, view) }
        binding.actionButton.setOnClickListener { view -> onDoneClicked(this, view) }
    }

    /**
     * Only the four listed subtypes set an image, and any other subtype keeps the layout's default
     * icon.
     */
    private fun setModeIcon(modeInfo: PowerModeInfo, view: ImageView) {
        if (modeInfo is PowerModeInfo.ModeBasic) {
            view.setImageResource(PowerSaverDrawables.ic_mode_basic)
        } else if (modeInfo is PowerModeInfo.ModeExtended) {
            view.setImageResource(PowerSaverDrawables.ic_mode_extended)
        } else if (modeInfo is PowerModeInfo.ModeWithStatus) {
            view.setImageResource(PowerSaverDrawables.ic_mode_with_status)
        } else if (modeInfo is PowerModeInfo.ModeWithAlert) {
            view.setImageResource(PowerSaverDrawables.ic_mode_with_alert)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // By `onCreateView` a DialogFragment has already built its dialog, so it is non-null here
        // unless `showsDialog` is off.
        val dlg = dialog!!
        // A transparent window background lets only the card's own shape show, not the default
        // dialog frame.
        dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // attachToRoot is false because the fragment attaches the returned root itself.
        val binding = CardContentBinding.inflate(layoutInflater, container, false)
        bindData(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        // The width is 85% of the screen width, so a 1080 px wide display gives 918 px, while the
        // height wraps the content.
        val width = (metrics.widthPixels * 0.85).toInt()
        val heightPixels = metrics.heightPixels
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

private fun onCloseClicked(settingsDialog: ModeDetailDialog, view: View) {
    settingsDialog.dismiss()
}

private fun onDoneClicked(settingsDialog: ModeDetailDialog, view: View) {
    settingsDialog.dismiss()
}
