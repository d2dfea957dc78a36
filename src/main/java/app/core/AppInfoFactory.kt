/*
 * Fills only AppInfo's scan-screen fields, from fixed values and this app's resources.
 */
package app.core

import android.content.Context
import app.config.AppInfo

/**
 * Builds the remover screens' look from this app's resources: the default back arrow, dark
 * theme, the app's own icon background, total size shown.
 */
class AppInfoFactory(private val context: Context) {
    /**
     * Returns a new AppInfo on every call, never null; title stays 0, and the loader and icon stay
     * shown by default.
     */
    fun create(): AppInfo? = AppInfo(
        backIconRes = R.drawable.baseline_arrow_back_24,
        useLightTheme = false,
        showAppIconBackground = true,
        iconTintColor = R.color.title_text_color,
        showTotalSize = true,
    )
}
