/*
 * Forwards each AdMob paid event of an interstitial slot to reportAdMobRevenue. The event is
 * tagged "INTR" and uses the owning manager's context, country, source and campaign.
 */
package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventForwarder implements OnPaidEventListener {
    public final AdMobInterstitialManager.InterstitialSlot owner;

    public PaidEventForwarder(AdMobInterstitialManager.InterstitialSlot slot) {
        this.owner = slot;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        AdRevenueTracker.reportAdMobRevenue(this.owner.outer.context, this.owner.adUnitId, value, "INTR", this.owner.outer.adCountry, this.owner.outer.adSource, this.owner.outer.adCampaign);
    }
}
