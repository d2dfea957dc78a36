/*
 * Loads batches of native ads through one AdMob AdLoader and hands them out one at a time. The
 * constructor resolves one unit id and builds the loader. requestAds creates empty slots and
 * starts the load, and each loaded ad fills the first empty slot and raises availableCount.
 * claimAd marks a filled slot as used, reports the open and lowers the count. Paid events are
 * reported with the slot's claim data. The held ads are destroyed with the owning activity.
 */
package org.fentavik.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.callbacks.NativeAdLoadedListener;

import java.util.ArrayList;

import org.fentavik.SmartManager;
import org.fentavik.rest.attribution.AttributionManager;

import unnamed.AdRevenueTracker;
import unnamed.AdRequestFactory;
import unnamed.AttributionData;

public class NativeAdsManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public String adUnitId;
    public int availableCount = 0;
    public boolean loading = false;
    public AdLoader adLoader;
    public NativeAdLoadedListener listener;
    public ArrayList<AdSlot> adSlots;

    public NativeAdsManager(Activity act) {
        activity = act;
        // Takes the first native id entry and keeps the text before the first '|', so "A|B" yields
        // "A"; every AdSlot parses this value, so it must contain '/' followed by a number.
        adUnitId = AttributionManager.getInstance(activity).loadAdParams().getNativeIds(activity)[0].split("\\|")[0];
        // If either flag is set, adLoader stays null and requestAds does nothing.
        if (!SmartManager.mediationSkipped && !SmartManager.nativeAdsDisabled) {
            buildAdLoader(act);
        }
    }

    /**
     * One position in a batch: the loaded ad, whether claimAd has handed it out, and the placement
     * data sent with its open and paid events.
     */
    public final class AdSlot {
        public String unitId;
        public String rawConfig;
        public NativeAd ad;
        public boolean used = false;
        public long expiry = 0;
        public String placement;
        public String screen;
        public String extra;

        public AdSlot(String adConfig) {
            parseConfig(adConfig);
        }

        /**
         * The attached PaidEventListener reads this slot's placement fields as they stand when a
         * payment arrives.
         */
        public static void assignAd(AdSlot slot, NativeAd nativeAd) {
            slot.ad = nativeAd;
            if (nativeAd != null) {
                nativeAd.setOnPaidEventListener(new PaidEventListener(slot));
            }
        }

        public Activity getOwnerActivity() {
            return NativeAdsManager.this.activity;
        }

        /**
         * Part 0 becomes unitId and part 1 becomes expiry, so "X/30" gives unitId "X" and expiry
         * 30; a value without '/' throws ArrayIndexOutOfBoundsException and a non-numeric second
         * part throws NumberFormatException.
         */
        public final void parseConfig(String adConfig) {
            String[] parts = adConfig.split("/");
            rawConfig = adConfig;
            unitId = parts[0];
            expiry = Long.parseLong(parts[1]);
        }
    }

    public final void buildAdLoader(final Context context) {
        adLoader = new AdLoader.Builder(context, adUnitId)
            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    for (AdSlot slot : adSlots) {
                        if (slot.ad == null) {
                            AdSlot.assignAd(slot, nativeAd);
                            break;
                        }
                    }
                    // Ads arrive one callback at a time, so loading stays true until the loader
                    // reports that the whole batch is done.
                    if (!adLoader.isLoading()) {
                        loading = false;
                    }
                    availableCount++;
                    if (listener != null) {
                        listener.onNativeAdLoaded();
                    }
                }
                }
            )
            .withAdListener(new NoOpAdListener()).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
    }

    public int getAvailableCount() { return availableCount; }

    public void requestAds(int adsCount, NativeAdLoadedListener nativeAdLoadedListener) {
        if (!SmartManager.mediationSkipped && !SmartManager.nativeAdsDisabled && adLoader != null) {
            loading = true;
            listener = nativeAdLoadedListener;
            // Each call replaces the slot list with adsCount fresh slots.
            adSlots = new ArrayList<>(adsCount);
            for (int i = 0; i < adsCount; i++) {
                adSlots.add(new AdSlot(adUnitId));
            }
            adLoader.loadAds(AdRequestFactory.createTestAdRequest(activity), adsCount);
        }
    }

    /**
     * Returns the first slot that holds an ad and is not yet used, after storing its placement
     * data and reporting the open with zero revenue. A count of zero returns null before adSlots
     * is read, which covers calls made before requestAds. Example: with three slots and two
     * loaded, the first call returns slot 0's ad and leaves a count of 1.
     */
    public NativeAd claimAd(final String adPlaceName, final String adPlaceInstanceName, final String extraData) {
        if (availableCount <= 0) {
            return null;
        }
        for (AdSlot adSlot2 : adSlots) {
            if ((adSlot2.ad != null) && !adSlot2.used) {
                adSlot2.used = true;
                adSlot2.placement = adPlaceName;
                adSlot2.screen = adPlaceInstanceName;
                adSlot2.extra = extraData;
                AttributionData attributionData = AttributionManager.getInstance(adSlot2.getOwnerActivity()).loadInstallInfo2(true);
                AdRevenueTracker.reportAdOpened(adSlot2.getOwnerActivity(), adSlot2.rawConfig, adSlot2.unitId, adSlot2.expiry, 0.0d, "NATI", adPlaceName, adPlaceInstanceName, extraData, attributionData, "AdMob");
                availableCount--;
                return adSlot2.ad;
            }
        }
        return null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the owning activity triggers cleanup; the slots stay listed with destroyed ads, and
        // getOwnerActivity returns null from then on.
        if (this.activity == activity) {
            this.activity = null;
            ArrayList<AdSlot> arrayList = adSlots;
            if (arrayList != null) {
                for (AdSlot adSlot : arrayList) {
                    if (adSlot.ad != null) {
                        adSlot.ad.destroy();
                    }
                }
            }
        }
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
