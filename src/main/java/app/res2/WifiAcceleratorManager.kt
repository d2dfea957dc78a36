/*
 * Keeps one process-wide WifiAcceleratorState, created by initialize, and opens the Wifi
 * accelerator start screen. openFromCaller stores the caller's name in PremiumManager before
 * launching, using the context given to the constructor.
 */
package app.res2

import android.content.Context
import android.content.Intent
import android.util.Log
import com.rc.features.wifiaccelerator.ui.WifiAcceleratorStartPageActivity

class WifiAcceleratorManager(private val context: Context) {

    companion object {
        /**
         * Reading this before initialize runs throws UninitializedPropertyAccessException.
         */
        lateinit var state: WifiAcceleratorState

        fun initialize(context: Context) {
            Log.d("WifiAcceleratorManager", "Initialize WifiAcceleratorManager")
            state = WifiAcceleratorState(context)
        }
    }

    fun launchStartPage(contextWifi: Context) {
        val intent = Intent(contextWifi, WifiAcceleratorStartPageActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-Activity context, such as the
            // application.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        contextWifi.startActivity(intent)
    }

    fun openFromCaller(callerMainActivity: String) {
        Log.d("WifiAcceleratorManager", "Open Wifi Accelerator")
        PremiumManager.callerActivity = callerMainActivity
        launchStartPage(context)
    }

}
