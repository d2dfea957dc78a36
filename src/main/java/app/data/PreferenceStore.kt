/*
 * Wraps a SharedPreferences with typed boolean getters and setters, each bound to one fixed key
 * with false as the default. The acceleration methods reuse the boosting key, so marking
 * acceleration complete also makes isBoosting return true. Setters go through the androidx edit
 * extension, which applies changes asynchronously by default.
 */
package app.data

import android.content.SharedPreferences
import androidx.core.content.edit

class PreferenceStore(private val cache: SharedPreferences) {
    
    fun isBoosting(): Boolean = 
        cache.getBoolean("PREFS_BOOSTING", false)
        
    fun setBoosting(value: Boolean) {
        cache.edit { putBoolean("PREFS_BOOSTING", value) }
    }
    
    fun isScanning(): Boolean = 
        cache.getBoolean("PREFS_SCANNING", false)
        
    fun setScanning(value: Boolean) {
        cache.edit { putBoolean("PREFS_SCANNING", value) }
    }
    
    fun isOnboardingSecond(): Boolean = 
        cache.getBoolean("game_booster_onboarding_second", false)
        
    fun setOnboardingSecond(value: Boolean) {
        cache.edit { putBoolean("game_booster_onboarding_second", value) }
    }

    fun setScanEnabled(value: Boolean) {
        cache.edit { putBoolean("PREFS_SCAN_ENABLED", value) }
    }

    fun setResultLayLoading(value: Boolean) {
        cache.edit { putBoolean("PREFS_RESULT_LAY_LOADING", value) }
    }

    /**
     * A tapped game opens the in-app accelerating screen until one acceleration has completed;
     * after that it is only pinned as a shortcut.
     */
    fun isAcceleratingAppEnabled(): Boolean = !isBoosting()

    /**
     * Writes the same key as setBoosting, so passing true makes isAcceleratingAppEnabled return
     * false.
     */
    fun setAccelerationComplete(value: Boolean) = setBoosting(value)
}
