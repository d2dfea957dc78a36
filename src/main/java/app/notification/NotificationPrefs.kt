/*
 * Wraps a SharedPreferences instance to read and write two boolean notification interception
 * flags, each under its own key.
 */
package app.notification

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Persists notification listener preferences.
 */
class NotificationPrefs(
    private val cache: SharedPreferences
) {
    /**
     * Returns false when the key has never been written.
     */
    val isInterceptAll: Boolean
        get() = cache.getBoolean(PREF_INTERCEPT_ALL, false)

    /**
     * The core-ktx edit block applies asynchronously by default.
     */
    fun setInterceptAny(value: Boolean) = cache.edit { putBoolean(PREF_INTERCEPT_ANY, value) }
    fun setInterceptAll(value: Boolean) = cache.edit { putBoolean(PREF_INTERCEPT_ALL, value) }

    private companion object {
        const val PREF_INTERCEPT_ALL = "notification_intercept_all"
        const val PREF_INTERCEPT_ANY = "notification_intercept_any"
    }
}
