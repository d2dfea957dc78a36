/*
 * Writes scanning and scan-enabled values through a fresh OnboardingPrefs per call; its own
 * isScanning field stays unchanged, and each setter returns this.
 */
package app.ids

import android.content.Context

data class UIScanning(
    private var isScanning: Boolean = true
) {
    fun applyScanning(context: Context, value: Boolean): UIScanning {
        OnboardingPrefs(context).getStore().setScanning(value)
        return this
    }

    fun applyScanEnabled(context: Context, value: Boolean): UIScanning {
        OnboardingPrefs(context).getStore().setScanEnabled(value)
        return this
    }
}
