/*
 * Helpers that get the in-house interstitial out of the way in screen tests. opens tells whether
 * an intent targets SmartInterstitialActivity. close drives that activity through create, page
 * load, the six-second countdown, the close tap and destroy. skip combines the two and hands back
 * whatever the application starts next.
 */
package org.fentavik.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.fentavik.MbridgeViewIds;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The in-house interstitial, which opens wherever a screen asks for an interstitial and no ad
 * fills: closed as a user does (its page loads, the countdown runs out, the close button is
 * tapped), then destroyed as the OS does with a finished activity.
 */
public final class InHouseAd {
    private InHouseAd() {
    }

    public static SmartInterstitialActivity close(Intent intent) {
        ActivityController<SmartInterstitialActivity> ad = Robolectric.buildActivity(SmartInterstitialActivity.class, intent).create();
        // The web view's page-load callbacks run right after create, before the activity starts.
        shadowOf(ad.get().webView).performSuccessfulPageLoadClientCallbacks();
        ad.start().resume().visible();
        // Moves the main looper's clock on by six seconds, so the countdown's delayed steps run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The close button is looked up by the id MbridgeViewIds.videoViewId.
        ad.get().findViewById(MbridgeViewIds.videoViewId).performClick();
        ShadowLooper.idleMainLooper();
        // Returned after destroy, so a caller can inspect the finished activity.
        ad.pause().stop().destroy();
        return ad.get();
    }

    public static boolean opens(Intent intent) {
        // Matches only on the component's class name; a null intent is never treated as the
        // interstitial.
        return intent != null && SmartInterstitialActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    /**
     * When the intent opens the in-house interstitial, closes it and returns the intent the waiting
     * screen starts next (or null); any other intent is returned as it is.
     */
    public static Intent skip(Intent intent) {
        if (!opens(intent)) return intent;
        close(intent);
        // Runs what the close posted, so the waiting screen has started its next activity before
        // the queue is read.
        ShadowLooper.idleMainLooper();
        // Takes the next intent off the application's queue of started activities; gives null if
        // none is waiting.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
