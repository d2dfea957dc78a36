/*
 * Counts how often each activity class starts and logs screen events carrying that count. As
 * lifecycle callbacks, it increments a per-class counter in the "ActivityUsageStats" preferences
 * on every start and logs start and stop events. The static logAction reads the same counter to
 * log custom actions. Nothing is recorded or counted while AnalyticsLogger.enabled is false.
 */
package org.fentavik.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracking.AnalyticsLogger;

public class UserFlow implements Application.ActivityLifecycleCallbacks {

    @Keep
    public static void logAction(Activity activity, String action, boolean flush) {
        if (!AnalyticsLogger.enabled) {
            return;
        }
        // The counter key is the simple class name, so same-named activities in different packages
        // share one count.
        String name = activity.getClass().getSimpleName();
        // For example, MainActivity with action "buy" gives "SCR_MainActivity__buy".
        String event = "SCR_" + name + "__" + action;
        SharedPreferences prefs = activity.getSharedPreferences("ActivityUsageStats", Activity.MODE_PRIVATE);
        // The default is 1 here but 0 in onActivityStarted, so an action logged before any
        // recorded start reports 1.
        int launchCount = prefs.getInt(name, 1);
        AnalyticsLogger.logEvent(activity, event, "usage", launchCount);
        if (flush) {
            AnalyticsLogger.flush();
        }
    }

    public SharedPreferences usagePrefs;

    public UserFlow(Application application) {
        // This is the same preferences file that logAction reads, so both see the same counts.
        this.usagePrefs = application.getSharedPreferences("ActivityUsageStats", Activity.MODE_PRIVATE);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!AnalyticsLogger.enabled) {
            return;
        }
        String name = activity.getClass().getSimpleName();
        String event = "SCR_" + name + "_start";

        // For example, a stored 2 becomes 3, which is both saved and logged. apply() updates the
        // in-memory value at once and writes to disk later.
        int launchCount = usagePrefs.getInt(name, 0) + 1;
        usagePrefs.edit().putInt(name, launchCount).apply();

        AnalyticsLogger.logEvent(activity, event, "usage", launchCount);
        // Start events are flushed immediately. Stop events wait for a later flush.
        AnalyticsLogger.flush();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
        if (!AnalyticsLogger.enabled) {
            return;
        }
        String name = activity.getClass().getSimpleName();
        String event = "SCR_" + name + "_stop";
        AnalyticsLogger.logEvent(activity, event, "usage", usagePrefs.getInt(name, 0));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
