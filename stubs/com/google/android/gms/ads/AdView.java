/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. By default it loads nothing;
 * every load ends in the failure callback (no fill), so callers move on as they would without an
 * ad. A run or test may ask it to fill instead (MobileAds.setTestFill): then a load gets a plain ad
 * and its paid event carries the value given. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * loadAd does not check that the ad size and ad unit id are set, where the SDK throws
 * IllegalStateException. The SDK lets each of them be set only once, but here they may be set
 * again. pause, resume and destroy do nothing.
 */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * On the main thread, attached or not. No fill: the listener hears onAdFailedToLoad.
     * Asked to fill: the ad is a plain "Ad" text view, the listener hears onAdLoaded,
     * then the paid event comes.
     */
    public void loadAd(AdRequest adRequest) {
        AdValue fill = MobileAds.getTestFill();
        if (fill == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
            });
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            int height = adSize != null && adSize.getHeight() > 0 ? adSize.getHeight() : 50;
            removeAllViews();
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (height * density)));
            if (adListener != null) adListener.onAdLoaded();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(fill);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
