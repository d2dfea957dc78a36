/*
 * Callers bind an activity, then load, then call display with the feature, its source, the
 * placement, a cooldown override, a delay and a wait budget.
 */
package unnamed;

import android.app.Activity;

/**
 * What AdService asks of an interstitial engine (InterstitialAdManager for MAX,
 * InterstitialAdController for CAS, AdMobInterstitialManager for SMART): bind the activity that
 * shows, load, and show once per request. AdDisplayListener has the same role but another shape
 * (three display overloads, no bind or load), so no engine fits it.
 */
public interface AdLifecycleListener {
    void bindActivity(Activity activity);

    void load();

    /**
     * showDelay and maxWaitTime are milliseconds; AdMobInterstitialManager treats a maxWaitTime of
     * -1 as waiting with no time limit.
     */
    void display(Activity activity, String feature, String featureSource, String placement,
                 boolean skipCooldown, int showDelay, int maxWaitTime);
}
