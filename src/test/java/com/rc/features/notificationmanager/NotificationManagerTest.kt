package com.rc.features.notificationmanager

import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.rc.features.notificationmanager.base.database.NotificationDatabase
import com.rc.features.notificationmanager.model.NotificationAppFile
import com.rc.features.notificationmanager.model.NotificationFile
import com.rc.features.notificationmanager.service.NotificationManagerServices
import com.rc.features.notificationmanager.ui.NotificationManagerActivity
import com.rc.features.notificationmanager.ui.NotificationManagerClearActivity
import com.rc.features.notificationmanager.ui.NotificationManagerOnBoardingActivity
import notificationmanager.NotificationManagerFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The notification manager: entry by notification access, the blocker list and the listener. */
@RunWith(RobolectricTestRunner::class)
class NotificationManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = NotificationDatabase.getDatabase(app)
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun forgetDatabase() {
        db.close()
        NotificationDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        io.shutdown()
    }

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /** Runs the main looper until the condition holds (Room answers from its own threads). */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun addApp(pkg: String, name: String, blocked: Boolean) = onIo {
        db.getNotificationAppFileDao().insert(
            NotificationAppFile(0, name, pkg, 0, 0L, "").apply { isEnabled = blocked })
    }

    private fun posted(pkg: String, title: String) = StatusBarNotification(
        pkg, pkg, 1, null, Process.myUid(), 0, 0,
        Notification.Builder(app, "c").setContentTitle(title).setContentText("text of $title").build(),
        Process.myUserHandle(), 0L
    )

    @Test
    fun featureOpensOnboardingWithoutNotificationAccessAndTheManagerWithIt() {
        // a screen opens the feature (from the application context a target of 28+ refuses the start)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NotificationManagerFeature.onSelected(caller, "test", "caller.Main", Any())
        assertEquals(NotificationManagerOnBoardingActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)

        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationManagerServices::class.java).flattenToString())
        NotificationManagerFeature.onSelected(caller, "test", "caller.Main", Any())
        assertEquals(NotificationManagerActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun listenerStoresTheNotificationsOfBlockedAppsOnly() {
        addApp("com.chat", "Chat", blocked = true)
        addApp("com.news", "News", blocked = false)
        val service = Robolectric.buildService(NotificationManagerServices::class.java).create().get()
        // the service learns the app list from the database
        waitFor { NotificationManagerServices::class.java.getDeclaredField("apps")
            .apply { isAccessible = true }.get(service).let { (it as List<*>).size == 2 } }

        service.onNotificationPosted(posted("com.news", "Headline"))
        service.onNotificationPosted(posted("com.chat", "Hello"))
        waitFor { onIo { db.getNotificationFileDao().countByPackage("com.chat") } == 1 }

        var stored: List<NotificationFile>? = null
        db.getNotificationFileDao().getAll().observeForever { stored = it }
        waitFor { stored != null }
        assertEquals(listOf("Hello" to "text of Hello"), stored!!.map { it.title to it.text })
        assertEquals(0, onIo { db.getNotificationFileDao().countByPackage("com.news") })
    }

    @Test
    fun blockerListsTheAppsAndItsSwitchIsSaved() {
        addApp("com.chat", "Chat", blocked = false)
        val activity = Robolectric.buildActivity(NotificationManagerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(ViewIds.switchAction).performClick()

        var apps: List<NotificationAppFile>? = null
        db.getNotificationAppFileDao().getActive().observeForever { apps = it }
        waitFor { apps?.singleOrNull()?.isEnabled == true }
    }

    @Test
    fun clearDeletesTheCheckedNotificationsAndLowersTheAppCount() {
        addApp("com.chat", "Chat", blocked = true)
        onIo {
            db.getNotificationAppFileDao().updateByPackage("com.chat", 2, 0L)
            db.getNotificationFileDao().insert(NotificationFile(0, "kept", "com.chat", "", 1L))
            db.getNotificationFileDao().insert(NotificationFile(0, "gone", "com.chat", "", 2L).apply { isChecked = true })
        }
        val clear = Robolectric.buildActivity(NotificationManagerClearActivity::class.java).setup()
        waitFor { clear.get().isFinishing }
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("FinalScreen"))

        var left: List<NotificationFile>? = null
        db.getNotificationFileDao().getAll().observeForever { left = it }
        var apps: List<NotificationAppFile>? = null
        db.getNotificationAppFileDao().getActive().observeForever { apps = it }
        waitFor { left?.size == 1 && apps?.single()?.count == 1 }
        assertEquals("kept", left!!.single().title)
    }

    @Test
    fun onboardingPagesEndInTheNotificationAccessSettings() {
        val onboarding = Robolectric.buildActivity(NotificationManagerOnBoardingActivity::class.java).setup().get()
        repeat(3) {
            onboarding.findViewById<android.view.View>(ViewIds.mainLayout).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS }
    }

    @Test
    fun aTappedNotificationOfAnAppRowOpensInTheDetailDialog() {
        addApp("com.chat", "Chat", blocked = true)
        onIo {
            db.getNotificationAppFileDao().updateByPackage("com.chat", 2, 5L)
            for (i in 1..2) db.getNotificationFileDao().insert(NotificationFile(0, "t$i", "com.chat", "x$i", i.toLong()))
        }
        val activity = Robolectric.buildActivity(NotificationManagerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        fun row(): android.view.View? {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return list.findViewHolderForAdapterPosition(0)?.itemView
        }
        waitFor { row() != null }
        // a tap on the app row expands it with its latest notifications, newest first
        row()!!.findViewById<android.view.View>(ViewIds.layoutApp).performClick()
        val inner = { row()!!.findViewById<RecyclerView>(ViewIds.recyclerNotif).also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) } }
        waitFor { inner().adapter!!.itemCount == 2 }
        inner().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(ViewIds.layoutNotif).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("TasDetailDialog")!!
        assertEquals("t1", dialog.requireView().findViewById<android.widget.TextView>(ViewIds.firstText).text.toString())
    }
}
