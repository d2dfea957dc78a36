/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. By default it loads nothing;
 * every load ends in the failure callback (no fill), so callers move on as they would without an
 * ad. A run or test may ask it to fill instead (MobileAds.setTestFill): then a load gets a plain ad
 * and its paid event carries the value given. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * show opens no activity and draws nothing: it reports showed, pays and posts dismissed at once.
 * It never calls onAdImpression or onAdClicked, where the SDK records the impression on the
 * full-screen display. load ignores the context and request.
 */
public abstract class InterstitialAd {
    /**
     * No fill: the callback hears onAdFailedToLoad on the main thread. Asked to fill: it gets an
     * ad whose show() opens, pays and is dismissed at once (nothing is drawn).
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        AdValue fill = MobileAds.getTestFill();
        Handler main = new Handler(Looper.getMainLooper());
        if (fill == null) {
            main.post(() -> callback.onAdFailedToLoad(
                    new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
            return;
        }
        main.post(() -> callback.onAdLoaded(new InterstitialAd() {
            private FullScreenContentCallback contentCallback;
            private OnPaidEventListener paidEventListener;

            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                contentCallback = callback;
            }

            @Override
            public void setOnPaidEventListener(OnPaidEventListener listener) {
                paidEventListener = listener;
            }

            @Override
            public void show(Activity activity) {
                if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
                if (paidEventListener != null) paidEventListener.onPaidEvent(fill);
                main.post(() -> {
                    if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
                });
            }
        }));
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);
}
