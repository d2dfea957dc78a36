/*
 * Keeps one process-wide list of live activities so they can be finished together, sparing the
 * gesture unlock screen. Call init first: it initializes LitePal, publishes the instance and
 * resets the shared list. The list lives in the companion object, so every tracker instance shares
 * it.
 */
package app.applock

import android.app.Activity
import android.app.Application
import com.rc.features.applock.ui.activities.apppatternvalidation.AppLockGestureUnlockActivity
import org.litepal.LitePal

class ActivityTracker(val application: Application) {

    companion object {
        private var activities = mutableListOf<Activity>()
        var lockPattern: String? = null
        var instance: ActivityTracker? = null
            private set
    }

    private fun isGestureUnlockActivity(activity: Activity?): Boolean {
        return activity is AppLockGestureUnlockActivity
    }

    /**
     * Finishes each tracked activity except the gesture unlock screen. An exception during the
     * loop is printed and skips the activities after it.
     */
    fun finishActivities() {
        try {
            for (aActivity in activities) {
                if (aActivity != null && !isGestureUnlockActivity(aActivity)) {
                    aActivity.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun init() {
        LitePal.initialize(application)
        instance = this
        activities = mutableListOf()
    }


}
