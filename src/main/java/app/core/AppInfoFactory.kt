package app.core

import android.content.Context
import app.config.AppInfo

/**
 * Gives the screens' AppInfo. This app configures no look of its own for the media cleaners, so
 * create() gives null and every screen keeps its defaults.
 */
class AppInfoFactory(private val context: Context) {
    fun create(): AppInfo? = null
}
