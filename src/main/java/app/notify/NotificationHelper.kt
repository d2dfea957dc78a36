package app.notify

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

class NotificationHelper {

    companion object {

        private const val TAG = "NotificationHelper"
        /**
         * API level 33, from which POST_NOTIFICATIONS is a runtime permission.
         */
        private const val ANDROID_TIRAMISU = 33


        /**
         * Registers a launcher for the notification runtime permission (Android 13+).
         * Returns null on older versions.
         */
        fun registerPermissionLauncher(activity: ComponentActivity, onResult: ActivityResultCallback<Boolean>): ActivityResultLauncher<String>? {
            // AndroidX only allows registering before the activity reaches STARTED, so call this
            // during creation.
            return if (Build.VERSION.SDK_INT >= ANDROID_TIRAMISU) {
                activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    onPermissionResult(onResult, isGranted)
                }
            }
            else {
                null
            }
        }

        private fun onPermissionResult(onResult: ActivityResultCallback<Boolean>, isGranted: Boolean) {
            Log.d(TAG, "Notification permission request result: $isGranted")
            onResult.onActivityResult(isGranted)
        }

        /**
         * Checks if notifications are enabled for the app.
         * @param context The application or activity context.
         * @return `true` if notifications are enabled, `false` otherwise.
         */
        fun isNotificationEnabled(context: Context): Boolean {
            return NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
        }

        /**
         * Starts the notification permission flow and returns whether it was initiated.
         * @param activity The activity context.
         * @param permissionLauncher The launcher for runtime permissions.
         * @param settingsLauncher The launcher for system settings.
         * @param onResult Callback invoked with true if notifications are already enabled.
         */
        fun requestNotificationPermission(
            activity: Activity,
            permissionLauncher: ActivityResultLauncher<String>?,
            settingsLauncher: ActivityResultLauncher<Intent>?,
            onResult: (Boolean) -> Unit
        ): Boolean {
            val isEnabled = NotificationManagerCompat.from(activity.applicationContext).areNotificationsEnabled()
            if (isEnabled) {
                Log.d(TAG, "Notification permission granted")
                // onResult fires only on this path. Otherwise the grant result arrives through the
                // launcher's callback.
                onResult.invoke(true)
                // False here means no flow was started, because notifications are already on and
                // onResult already got true.
                return false
            }


            // Permission is NOT granted, proceed with the flow.
            if (Build.VERSION.SDK_INT >= ANDROID_TIRAMISU && permissionLauncher != null) {
                // Launch Runtime Permission Request for Android 13+

                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

            } else {
                // Otherwise open the app's notification settings
                try {
                    // Also reached on Android 13+ when no permission launcher was registered. A
                    // null settingsLauncher opens nothing.
                    val packageName = activity.packageName
                    val intent = createNotificationSettingsIntent(packageName)
                    settingsLauncher?.launch(intent)
                } catch (_: Exception) {
                }
            }


            // Signal that the flow was initiated.
            return true
        }

        /**
         * Helper to create the intent for application notification settings.
         */
        private fun createNotificationSettingsIntent(packageName: String): Intent {
            return Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // The package extra selects which app's notification page the settings screen
                // shows.
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        }
    }

}
