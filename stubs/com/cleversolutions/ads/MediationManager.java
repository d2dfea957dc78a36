/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MediationManager {
    private final List<AdLoadCallback> onAdLoadEvent = new ArrayList<>();

    public List<AdLoadCallback> getOnAdLoadEvent() {
        return onAdLoadEvent;
    }

    public boolean isInterstitialReady() {
        return false;
    }

    /** Nothing fills here: each load ends as failed, told to the listeners on the main thread. */
    public void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdLoadCallback callback : new ArrayList<>(onAdLoadEvent)) {
                callback.onAdFailedToLoad(AdType.Interstitial, "No Fill");
            }
        });
    }

    public void showInterstitial(Activity activity, AdPaidCallback callback) {
    }
}
