package com.rc.features.applock.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.lock.LockSettings
import com.rc.features.applock.services.AppLockService
import app.applock.loader.ServiceHelper

/**
 * Purpose of this class is to start application lock service after device is rebooted.
 */
class BootBroadcastReceiver : BroadcastReceiver() {

  /**
   * On booting. AppLockService will auto start if app lock is enabled
   */
  override fun onReceive(context: Context, intent: Intent) {
    Log.d("BootBroadcast", "Service start on booting")

    val preferences = LockSettings(context)
    if (preferences.getAppLockState()) {

      // The service is started only when app lock is enabled, and a restart is scheduled right
      // after so it comes back if stopped.
      ServiceHelper.getInstance().with(context).startService(AppLockService::class.java)
      ServiceHelper.getInstance().with(context).scheduleRestart()

    }

  }

  /**
   * Companion object for static access.
   */
  companion object
}
