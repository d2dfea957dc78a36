/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. By default it loads nothing;
 * every load ends in the failure callback (no fill), so callers move on as they would without an
 * ad. A run or test may ask it to fill instead (MobileAds.setTestFill): then a load gets a plain ad
 * and its paid event carries the value given. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * The paid event fires once, on the first setNativeAd, with the test fill current then; the SDK
 * pays after a recorded impression.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    private OnPaidEventListener paidEventListener;
    private boolean shown = false;

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public abstract void destroy();

    /** Its first showing in a NativeAdView is the impression: the paid event comes then. */
    void onShown() {
        if (shown) return;
        shown = true;
        if (paidEventListener != null && MobileAds.getTestFill() != null) {
            paidEventListener.onPaidEvent(MobileAds.getTestFill());
        }
    }
}
