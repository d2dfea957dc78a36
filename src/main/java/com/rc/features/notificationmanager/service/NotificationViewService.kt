/*
 * Keeps an ongoing foreground notification whose custom layout shows the apps that are enabled in
 * the database. onCreate builds the notification builder, creates the channel and starts
 * foreground on Android O and later. It then observes the active app list with this service as
 * lifecycle owner. Each emission is filtered to enabled apps, bound into one shared RemoteViews
 * and posted again under the same id. A stop action sent through onStartCommand removes the
 * notification and ends the service, while the start action only logs.
 */
package com.rc.features.notificationmanager.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.rc.features.notificationmanager.base.database.NotificationDatabase
import com.rc.features.notificationmanager.model.NotificationAppFile
import app.notification.db.NotificationAppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import res.DrawableIds
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import unnamed.NotificationBarBinder

class NotificationViewService: LifecycleService() {
    private val tag = "NotificationViewService"
    /**
     * The same id is used by startForeground and every later notify, so updates replace the
     * foreground notification in place and the stop action cancels that same one.
     */
    private val notificationId = 3002
    private val channelId = "Notification bar"
    private val subText = "NotificationManager"
    private var notificationManager: NotificationManager? = null
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var repositoryApp: NotificationAppRepository


    /**
     * Built once on first use and then shared: createNotification gives this instance to the
     * builder, and updateNotificationView binds new data into it, so each build of the builder
     * carries the latest binding.
     */
    private val remoteViews by lazy {
        val remoteView = RemoteViews(applicationContext.packageName, LayoutIds.notificationBar)
        remoteView.setTextViewText(
            ViewIds.headerText, resources
                .getString(StringIds.headerText)
        )
        remoteView
    }

    private fun createNotification(): Notification {
        Log.i(tag, "createNotification()")
        return notificationBuilder
            .setOngoing(true)
            .setSmallIcon(DrawableIds.smallIcon)
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(null)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory("service")
            .setColor(Color.WHITE)
            .setSubText(subText)
            .setShowWhen(true)
            .setAutoCancel(true)
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        Log.i(tag, "startMyOwnForeground()")

        val notificationChannel = NotificationChannel(
            channelId,
            "Notification bar",
            NotificationManager.IMPORTANCE_HIGH
        )
        // Private visibility hides the notification's content on a secure lock screen.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager?.let {
            it.createNotificationChannel(notificationChannel)
        }
        startForeground(notificationId, createNotification())
    }

    private  fun updateNotificationView(it: List<NotificationAppFile>?) {

        // A null list skips binding, but the notification is still posted again with whatever the
        // views already held.
        val s = it?.let { NotificationBarBinder(applicationContext, it) }
        s?.bind(remoteViews)
        try {
            notificationManager?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                }
                notificationManager?.notify(notificationId, notificationBuilder.build())
            }
        } catch (e: Exception) {
            // Failures while posting are only logged, so the service keeps running and the next
            // emission tries again.
            Log.i(tag, "error : ${e.message}")
        }
    }

    override fun onCreate() {
        super.onCreate()

        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder= NotificationCompat.Builder(this, channelId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        }
        val daoApp = NotificationDatabase.getDatabase(application).getNotificationAppFileDao()
        repositoryApp = NotificationAppRepository(daoApp)
        GlobalScope.launch(Dispatchers.Main){
            // Observing with the service as owner ties the observer to its lifecycle, so it is
            // removed when the service is destroyed.
            repositoryApp.observeActive().observe(this@NotificationViewService) { data ->
                updateNotificationView(data.filter { it.isEnabled })

            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // equals on a nullable receiver gives false for a null intent or action, so a restart with
        // no intent skips both branches.
        if(intent?.action.equals("OnStartServiceNotificationView")){
            Log.i(tag, "Received Start Foreground Intent ")
        }else if (intent?.action.equals("OnStopServiceNotificationView")){
            Log.i(tag, "Received Stop Foreground Intent")
            try {
                notificationManager?.cancel(notificationId)
            }catch (_:Exception){

            }
            // Passing true also removes the foreground notification, and stopSelf then ends the
            // service.
            stopForeground(true)
            stopSelf()

        }
        super.onStartCommand(intent, flags, startId)

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and so rebuilds the notification and the observer.
        return START_STICKY
    }


}
