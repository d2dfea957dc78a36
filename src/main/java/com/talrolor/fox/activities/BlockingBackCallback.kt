package com.talrolor.fox.activities

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, so it silently consumes every back press.
 */
class BlockingBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Do nothing — blocks back press
    }
}
