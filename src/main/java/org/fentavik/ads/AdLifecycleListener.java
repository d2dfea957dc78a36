/*
 * Two callbacks, one per ad format, each receiving the tried show's parameters as a mutable map.
 */
package org.fentavik.ads;

import java.util.HashMap;

/**
 * Hears every tried interstitial or rewarded show (AdShowTry.report), with the event's
 * parameters. Registered through SmartManager.addAdLifecycleListener.
 */
public interface AdLifecycleListener {
    void onInterstitialTryShow(HashMap<String, Object> params);

    void onRewardedTryShow(HashMap<String, Object> params);
}
