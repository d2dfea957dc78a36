/*
 * Treats API 30 or newer as the scoped-storage platform, exposing the same check as a function and
 * as a property.
 */
package app.util2

import android.os.Build

class FeatureFlags {

    companion object {
        // Android 11 (API 30) or newer
        fun isSafOnlyPlatform(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        val isScopedStorageEnabled: Boolean
            get() = isSafOnlyPlatform()
    }
}
