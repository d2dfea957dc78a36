/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. By default it loads nothing;
 * every load ends in the failure callback (no fill), so callers move on as they would without an
 * ad. A run or test may ask it to fill instead (MobileAds.setTestFill): then a load gets a plain ad
 * and its paid event carries the value given. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * isLoading is always false, even while a posted result is pending, where the SDK reports true
 * during a load. The builder drops the context, ad unit id and native options. loadAds requests
 * nothing and only answers with no fill or, under a test fill, with maxNumberOfAds plain ads.
 */
public final class AdLoader {
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(AdListener adListener, NativeAd.OnNativeAdLoadedListener nativeAdListener) {
        this.adListener = adListener;
        this.nativeAdListener = nativeAdListener;
    }

    public boolean isLoading() {
        return false;
    }

    /**
     * No fill: the ad listener hears onAdFailedToLoad on the main thread. Asked to fill: the
     * native ad listener gets maxNumberOfAds plain ads (their paid event comes when shown).
     */
    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        boolean fill = MobileAds.getTestFill() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
                return;
            }
            for (int i = 1; i <= maxNumberOfAds; i++) {
                final int number = i;
                if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new NativeAd() {
                    @Override
                    public String getHeadline() {
                        return "Ad " + number;
                    }

                    @Override
                    public String getBody() {
                        return "A plain ad of the stand-in";
                    }

                    @Override
                    public String getCallToAction() {
                        return "Open";
                    }

                    @Override
                    public void destroy() {
                    }
                });
            }
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener, nativeAdListener);
        }
    }
}
