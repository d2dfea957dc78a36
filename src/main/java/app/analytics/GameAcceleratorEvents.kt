/*
 * Reports game accelerator usage to the analytics logger: each public function passes one fixed
 * event name to logEvent, which forwards it with the given Context.
 */
package app.analytics

import android.content.Context
import app.tracking.AnalyticsLogger as Analytics

object GameAcceleratorEvents {
    private fun logEvent(context: Context?, event: String) {
        // With a null context the event is dropped silently, and the caller gets no signal that
        // nothing was sent.
        context?.let {
            Analytics.trackEvent(it, event)
        }
    }

    fun tutorialCompleted(context: Context?) {
        logEvent(context, "GameAccelerator_TutorialCompleted")
    }

    fun tutorialAborted(context: Context?) {
        logEvent(context, "GameAccelerator_TutorialAborted")
    }

    fun enter(context: Context?) {
        logEvent(context, "GameAccelerator_Enter")
    }

    fun shortcutLaunch(context: Context?) {
        logEvent(context, "GameAccelerator_ShortcutLaunch")
    }

    fun addShortcut(context: Context?) {
        logEvent(context, "GameAccelerator_AddShortcut ")
    }

    fun shortcutGameRun(context: Context?) {
        logEvent(context, "GameAccelerator_ShortcutGameRun ")
    }
}
