package org.fentavik.appopen

import appreturn.AppReturnActivityLauncher
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that listens for app start and pause events.
 *
 * It delegates both events to [AppReturnHandler].
 *
 * Only [onStart] and [onPause] do any work.
 * Other lifecycle methods are left empty.
 *
 * @param appReturnActivityLauncher [AppReturnActivityLauncher] object passed to [AppReturnHandler] on start.
 */
@Keep
class AppOpenLifecycleObserver(
    private val appReturnActivityLauncher: AppReturnActivityLauncher
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // Not used
    }

    /**
     * onStart runs on each return to foreground, not just the first launch, so
     * AppReturnHandler.launchIfTimedOut is called once per start and gets the same launcher each time.
     */
    override fun onStart(owner: LifecycleOwner) {
        // App is in foreground
        AppReturnHandler.launchIfTimedOut(appReturnActivityLauncher)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Not used
    }

    /**
     * onPause comes before onStop, so the handler hears about backgrounding at the first sign of
     * leaving, even when the app ends up only partly hidden.
     */
    override fun onPause(owner: LifecycleOwner) {
        // App is going to background
        AppReturnHandler.onAppPaused()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Not used
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Not used
    }
}
