/*
 * Routes the full-screen events of one AdMob interstitial back to the slot that owns it and to
 * that slot's outer manager. On dismissal it clears the slot's ad and reports a successful finish.
 * On a failed show it logs an event and reports failure. On a successful show it logs the
 * install's attribution details. When multiple interstitials are allowed, it also reports an
 * estimated "ad opened" revenue from the slot's rpm.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.fentavik.rest.attribution.AttributionManager;
import app.tracking.AdParams;
import app.tracking.AnalyticsLogger;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdMobInterstitialManager.InterstitialSlot owner;

    public AdFullScreenCallback(AdMobInterstitialManager.InterstitialSlot slot) {
        super();
        this.owner = slot;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The slot's ad reference is cleared before onShowFinished runs, so the manager sees the
        // slot as empty when it reacts.
        this.owner.interstitialAd = null;
        this.owner.outer.onShowFinished(true);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AnalyticsLogger.logEventWithParam(this.owner.outer.context, "AdShowFailed", "ad_unit", this.owner.adUnitId);
        this.owner.outer.onShowFinished(false);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        boolean multiAllowed;
        AttributionManager attributionManager = AttributionManager.getInstance(this.owner.outer.context);
        AdParams adConfig = attributionManager.loadAdParams();
        AttributionData install2 = attributionManager.loadInstallInfo2(true);
        String currency = install2.getCurrency();
        String country = install2.getCountry();
        String network = install2.getNetwork();
        String source = install2.getSource();
        // This flag alone decides whether the estimated open revenue below is reported; the debug
        // log line is written either way.
        multiAllowed = adConfig.hasMultipleInterstitials(this.owner.outer.context);
        String tag = this.owner.outer.logTag;
        StringBuilder append = new StringBuilder("Ad opened ").append(this.owner.adUnitId).append(" from ").append(country).append(" [");
        append.append(network).append(", ").append(source).append(", ").append(install2.sub).append("]");
        Log.d(tag, append.toString());
        if (multiAllowed) {
            // reportAdOpened turns this rpm into revenue as rpm / 1000. It sends PaidAction and
            // SDK revenue only while SmartManager.paidEventsEnabled is false.
            AdRevenueTracker.reportAdOpened(this.owner.outer.context, this.owner.adUnitId, this.owner.networkCode, this.owner.unitCode, this.owner.rpm, "INTR", this.owner.outer.adCountry, this.owner.outer.adSource, this.owner.outer.adCampaign, install2, "AdMob");
        }
    }
}
