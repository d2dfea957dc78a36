package app.util2

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.quadalia.ColorRes
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.a_2
import zf.m_2

object BalloonFactory {
    /**
     * The text and lifecycleOwner go straight to the builder; both colours are resolved through
     * the given context.
     */
    fun createBalloon(context: Context, lifecycleOwner: LifecycleOwner, text: String): Balloon {
        // A new Balloon is built on every call; none is cached or reused.
        return Balloon.Builder(context)
            .j1(text)
            .l1(15f)
            .g1(lifecycleOwner)
            .W0(12)
            .U0(a_2.BOTTOM)
            .f1(true)
            .V0(0.5f)
            .e1(60)
            .i1(12)
            .h1(12)
            .a1(6f)
            .X0(1500L)
            .b1(true)
            .c1(true)
            .d1(false)
            .k1(ContextCompat.getColor(context, ColorRes.balloonText))
            .Y0(ContextCompat.getColor(context, ColorRes.balloonBackground))
            .Z0(m_2.FADE)
            .a()
    }
}
