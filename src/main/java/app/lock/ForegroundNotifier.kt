/*
 * Promotes a Service to the foreground with a high-importance notification that opens
 * SplashActivity when tapped, and later removes it. Both calls use one notification ID, so
 * cancelNotification clears exactly the notification that showForegroundNotification posted.
 */
package app.lock

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.applock.RawResIds
import com.rc.features.applock.ui.activities.main.SplashActivity

@RequiresApi(Build.VERSION_CODES.O)
object ForegroundNotifier {

    private const val CHANNEL_ID = "10101"
    private const val CHANNEL_NAME = "App lock background task "
    private const val NOTIFICATION_ID = 145

    fun cancelNotification(service: Service) {
        val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun showForegroundNotification(service: Service, title: String, text: String) {
        val notificationIntent = Intent(service, SplashActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT reuses a matching pending intent with this request code and replaces
        // its extras, and FLAG_IMMUTABLE is required for pending intents from API 31 on.
        val pendingIntent = PendingIntent.getActivity(
            service, 112,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose ID already exists leaves that channel in place, so repeating
        // this on every call is harmless and the channel exists before the builder refers to it.
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        )

        val builder: Notification.Builder = Notification.Builder(service)
        builder.setSmallIcon(RawResIds.resourceId)
        builder.setChannelId(CHANNEL_ID)
        builder.setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(false)
            .setContentIntent(pendingIntent)
        val notification = builder.build()
        service.startForeground(NOTIFICATION_ID, notification)
    }
}
