/*
 * Tracks the latest started or resumed activity through activity lifecycle callbacks and reacts to
 * the Lifecycle ON_START event. When neither SmartManager flag blocks the ads and the tracked
 * activity implements NativeAdProvider, onStart reads that provider's ad config and listener,
 * keeps the listener in pendingAd, queries the OPEN load timeout and returns; otherwise it only
 * logs. currentActivity is only filled if the instance is also registered as activity callbacks.
 */
package org.fentavik.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import adunits.AdUnitConfig;

import app.ads.callbacks.NativeAdProvider;
import app.ads.callbacks.NativeAdReadyCallback;

import org.fentavik.SmartManager;
import org.fentavik.config.AdConfig;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public NativeAdReadyCallback pendingAd;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The type check uses the runtime class, so any activity subclass that implements
        // NativeAdProvider qualifies.
        if (!SmartManager.mediationSkipped && !SmartManager.appOpenAdsDisabled && currentActivity != null && NativeAdProvider.class.isAssignableFrom(currentActivity.getClass())) {
            NativeAdProvider provider = (NativeAdProvider) currentActivity;
            AdUnitConfig adData = provider.getAdData();
            NativeAdReadyCallback nativeAdReadyCallback = provider.getListener();
            String adUnitId = adData.unitId;

            // Can not be shown by any reason
            Log.d("AppOpenManager", "Can not show ad.");
            pendingAd = nativeAdReadyCallback;
            AdConfig.Companion_2.getInstance(null).getLoadTimeoutMs("OPEN");

            // Nothing further is done in this case
            return;
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the tracked one, so onStart sees null
        // until another activity starts or resumes.
        currentActivity = null;
    }

    @Override public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public final void onActivityPaused(Activity activity) {}
    @Override public final void onActivityStopped(Activity activity) {}
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
