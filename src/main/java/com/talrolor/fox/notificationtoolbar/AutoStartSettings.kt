/*
 * isEnabled forwards straight to ReminderManager, so it returns whatever that switch holds at call
 * time, and checker is the shared instance.
 */
package com.talrolor.fox.notificationtoolbar

import android.content.Context
import reminder.ReminderManager

/** Whether the toolbar should come up on its own: the drawer's toolbar switch (ReminderManager). */
class AutoStartSettings {
  fun isEnabled(context: Context): Boolean = ReminderManager.isEnabled(context)

  companion object {
    val checker = AutoStartSettings()
  }
}
