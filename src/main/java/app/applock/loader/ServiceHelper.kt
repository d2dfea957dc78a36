/*
 * Wraps one shared helper around the application context set by with(). with() must be called
 * before any other method, because each one reads the context with !!. Foreground start, stop, a
 * single-service binding tracked by the bound flag, and a single restart alarm all go through that
 * context.
 */
package app.applock.loader

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.rc.features.applock.receivers.LockRestarterBroadcastReceiver
import com.rc.features.applock.services.AppLockService

/**
 * Starts, stops and binds the app-lock services for the context given to with().
 */
class ServiceHelper private constructor() {

    private var context: Context? = null
    /**
     * True while a bind is in place. It is set from bindService's result and then by the
     * connection callbacks.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            bound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
        }
    }

    // The application context is kept, so the shared helper holds no screen after it closes.
    fun with(context: Context): ServiceHelper {
        this.context = context.applicationContext
        return this
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<out Service>): Boolean {
        val manager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches by class name among the services ActivityManager reports.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    // The services call startForeground as soon as they are created.
    fun startService(serviceClass: Class<out Service>) {
        ContextCompat.startForegroundService(context!!, Intent(context, serviceClass))
    }

    fun stopService(serviceClass: Class<out Service>) {
        context!!.stopService(Intent(context, serviceClass))
    }

    fun bind() {
        // Prevents a second bind with the same connection.
        if (!bound) {
            val app = context!!
            bound = app.bindService(Intent(app, AppLockService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }

    fun unbind() {
        if (bound) {
            // Unbinds only after a successful bind, because unbindService throws for a connection
            // that is not bound.
            context!!.unbindService(connection)
            bound = false
        }
    }

    /**
     * Asks the alarm manager to send LockRestarterBroadcastReceiver "startlockserviceFromAM" later,
     * which starts the lock service if it died and schedules the next check.
     */
    fun scheduleRestart() {
        val ctx = context!!
        val intent = Intent(ctx, LockRestarterBroadcastReceiver::class.java).putExtra("type", "startlockserviceFromAM")
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later call
        // replaces the pending alarm instead of adding a second one.
        val pending = PendingIntent.getBroadcast(
            ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Sets a one-shot wall-clock alarm that wakes the device 900000 ms (15 minutes) from now.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + RESTART_INTERVAL_MS, pending)
    }

    companion object {
        private const val RESTART_INTERVAL_MS = 15 * 60 * 1000L
        /**
         * Created eagerly when the companion loads; getInstance always returns this one object.
         */
        private val instance = ServiceHelper()

        @JvmStatic
        fun getInstance(): ServiceHelper = instance
    }
}
