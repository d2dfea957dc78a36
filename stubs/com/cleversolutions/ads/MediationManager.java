/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitials never load or become ready here, where the SDK's loaded ones do.
 */
public class MediationManager {
    private final List<AdLoadCallback> onAdLoadEvent = new ArrayList<>();

    public List<AdLoadCallback> getOnAdLoadEvent() {
        return onAdLoadEvent;
    }

    public boolean isInterstitialReady() {
        return false;
    }

    public void loadInterstitial() {
    }

    public void showInterstitial(Activity activity, AdPaidCallback callback) {
    }
}
