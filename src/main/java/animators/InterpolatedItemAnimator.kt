/*
 * Overrides only animateAdd, starting each add animation at once instead of queuing it for
 * runPendingAnimations.
 */
package animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.Interpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides added rows in from the left with the given interpolator (an overshoot in the waste
 * remover); removals, moves and changes stay the default ones.
 */
class InterpolatedItemAnimator(private val interpolator: Interpolator) : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().cancel()
        // Starts one full root width to the left, for example at -1080 on a 1080-pixel-wide root,
        // then slides to 0.
        view.translationX = -view.rootView.width.toFloat()
        dispatchAddStarting(holder)
        view.animate().translationX(0f).setDuration(addDuration).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    view.translationX = 0f
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Removes the listener so a later animation on this recycled view does not
                    // finish this add again.
                    view.animate().setListener(null)
                    dispatchAddFinished(holder)
                }
            }).start()
        // False tells RecyclerView that no runPendingAnimations call is needed, because the slide
        // is already running.
        return false
    }
}
