/*
 * Polls the foreground activity every 200 ms on the main looper while the service runs. When the
 * top screen is the known usage-access settings activity, it schedules
 * AppLockPermissionGuideActivity after a short delay. onCreate stores the application context and
 * calls startWatching, which builds the name lists and handlers and starts a self-reposting poll;
 * onDestroy cancels it. guideStage remembers that the usage-access screen was seen, so a later
 * SubSettings screen can trigger the inner guide below Android Q. Static flags let other code
 * disable the guide or suspend it briefly.
 */
package com.rc.features.applock.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.rc.features.applock.ui.activities.permission.AppLockPermissionGuideActivity;

import java.util.ArrayList;

public class SystemActivitiesWatchingService extends Service {

    /**
     * These kind codes pick the list that isActivityInList searches and also serve as guideStage
     * values. Any kind other than 0 or 1 falls through to the sub-settings list.
     */
    private final byte USAGE_ACCESS_KIND = 0;
    private final byte ACCESSIBILITY_KIND = 1;
    private final byte SUB_SETTINGS_KIND = 2;
    private final int pollInterval = 200;

    private Context context;
    private ActivityManager activityManager;
    private Handler mainHandler;
    private Handler guideHandler;
    private Runnable pollRunnable;
    /**
     * Delay in milliseconds between spotting a settings screen and launching the guide.
     */
    private int guideDelay = 600;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * While true, checkTopActivity returns at once. It is static so suspendGuide can set it
     * without a service instance.
     */
    private static boolean guideSuspended;

    /**
     * -1 means no usage-access screen has been seen yet. checkTopActivity sets it to 0, and
     * nothing in this class sets it back.
     */
    private byte guideStage = -1;

    private ArrayList<String> usageAccessActivities;
    private ArrayList<String> accessibilityActivities;
    private ArrayList<String> subSettingsActivities;
    /**
     * Grows only: names are added by recordUnknownActivity and never removed.
     */
    private ArrayList<String> unknownActivities = new ArrayList<>();

    /**
     * Must be true for the usage-access guide to be scheduled. Nothing here sets it, so it starts
     * false.
     */
    public static boolean guideAllowed;

