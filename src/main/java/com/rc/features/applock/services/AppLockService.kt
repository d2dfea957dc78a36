package com.rc.features.applock.services

import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.applock.StringResIds
import app.applock.data.AppLockRepository
import app.lock.ForegroundNotifier
import app.lock.LockSettings
import com.rc.features.applock.ui.activities.apppatternvalidation.AppLockGestureUnlockActivity

/**
 * The lock enforcer: while the lock is on it watches the app in front and puts the pattern screen
 * over a locked app. An app unlocked with the pattern stays open while it is in front, and comes
 * back without the lock within the chosen auto-lock delay from its unlock (the unlock screen
 * stores both), unless the screen went off with auto screen lock on.
 */
class AppLockService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var settings: LockSettings
    private lateinit var repository: AppLockRepository
    private var lastForeground: String? = null

    private val watcher = object : Runnable {
        override fun run() {
            checkForegroundApp()
            handler.postDelayed(this, CHECK_INTERVAL_MS)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // The unlocked app counts as in front, so its return from the pattern screen passes.
                "UNLOCK_ACTION" -> lastForeground = intent.getStringExtra("LOCK_SERVICE_LASTAPP")
                Intent.ACTION_SCREEN_OFF -> if (settings.getLockAutoScreen()) settings.setLockCurrMilliseconds(0L)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        settings = LockSettings(this)
        repository = AppLockRepository(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundNotifier.showForegroundNotification(
                this,
                getString(StringResIds.serviceNotificationTitle),
                getString(StringResIds.serviceNotificationText)
            )
        }
        val filter = IntentFilter("UNLOCK_ACTION")
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        handler.post(watcher)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onDestroy() {
        handler.removeCallbacks(watcher)
        unregisterReceiver(receiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundNotifier.cancelNotification(this)
        }
        super.onDestroy()
    }

    private fun checkForegroundApp() {
        if (!settings.getAppLockState()) return
        val top = foregroundPackage() ?: return
        if (top == lastForeground) return
        lastForeground = top
        if (top == packageName) return
        if (top == settings.getLastLoadPackageName()
            && System.currentTimeMillis() - settings.getLockCurrMilliseconds() <= settings.getLockApartMilliseconds()) return
        if (repository.isLocked(top)) {
            val intent = Intent(this, AppLockGestureUnlockActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("lock_package_name", top)
            intent.putExtra("lock_from", "lock_from_finish")
            startActivity(intent)
        }
    }

    private fun foregroundPackage(): String? {
        val usage = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        val events = usage.queryEvents(now - 10_000, now)
        val event = UsageEvents.Event()
        var top: String? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.packageName
            }
        }
        return top ?: lastForeground
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 500L
    }
}
