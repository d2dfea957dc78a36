/*
 * Builds circular reveal and height animators for views and routes their lifecycle events through
 * an optional RevealCallback. Each animator gets a RevealListener, and a callback returning true
 * from an intercept method suppresses the listener's own handling for that event. The circular
 * animators size their radius to reach the farthest corner from the chosen center. They hide the
 * view when shrinking ends and show it when growing starts. All animators use the same fast-out
 * slow-in interpolator.
 */
package app.ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.RequiresApi
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.sqrt

object RevealAnimations {
    interface RevealCallback {
        fun interceptStart(view: View): Boolean
        fun interceptCancel(view: View): Boolean
        fun interceptEnd(view: View): Boolean
    }

    /**
     * Asks the callback first and falls back to the handle methods when there is no callback or it
     * returns false. The handle methods do nothing unless a subclass overrides them.
     */
    private open class RevealListener(private val view: View,
                                      private val callback: RevealCallback?) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            if (callback == null || !callback.interceptStart(view)) {
                handleStart(view)
            }
        }

        override fun onAnimationCancel(animator: Animator) {
            if (callback == null || !callback.interceptCancel(view)) {
                handleCancel(view)
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            if (callback == null || !callback.interceptEnd(view)) {
                handleEnd(view)
            }
        }

        open fun handleStart(view: View) {

        }

        open fun handleEnd(view: View) {

        }

        /**
         * Not open, so no subclass can give cancel its own handling.
         */
        fun handleCancel(view: View) {

        }

    }

    @JvmStatic
    fun distanceBetween(a: Point, b: Point): Float {
        return sqrt(
            (a.x.toDouble() - b.x).pow(2.0) + (a.y.toDouble() - b.y).pow(2.0)
        ).toFloat()
    }

    @JvmStatic
    fun centerOf(view: View): Point {
        // Integer division: a 101-pixel-wide view has center x 50.
        return Point(view.width / 2, view.height / 2)
    }
    @JvmStatic
    fun createInterpolator(): Interpolator {
        return FastOutSlowInInterpolator()
    }

    @JvmStatic
    fun maxRadius(center: Point, view: View): Int {
        val points = listOf(
            Point(0, 0),
            Point(view.width, 0),
            Point(0, view.height),
            Point(view.width, view.height)
        )

        // Keeps the largest center-to-corner distance and rounds it up, e.g. a 100 by 50 view
        // centered at (50, 25) gives sqrt(3125), about 55.9, so 56.
        return ceil(points.fold(0f) { memo, point ->
            val radius = distanceBetween(center, point)
            if (radius > memo) radius else memo
        }).toInt()
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun createCircularHide(view: View,
                           duration: Int,
                           callback: RevealCallback?,
                           center: Point?): Animator {
        val _center = center ?: centerOf(view)
        val radius = maxRadius(_center, view).toFloat()

        // Shrinks from the full radius to zero around the center.
        val reveal = ViewAnimationUtils.createCircularReveal(view, _center.x, _center.y, radius, 0f)

        reveal.addListener(object : RevealListener(view, callback) {
            override fun handleEnd(view: View) {
                // Set to GONE only at an end that no callback intercepted.
                view.visibility = View.GONE
            }
        })
        reveal.duration = duration.toLong()
        reveal.interpolator = createInterpolator()

        return reveal
    }

    @Suppress("unused")
    @JvmStatic
    fun circularHide(view: View, duration: Int, callback: RevealCallback?, center: Point?): Animator {
        return createCircularHide(view, duration, callback, center)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun createCircularShow(view: View,
                           duration: Int,
                           callback: RevealCallback?,
                           center: Point?): Animator {
        val _center = center ?: centerOf(view)
        val radius = maxRadius(_center, view).toFloat()

        val reveal = ViewAnimationUtils.createCircularReveal(view, _center.x, _center.y, 0f, radius)

        reveal.addListener(object : RevealListener(view, callback) {
            override fun handleStart(view: View) {
                // Made visible at start, so a view hidden beforehand shows as the circle grows.
                view.visibility = View.VISIBLE
            }
        })
        reveal.duration = duration.toLong()
        reveal.interpolator = createInterpolator()

        return reveal
    }

    @JvmStatic
    fun circularShow(view: View, duration: Int, callback: RevealCallback?, center: Point?): Animator {
        return createCircularShow(view, duration, callback, center)
    }

    @JvmStatic
    fun createHeightAnimator(view: View,
                             start: Int,
                             end: Int,
                             duration: Int,
                             callback: RevealCallback? = null): Animator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { valueAnimator ->
            view.layoutParams.height = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
        // The plain listener does nothing itself, so this only forwards events to the callback.
        animator.addListener(RevealListener(view, callback))
        animator.duration = duration.toLong()
        animator.interpolator = createInterpolator()
        return animator
    }
}
