/*
 * Centralises the app's tooltip balloon style so every caller gets the same look and dismissal
 * behaviour.
 */
package app.util2

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.quadalia.ColorRes
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation

object BalloonFactory {
    /**
     * Builds a balloon with a bottom arrow centred at 0.5 and colours resolved from ColorRes. It
     * auto-dismisses after 1500 ms, closes on click or when shown again, and stays open on outside
     * touches. It is also bound to lifecycleOwner, so its lifetime follows that owner.
     */
    fun createBalloon(context: Context, lifecycleOwner: LifecycleOwner, text: String): Balloon {
        return Balloon.Builder(context)
            .setText(text)
            .setTextSize(15f)
            .setLifecycleOwner(lifecycleOwner)
            .setArrowSize(12)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setIsVisibleArrow(true)
            .setArrowPosition(0.5f)
            .setHeight(60)
            .setPaddingRight(12)
            .setPaddingLeft(12)
            .setCornerRadius(6f)
            .setAutoDismissDuration(1500L)
            .setDismissWhenClicked(true)
            .setDismissWhenShowAgain(true)
            .setDismissWhenTouchOutside(false)
            .setTextColor(ContextCompat.getColor(context, ColorRes.balloonText))
            .setBackgroundColor(ContextCompat.getColor(context, ColorRes.balloonBackground))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .build()
    }
}
