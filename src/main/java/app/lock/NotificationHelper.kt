/*
 * Wraps the notification-permission flow. On API 33 and above, a registered launcher asks for
 * POST_NOTIFICATIONS at runtime, and on older systems or without a launcher the app's notification
 * settings screen is opened instead. registerPermissionLauncher must run first, and its callback,
 * not requestNotificationPermission, reports the outcome of a runtime request.
 */
package app.lock

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

class NotificationHelper {

    companion object {

        fun registerPermissionLauncher(
            activity: ComponentActivity,
            callback: ActivityResultCallback<Boolean>
        ): androidx.activity.result.ActivityResultLauncher<String>? {
            // Below API 33 there is no runtime permission to request, so null is returned and
            // requestNotificationPermission falls back to the settings screen.
            // registerForActivityResult must be called before the activity reaches STARTED.
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                activity.registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { isGranted: Boolean ->
                    notifyPermissionResult(callback, isGranted)
                }
            } else {
                null
            }
        }

        fun requestNotificationPermission(
            activity: Activity, permissionLauncher: androidx.activity.result.ActivityResultLauncher<String>?,
            notificationSettingsLauncher: androidx.activity.result.ActivityResultLauncher<Intent>?,
            onResult: (Boolean) -> Unit
        ): Boolean {
            // The return value tells whether a request was started. It is false, with
            // onResult(true), when notifications are already on, and true otherwise, in which case
            // onResult is not called here.
            return if (areNotificationsEnabled(activity)) {
                Log.d("NotificationHelper", "Notification permission granted")
                onResult(true)
                false
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && permissionLauncher != null) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    try {
                        val packageName = activity.packageName
                        val settingsIntent = createNotificationSettingsIntent(packageName)
                        // With a null settings launcher nothing is shown, yet the method still
                        // returns true.
                        notificationSettingsLauncher?.launch(settingsIntent)
                    } catch (_: Exception) {
                        // Settings screen could not be opened; ignored
                    }
                }
                true
            }
        }

        fun areNotificationsEnabled(context: Context): Boolean {
            // Uses the app-wide notification switch, which on API 33+ is also false while
            // POST_NOTIFICATIONS is not granted.
            val notificationManager = NotificationManagerCompat.from(context.applicationContext)
            return notificationManager.areNotificationsEnabled()
        }

        private fun notifyPermissionResult(callback: ActivityResultCallback<Boolean>, isGranted: Boolean) {
            Log.d("NotificationHelper", "Notification permission request result: $isGranted")
            callback.onActivityResult(isGranted)
        }

        private fun createNotificationSettingsIntent(packageName: String): Intent {
            return Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                this.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        }
    }
}
