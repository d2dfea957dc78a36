/*
 * Decides whether the app may draw over other apps. MIUI devices and non-OPPO devices on API 22 or
 * lower are treated as granted, and all other devices are checked with Settings.canDrawOverlays.
 * MIUI is detected by running getprop for a MIUI version property.
 */
package app.lock

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object OverlayPermissionChecker {
    fun isOverlayPermissionGranted(context: Context): Boolean {
        // Non-OPPO devices on API 22 or lower are treated as granted
        if (!Build.MANUFACTURER.equals("oppo", ignoreCase = true) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return true
        }
        if (isMiui()) {
            return true
        }

        return Settings.canDrawOverlays(context)
    }

    /**
     * True when the system has a screen where the user can grant drawing over other apps.
     */
    fun canAskForPermission(context: Context): Boolean {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        return intent.resolveActivity(context.packageManager) != null
    }
    fun isMiui(): Boolean {
        // Any non-empty first line of getprop output counts as MIUI, while a null or empty result,
        // including a failed command, does not.
        val miuiName = getSystemProperty("ro.miui.ui.version.name")
        return !TextUtils.isEmpty(miuiName)
    }

    private fun getSystemProperty(propName: String): String? {
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(
                InputStreamReader(p.inputStream), 1024
            )
            // Only the first output line is read, since getprop prints one line for a single
            // property, and that line is empty when the property is unset.
            return input.readLine()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
