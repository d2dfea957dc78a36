/*
 * Intercepts posted notifications as a notification listener: every post is announced inside the
 * app by a broadcast, and if its package is in the active app list and marked enabled, it is
 * removed from the status bar and saved to the database. The active list comes from a LiveData
 * observed in onCreate and is cached in apps, which handleNotification reads on each post. Saving
 * runs on an IO coroutine that updates the app's counter and time, then inserts the notification
 * row.
 */
package com.rc.features.notificationmanager.service

import android.app.Notification
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.annotation.RequiresApi
import com.rc.features.notificationmanager.base.database.NotificationDatabase
import com.rc.features.notificationmanager.model.NotificationAppFile
import com.rc.features.notificationmanager.model.NotificationFile
import app.notification.db.NotificationAppRepository
import app.notification.db.NotificationFileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class NotificationManagerServices : NotificationListenerService() {
    private lateinit var repository: NotificationFileRepository
    private lateinit var repositoryApp: NotificationAppRepository
    /**
     * Starts empty, so nothing is cancelled until the first emission from observeActive reaches
     * the observer set up in onCreate.
     */
    private var apps: List<NotificationAppFile> = ArrayList()
    private fun handleNotification(
        packageName: String,
        title: String,
        text: String,
        sbn: StatusBarNotification
    ) {
        val appFiles = apps.filter { it.packageName == packageName }
        if (appFiles.isNotEmpty()) {
            // Only the first entry for the package is checked, so if the list holds the same
            // package twice, the later entries are ignored.
            val appFile = apps.filter { it.packageName == packageName }
            // for enabled apps the notification is cancelled and stored
            if (appFile[0].isEnabled) {
                cancelNotification(sbn.key)
                // A missing title reaches here as the string "null" from titleOf, so such
                // notifications are cancelled but not stored; text is not checked and may be saved
                // as "null".
                if (title != "null" && packageName != "null")
                    updateNotif(packageName, title, text)
            }
        }
    }

    /**
     * Concatenating with "" turns a null title into "null" instead of returning null; a styled
     * title value gives its plain text.
     */
    private fun titleOf(sbn: StatusBarNotification): String {
        return try {
            val extras = sbn.notification.extras
            "" + extras.getCharSequence(Notification.EXTRA_TITLE)
        } catch (e: ClassCastException) {
            ""
        }
    }

    private fun packageOf(sbn: StatusBarNotification): String {
        return sbn.packageName
    }

    private fun textOf(sbn: StatusBarNotification): String {
        return try {
            val extras = sbn.notification.extras
            Log.d("android.text", "" + extras.getString("android.text"))
            "" + extras.getString("android.text")
        } catch (e: ClassCastException) {
            ""
        }
    }

    private fun updateNotif(packageName: String, title: String, text: String) {
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("android.texts", packageName.toString())
            val time = System.currentTimeMillis()
            // The count is read before the insert below, and adding one makes it include the row
            // about to be stored: with 4 rows saved, the app is updated to 5 and then the fifth
            // row is inserted with the same time.
            val count = repository.countByPackage(packageName) + 1
            repositoryApp.updatePackage(packageName, count, time)
            repository.insert(
                NotificationFile(
                    packageName = packageName,
                    title= title,
                    text = text,
                    time = time,

                )
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder? {

        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()

        val dao = NotificationDatabase.getDatabase(application).getNotificationFileDao()
        val daoApp = NotificationDatabase.getDatabase(application).getNotificationAppFileDao()
        repositoryApp = NotificationAppRepository(daoApp)
        repository = NotificationFileRepository(dao)
        GlobalScope.launch(Dispatchers.Main) {
            // observeForever is used because this service is not a LifecycleOwner; each emission
            // replaces the cached list as a whole.
            repositoryApp.observeActive().observeForever { data ->
                apps = ArrayList()
                apps = data
                Log.d("android.texts", "update data app")


            }
        }
    }


    override fun onNotificationPosted(notisStatus: StatusBarNotification) {
        val notisPackage = packageOf(notisStatus)
        val notisText = textOf(notisStatus)
        val notisTitle = titleOf(notisStatus)

        // broadcast notification package
        val i = Intent(packageName)
        // The action and the target package are both this app's own package name, so only
        // receivers inside this app get the posting package in the "Notification Package" extra,
        // whether or not the notification is cancelled afterwards.
        i.setPackage(packageName)
        i.putExtra("Notification Package", notisPackage)
        sendBroadcast(i)

        // This runs after the broadcast, so receivers hear about a post even when it is about to
        // be cancelled.
        handleNotification(notisPackage, notisTitle, notisText, notisStatus)

    }



}
