/*
 * Decides whether to launch the return screen when the app comes back. onAppPaused records when
 * the app was paused, and launchIfTimedOut compares that time with SmartManager's delay. Every
 * check then calls clear, so a call to disable suppresses only the next check.
 */
package org.fentavik.appopen

import androidx.annotation.Keep
import appreturn.AppReturnActivityLauncher
import java.util.Date
import org.fentavik.SmartManager

object AppReturnHandler {
  @JvmField
  var lastPausedTime: Long? = null
  @JvmField
  var disabled: Boolean = false

  fun launchIfTimedOut(appReturnActivityLauncher: AppReturnActivityLauncher) {
    val returnDelaySeconds = SmartManager.appReturnDelaySeconds.toLong()
    var appReturnCall = false
    // Elapsed time is counted in whole seconds, so a pause at 10,000 ms and a check at 14,500 ms
    // give 4, which does not reach a 5-second delay.
    lastPausedTime?.takeIf { !disabled }?.let { time ->
      appReturnCall = (Date().time - time) / 1000 >= returnDelaySeconds
    }
    if (appReturnCall) {
      appReturnActivityLauncher.launch()
    }
    clear()
  }

  @Keep
  fun clear() {
    lastPausedTime = null
    disabled = false
  }

  @Keep
  fun disable() {
    disabled = true
  }

  @Keep
  fun onAppPaused() {
    lastPausedTime = Date().time
  }
}
