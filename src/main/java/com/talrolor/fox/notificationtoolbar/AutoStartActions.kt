/*
 * onEnabled starts the toolbar service with the caller's context, onDisabled stops it without one,
 * and callers share the single helper instance.
 */
package com.talrolor.fox.notificationtoolbar

import android.content.Context

/** Brings the toolbar up, or takes it down, to match its setting (NotificationAutoStartWorker). */
class AutoStartActions {
  fun onEnabled(context: Context) {
    NotificationWidgetCyFoxService.start(context)
  }

  fun onDisabled(context: Context) {
    NotificationWidgetCyFoxService.stop()
  }

  companion object {
    val helper = AutoStartActions()
  }
}
