/*
 * Lets subclasses implement only interceptEnd: start and cancel return false, so RevealListener
 * still runs its own handlers.
 */
package app.ui.util

import android.view.View
import app.ui.util.RevealAnimations.RevealCallback

abstract class DefaultRevealCallback : RevealCallback {
    override fun interceptStart(view: View): Boolean {
        return false
    }

    override fun interceptCancel(view: View): Boolean {
        return false
    }
}
