/*
 * Gathers stateless helpers for sending the user to the home screen and for the usage-access
 * permission. Callers can first check that the system's usage-access settings screen exists, then
 * read the granted mode through AppOpsManager. Activity starts go through the logging wrapper at
 * the end of the object.
 */
package app.lock

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import ui.base.BaseActivity
import com.safedk.android.utils.Logger

object AppUsageHelper {

    fun goHome(activity: BaseActivity) {
        val i = Intent(Intent.ACTION_MAIN)
        i.addCategory(Intent.CATEGORY_HOME)
        safedkStartActivity(activity,i)
        // Finishing after the start is requested closes the calling activity rather than leaving
        // it under the home screen.
        activity.finish()
    }
    fun canOpenUsageSettings(context: Context): Boolean {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // An empty list means no activity handles this action, so starting it would throw
        // ActivityNotFoundException.
        val list= context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }
    fun hasUsageStatsPermission(context: Context): Boolean {
        // Starts false, so any exception below, which the catch prints, yields false.
        var granted = false
        try{
            var appOps: AppOpsManager
            val applicationInfo: ApplicationInfo =
                context.packageManager.getApplicationInfo(context.packageName, 0)
            appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid, applicationInfo.packageName
            )
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid, applicationInfo.packageName
            )
            // Only MODE_ALLOWED counts; the default, ignored and errored modes all leave granted
            // false.
            if (mode == AppOpsManager.MODE_ALLOWED)
                granted = true
        }catch(e:Exception){
            e.printStackTrace()
        }
        return granted
    }

    // Logs the call, then starts the activity unless the intent is null.
    @JvmStatic
    fun safedkStartActivity(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }
}
