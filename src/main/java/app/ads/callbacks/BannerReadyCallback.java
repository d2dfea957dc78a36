/*
 * Receives the banner view picked for display, or null when no slot got an ad.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.AdView;

public interface BannerReadyCallback {
    void onBannerReady(AdView adView);
}
