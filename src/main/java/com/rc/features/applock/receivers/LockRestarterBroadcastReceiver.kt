/*
 * Restarts or starts the app-lock service when a broadcast arrives, but only while the lock is
 * enabled in LockSettings. The "type" extra picks the action: "lockservice" forces a stop then a
 * start, and "startlockserviceFromAM" starts the service only if it is not running and then
 * schedules the next restart. Any other value does nothing.
 */
package com.rc.features.applock.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.lock.LockSettings
import com.rc.features.applock.services.AppLockService
import app.applock.loader.ServiceHelper

class LockRestarterBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val preferences = LockSettings(context)
        if (preferences.getAppLockState()) {
            val event = intent.getStringExtra("type")

            // The !! throws when the intent has no "type" extra, so senders must always set it
            // while the lock is enabled.
            if (event!!.contentEquals("lockservice")) {
                if (ServiceHelper.getInstance().with(context).isServiceRunning(AppLockService::class.java)) {

                    ServiceHelper.getInstance().with(context).stopService(AppLockService::class.java)
                }
                ServiceHelper.getInstance().with(context).startService(AppLockService::class.java)

            } else if (event.contentEquals("startlockserviceFromAM")) {
                if (!ServiceHelper.getInstance().with(context).isServiceRunning(AppLockService::class.java)) {
                    ServiceHelper.getInstance().with(context).startService(AppLockService::class.java)

                }
                ServiceHelper.getInstance().with(context).scheduleRestart()
            }

        }


    }

}
