/*
 * Starts the app lock onboarding screen from any context. Constructing a launcher stores the
 * caller's activity name in ActivityTracker.lockPattern as a side effect.
 */
package app.applock

import android.content.Context
import android.content.Intent
import android.util.Log
import com.rc.features.applock.ui.activities.onboarding.OnBoardingActivity
import com.safedk.android.utils.Logger

class AppLockLauncher(private val context: Context, appMainActivity: String) {

    init {
        ActivityTracker.lockPattern = appMainActivity
    }

    fun openAppLock() {
        Log.d("AppLock", "Open AppLock")
        val intent = Intent(context, OnBoardingActivity::class.java)
        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from a non-activity context requires it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivityWithLogging(context, intent)
    }

    companion object {
        // Logs the launch through SafeDK before starting the activity.
        @JvmStatic
        fun startActivityWithLogging(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is still logged but is not started.
            if (intent == null) {
               return
            }
            context.startActivity(intent)
        }
    }
}
