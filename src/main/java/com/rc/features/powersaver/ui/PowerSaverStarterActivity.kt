/*
 * Acts as a routing screen: it reads the saved main UI version and opens the matching main screen.
 * Value 1 opens the V2 screen, and 0 or any other value opens the original one. It then finishes
 * itself at once.
 */
package com.rc.features.powersaver.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rc.features.powersaver.ui.main.PowerSaverMainActivity
import com.rc.features.powersaver.ui.main.PowerSaverMainV2Activity
import power.prefs.UiPrefs

class PowerSaverStarterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val id = UiPrefs(this).uiMainVersion
        when (id) {
            0 -> {
                startActivity(Intent(this, PowerSaverMainActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK starts the main screen in a fresh task, removing
                    // this activity and any older screens from the back stack.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
            1 -> {
                startActivity(Intent(this, PowerSaverMainV2Activity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
            else -> {
                startActivity(Intent(this, PowerSaverMainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        }
        
        // Finishing right away keeps this screen from being shown or returned to.
        finish()
    }
}
