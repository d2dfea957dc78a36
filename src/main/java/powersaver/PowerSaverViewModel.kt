/*
 * Exposes the current mode as LiveData read from BatterySaverPrefs, maps each mode to its display
 * data, and estimates the remaining time from a battery level. This class sets the LiveData only
 * at construction and in refresh, so a mode stored later shows up only after refresh is called.
 */
package powersaver

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talrolor.fox.R
import power.prefs.BatterySaverPrefs
import powermode.PowerMode
import powermode.PowerModeInfo

/**
 * The power saver's main screens: the mode last applied (stored by the apply screen), what each
 * mode sets, and the time a battery level lasts in the current mode.
 */
class PowerSaverViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs = BatterySaverPrefs(application)

    val currentMode = MutableLiveData(prefs.currentMode)

    fun refresh() {
        currentMode.value = prefs.currentMode
    }

    // The states are the ones PowerSaverApplyViewModel.applyMode sets for each mode.
    fun getModeInfo(mode: PowerMode): PowerModeInfo = when (mode) {
        // The when has no else branch, so a new PowerMode constant fails to compile until it gets
        // a branch here.
        PowerMode.GENERAL -> PowerModeInfo.ModeBasic(
            R.string.powersaver_general_title, R.string.powersaver_general_description,
            R.string.powersaver_general_subtitle, true, false, false, true
        )
        PowerMode.PROLONG -> PowerModeInfo.ModeExtended(
            R.string.powersaver_prolong_title, R.string.powersaver_prolong_description,
            R.string.powersaver_prolong_subtitle, false, false, false, false
        )
        PowerMode.SLEEP -> PowerModeInfo.ModeWithStatus(
            R.string.powersaver_sleep_title, R.string.powersaver_sleep_description,
            R.string.powersaver_sleep_subtitle, false, false, false, false,
            R.string.powersaver_sleep_status
        )
        PowerMode.GAMING -> PowerModeInfo.ModeWithAlert(
            R.string.powersaver_gaming_title, R.string.powersaver_gaming_description,
            R.string.powersaver_gaming_subtitle, true, false, false, false,
            R.string.powersaver_gaming_alert_title, R.string.powersaver_gaming_alert_description
        )
    }

    /**
     * Gives whole hours, truncated. Level 50 in GENERAL gives 720*50/100 = 360 minutes, which is 6
     * hours.
     */
    fun calculateHours(level: Int): Int = minutesLeft(level) / 60

    /**
     * Gives the leftover minutes. GAMING at level 33 gives 480*33/100 = 158 minutes, which is 2
     * hours and 38 minutes.
     */
    fun calculateMinutes(level: Int): Int = minutesLeft(level) % 60

    // A full charge lasts FULL_CHARGE_MINUTES in the current mode; the level (0-100) is its share.
    private fun minutesLeft(level: Int): Int {
        // A null mode, meaning none has been applied, falls back to GENERAL's full-charge time.
        val mode = currentMode.value ?: PowerMode.GENERAL
        // Multiplying before dividing keeps precision under integer division. The level is not
        // clamped, so a level of 150 gives more than a full charge.
        return FULL_CHARGE_MINUTES.getValue(mode) * level / 100
    }

    companion object {
        /**
         * Every PowerMode needs an entry here, or getValue throws NoSuchElementException.
         */
        private val FULL_CHARGE_MINUTES = mapOf(
            PowerMode.GENERAL to 12 * 60,
            PowerMode.PROLONG to 18 * 60,
            PowerMode.SLEEP to 24 * 60,
            PowerMode.GAMING to 8 * 60
        )
    }
}
