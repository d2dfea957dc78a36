/*
 * Shows a reminder only when ReminderManager says one is due, and returns success either way, so
 * WorkManager never retries this work.
 */
package com.talrolor.fox.notificationtoolbar

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import reminder.ReminderManager

class NotificationReminderWorker(
    context: Context, workerParameters: WorkerParameters
) : Worker(
    context,
    workerParameters
) {
    override fun doWork(): Result {
        if (ReminderManager.shouldShowReminder(applicationContext)) {
            ReminderManager.showReminder()
        }
        return Result.success()
    }

}
