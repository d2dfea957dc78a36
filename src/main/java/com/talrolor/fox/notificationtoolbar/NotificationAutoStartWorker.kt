/*
 * Runs as a WorkManager job that reads the auto-start setting from AutoStartSettings.checker and
 * calls the matching onEnabled or onDisabled hook on AutoStartActions.helper.
 */
package com.talrolor.fox.notificationtoolbar

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class NotificationAutoStartWorker(
  context: Context,
  workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {
  override fun doWork(): Result {
    with(AutoStartSettings.checker) {
      when {
        isEnabled(applicationContext) -> {
          with(AutoStartActions.helper) {
            onEnabled(applicationContext)
          }
        }
        else -> {
          with(AutoStartActions.helper) {
            onDisabled(applicationContext)
          }
        }
      }
    }
    // Success is returned on both branches, so WorkManager records the job as finished and does
    // not retry it.
    return Result.success()
  }
}
