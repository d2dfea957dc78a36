package app.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

public class NotificationPermission {
    public static boolean notificationsEnabled(Context context) {
        boolean isEnabled = true;
        // Below Android 13 this always reports enabled, without asking NotificationManagerCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isEnabled = NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
        }
        return isEnabled;
    }

    public static ActivityResultLauncher<String> registerPermissionRequest(ComponentActivity activity, @NonNull ActivityResultCallback<Boolean> callback) {
        // Returns null below Android 13; requestPermission never uses the launcher there, so null
        // is fine to pass on. Register during activity setup, as the activity result API requires.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
               ? activity.registerForActivityResult(
                       new ActivityResultContracts.RequestPermission(), isGranted -> onPermissionResult(activity, callback, isGranted)
                )
               : null;
    }

    private static void onPermissionResult(ComponentActivity activity, ActivityResultCallback<Boolean> callback, Boolean isGranted) {
        Log.d("NotificationHelper", "Notification permission request result: " + isGranted);
        recordStatus(activity, isGranted ? "granted" : "denied");
        callback.onActivityResult(isGranted);
    }

    private static void recordStatus(Context context, String status) {
        AppPrefs prefs = new AppPrefs(context);
        // Only the first status is ever logged; later results, including a change from denied to
        // granted, are dropped.
        if (prefs.isNotificationsPermissionLogged()) return;

        EventLogger.logUserEventWithParam(context, "NotificationsStatus", "status", status);
        prefs.setNotificationsPermissionLogged(true);
    }

    /**
     * Asks the user for permission to enable notifications.
     * This is needed only for Android 13 (TIRAMISU) and above.
     * If notifications are already enabled, the callback is invoked
     * with a granted result instead.
     *
     * @param context  a context to retrieve system services
     * @param launcher the launcher used to request the permission
     * @param callback a callback to receive the result when no request is needed
     * @return true if the request is submitted to the user, false if
     * the permission is already granted and the request is not needed
     */
    public static boolean requestPermission(
            Context context,
            ActivityResultLauncher<String> launcher,
            @NonNull ActivityResultCallback<Boolean> callback
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Enabled notifications are taken to mean the permission is held, so no request is
            // launched.
            if (!NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled()) {
                Log.d("NotificationHelper", "Requesting notification permission");
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
                return true;
            }
            Log.d("NotificationHelper", "Notification permission already granted");
            // The caller's callback gets true right away, on the calling thread, so it runs before
            // this method returns false.
            recordStatus(context, "granted");
            callback.onActivityResult(true);
        } else {
            Log.d("NotificationHelper", "Notification permission auto granted");
            recordStatus(context, "auto_granted");
            callback.onActivityResult(true);
        }
        return false;
    }

}