    /**
     * Runs after the delay and re-checks the foreground activity against the list for the current
     * guideStage, so the guide opens only if the user is still on that screen. Any exception, such
     * as an empty task list, is swallowed and nothing is shown.
     */
    private void startGuideActivity(Intent intent) {
        if (activityManager != null && context != null) {
            try {
                ActivityManager.RunningTaskInfo foregroundTask = activityManager.getRunningTasks(1).get(0);
                String currentActivity = foregroundTask.topActivity.getClassName();
                if (isActivityInList(currentActivity, guideStage)) {
                    context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } catch (Exception e) {
            }
        }
    }

    private void recordUnknownActivity(String activityName) {
        final String brand = Build.MANUFACTURER;

        // Records the name only if it is new, not under this app's package, in none of the three
        // lists, and contains "accessibility" or "usage" in any case. For example,
        // "x.UsageStatsActivity" is recorded.
        if (!unknownActivities.contains(activityName)
                && !activityName.contains(getPackageName()) && !usageAccessActivities.contains(activityName)
                && !accessibilityActivities.contains(activityName) && !subSettingsActivities.contains(activityName)
                && (activityName.toLowerCase().contains("accessibility")
                || activityName.toLowerCase().contains("usage"))) {
            unknownActivities.add(activityName);
        }
    }

    private void initActivityLists() {
        usageAccessActivities = new ArrayList<>();
        usageAccessActivities.add("com.android.settings.Settings$UsageAccessSettingsActivity");

        accessibilityActivities = new ArrayList<>();
        accessibilityActivities.add("com.android.settings.Settings$AccessibilitySettingsActivity");
        accessibilityActivities.add("com.samsung.accessibility.SettingsActivity");
        accessibilityActivities.add("com.samsung.accessibility.Activities$AccessibilitySettings");
        accessibilityActivities.add("com.android.settingsaccessibility.SettingsAccessibilityActivityMain");
        accessibilityActivities.add("com.android.settingsaccessibility.SettingsAccessibilityActivity");

        subSettingsActivities = new ArrayList<>();
        subSettingsActivities.add("com.android.settings.SubSettings");
    }

    /**
     * Uses exact string equality. On a miss it also passes the name to recordUnknownActivity.
     */
    private boolean isActivityInList(String currentActivity, byte kind) {
        ArrayList<String> activities;
        if (kind == USAGE_ACCESS_KIND) {
            activities = usageAccessActivities;
        } else if (kind == ACCESSIBILITY_KIND) {
            activities = accessibilityActivities;
        } else {
            activities = subSettingsActivities;
        }
        for (String activity : activities) {
            if (currentActivity.equals(activity)) {
                return true;
            }
        }
        recordUnknownActivity(currentActivity);
        return false;
    }

    /**
     * Checks once, then reposts itself, so polling continues until stopPolling removes the
     * callback or mainHandler is nulled.
     */
    private void pollTopActivity() {
        if (mainHandler != null) {
            checkTopActivity();
            mainHandler.postDelayed(pollRunnable, pollInterval);
        }
    }

    private void showDataAccessGuide(Intent intent) {
        startGuideActivity(intent);
    }

    /**
     * Temporarily sets guideStage to the sub-settings kind so startGuideActivity checks against
     * SubSettings, then restores the prior stage.
     */
    private void showInnerGuide(Intent intent) {
        byte stage = guideStage;
        guideStage = SUB_SETTINGS_KIND;
        startGuideActivity(intent);
        guideStage = stage;
    }

    private static void resumeGuide() {
        guideSuspended = false;
    }

    /**
     * Cancels the pending poll and every delayed guide launch. startWatching calls this first so a
     * repeated start does not leave two poll loops.
     */
    private void stopPolling() {
        if (mainHandler != null && pollRunnable != null) {
            mainHandler.removeCallbacks(pollRunnable);
        }
        if (guideHandler != null) guideHandler.removeCallbacksAndMessages(null);
    }

    private void checkTopActivity() {
        if (activityManager == null || guideSuspended) {
            return;
        }

        String currentActivity = null;
        try{
            ActivityManager.RunningTaskInfo foregroundTask = activityManager.getRunningTasks(1).get(0);
            currentActivity = foregroundTask.topActivity.getClassName();
        } catch (Exception e) {
        }

        // A null name means the lookup failed, so this tick is skipped.
        if (currentActivity == null) return;

        Intent intent = new Intent(context, AppLockPermissionGuideActivity.class);
        // Strips the "class " prefix from Class.toString(), so "class a.B" becomes "a.B".
        intent.putExtra(
                "parent_activity",
                context.getClass().toString().replace("class ", "")
        );

        // The sub-settings branch below fires only after this branch has set stage 0, and only
        // below Android Q.
        if (isActivityInList(currentActivity, USAGE_ACCESS_KIND) && guideAllowed) {
            guideStage = 0;
            Log.d("debugs", "call guide DATA ACCESS");
            guideHandler.postDelayed(() -> this.showDataAccessGuide(intent), guideDelay);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && isActivityInList(currentActivity, SUB_SETTINGS_KIND)
                && guideStage == 0) {
            Log.d("debugs", "call guide INNER");
            guideHandler.postDelayed(() -> this.showInnerGuide(intent), guideDelay);
        }
    }

    /**
     * Blocks the guide for 3000 ms. A repeat call schedules another reset, so the earliest pending
     * reset ends the suspension.
     */
    public static void suspendGuide() {
        guideSuspended = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> SystemActivitiesWatchingService.resumeGuide(), 3000);
    }

    /**
     * Needs context to be set, as onCreate does before calling this.
     */
    public void startWatching() {
        activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        initActivityLists();

        stopPolling();

        mainHandler = new Handler(getMainLooper());
        guideHandler = new Handler(getMainLooper());


        pollRunnable = () -> this.pollTopActivity();
        // Running the runnable directly performs the first check at once instead of after 200 ms.
        pollRunnable.run();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        startWatching();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
        context = null;
        // With mainHandler null, a poll that is still queued will not repost itself.
        mainHandler = null;
        guideHandler = null;
        activityManager = null;
        pollRunnable = null;
    }
}
