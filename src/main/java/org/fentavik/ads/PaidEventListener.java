/*
 * Reports each paid event of a native ad to AdRevenueTracker, tagged "NATI" with the slot's config
 * and claim data; the claim fields are null until claimAd fills them.
 */
package org.fentavik.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import unnamed.AdRevenueTracker;

public final class PaidEventListener implements OnPaidEventListener {
    public final NativeAdsManager.AdSlot slot;

    public PaidEventListener(NativeAdsManager.AdSlot adSlot) {
        slot = adSlot;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdRevenueTracker.reportAdMobRevenue(slot.getOwnerActivity(), slot.rawConfig, adValue, "NATI", slot.placement, slot.screen, slot.extra);
    }
}
