/*
 * An always-enabled back callback that swallows back presses and only writes a debug log line.
 */
package com.talrolor.fox.activities.appupdate

import android.util.Log
import androidx.activity.OnBackPressedCallback

class LoggingBackCallback : OnBackPressedCallback(
    true,
) {
    override fun handleOnBackPressed() {
        Log.d(
            "CyFox-Update",
            "BackPress disabled",
        )
    }
}
