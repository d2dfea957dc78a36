/*
 * Loads one AdMob banner per configured ad unit and, once every load attempt has finished, hands
 * the first filled banner to a callback. The constructor builds a BannerSlot per unit and starts
 * loading. Each slot's BannerAdListener sets that slot's flags and calls showIfReady. showIfReady
 * picks a slot, logs it, may report it for revenue, notifies the BannerReadyCallback and reports
 * the show attempt as a success or a failure.
 */
package app.ads.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

import app.tracking.AdParams;
import app.tracking.AnalyticsLogger;

import org.fentavik.SmartManager;
import org.fentavik.rest.attribution.AttributionManager;

import unnamed.AdRequestFactory;
import unnamed.AdRevenueTracker;
import unnamed.AdShowTry;
import unnamed.AttributionData;

public class BannerAdManager {
    public Context context;
    public String logTag;
    public AdSize adSize;
    public String appKey;
    public String networkKey;
    public String placementId;
    public String sessionId;
    public long sessionTime;
    /**
     * Stays null when the constructor returns early because mediation is skipped or ads are
     * blocked; otherwise it holds one slot per configured unit, in list order, and that order sets
     * show priority.
     */
    public BannerSlot[] slots;
    public BannerReadyCallback listener;

    /**
     * Configuration is stored before the early return, so getAdFormat and getPlacementId still
     * work when no slots are built.
     */
    public BannerAdManager(Context context, String logTag, @ColorInt int backgroundColor, AdSize adSize, String appKey, String networkName, String placementId, BannerReadyCallback listener) {
        this.context = context;
        this.adSize = adSize;
        this.logTag = logTag;
        this.appKey = appKey;
        this.networkKey = networkName;
        this.placementId = placementId;
        this.listener = listener;

        if (SmartManager.mediationSkipped || SmartManager.adsBlocked) {
            return;
        }
        String[] adUnits;
        AdParams adParams = AttributionManager.getInstance(context).loadAdParams();
        // Only SMART_BANNER reads the regular banner list; every other size reads the big list,
        // the same split getAdFormat uses.
        if (adSize == AdSize.SMART_BANNER) {
            adUnits = adParams.getBannerIds(context);
        } else {
            adUnits = adParams.getBannerBigIds(context);
        }
        slots = new BannerSlot[adUnits.length];
        for (int i = 0; i < adUnits.length; i++) {
            BannerSlot slot = new BannerSlot(context);
            AdView adView = slot.adView;
            adView.setVisibility(View.GONE);
            adView.setBackgroundColor(backgroundColor);
            adView.setAdSize(adSize);
            // entries have the form "adUnitId|rpm"
            String[] adUnit = adUnits[i].split("\\|");
            // For an entry "grp/42|2.5" the unit id is "grp/42", setAdUnit derives group "grp" and
            // expiry 42, and the RPM becomes 2.5; with no pipe, or an unparsable number, the RPM
            // stays 0.
            slot.setAdUnit(adUnit[0]);
            if (adUnit.length > 1) {
                try {
                    slot.rpm = Double.parseDouble(adUnit[1]);
                } catch (NumberFormatException e) {
                    // keep the default RPM
                }
            }
            adView.setAdListener(new BannerAdListener(this, slot, context, adView));
            slots[i] = slot;
        }
        loadAds();
    }

    public static String getPlacementId(BannerAdManager manager) {
        return manager.placementId;
    }

    public final String getAdFormat() {
        return adSize == AdSize.SMART_BANNER ? "BSMA" : "BMED";
    }

    /**
     * Slots that already hold an ad keep it and count as loaded, so they don't hold up
     * showIfReady; every other slot is reset to unloaded and sent a new request, and its listener
     * sets loaded again.
     */
    public final void loadAds() {
        for (BannerSlot slot : slots) {
            if (slot.shown) {
                slot.loaded = true;
            } else {
                slot.loaded = false;
                AdRequest request = AdRequestFactory.createTestAdRequest(context);
                slot.adView.loadAd(request);
            }
        }
    }

    /**
     * Called from each slot's load callback; it returns early while any slot is still pending, so
     * showing waits for the last outstanding attempt.
     */
    public static void showIfReady(BannerAdManager manager, BannerSlot slot) {
        slot.adView.getAdUnitId();
        if (SmartManager.mediationSkipped || SmartManager.adsBlocked) {
            return;
        }
        // wait until every slot has finished its load attempt
        boolean allLoaded = true;
        for (BannerSlot _slot : manager.slots) {
            if (!_slot.loaded) {
                allLoaded = false;
                break;
            }
        }
        if (!allLoaded) {
            return;
        }
        String adFormat = manager.getAdFormat();
        AdShowTry logger = new AdShowTry(manager.context, manager.logTag, manager.sessionId, manager.sessionTime, adFormat, manager.appKey, manager.networkKey, manager.placementId);

        // One-based position of the chosen slot: if slots one and two failed and slot three got an
        // ad, index ends at 3 and the log reads "Show banner #3".
        int index = 1;
        BannerSlot markShown = null;

        // the first slot in order that received an ad is shown
        for (BannerSlot _slot : manager.slots) {
            if (_slot.shown) {
                markShown = _slot;
                break;
            }
            index++;
        }
        if (markShown != null) {
            // The attribution values feed the debug line and the revenue report; sessionId and
            // sessionTime stored here are read by the next AdShowTry, because this call's logger
            // was already built.
            AttributionManager attributionManager = AttributionManager.getInstance(manager.context);
            AdParams current = attributionManager.loadAdParams();
            AttributionData currentAttr = attributionManager.loadInstallInfo2(true);
            String source = currentAttr.getCountry();
            String campaignName = currentAttr.getNetwork();
            String mediaSourceName = currentAttr.getSource();
            String sub1 = currentAttr.getSub();
            manager.sessionId = currentAttr.installDate;
            manager.sessionTime = currentAttr.appVersion;
            boolean enabled = current.hasMultipleInterstitials(manager.context);

            String _logTag = "Show banner #" + index + " - " + markShown.adView.getAdUnitId() + " from " + source + " [" + campaignName + ", " + mediaSourceName + ", " + sub1 + "]";
            Log.d(manager.logTag, _logTag);
            String adUnit = markShown.adView.getAdUnitId();
            AnalyticsLogger.logEvent(manager.context, "BannerShow", "ad_unit", adUnit);
            if (enabled) {
                String adFormat2 = manager.getAdFormat();
                AdRevenueTracker.reportAdOpenedAdMob(manager.context, markShown.adView.getAdUnitId(), markShown.unitGroup, markShown.expiry, markShown.rpm, adFormat2, manager.appKey, manager.networkKey, manager.placementId, currentAttr);
            }
            AdView adView = markShown.adView;
            if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked && manager.listener != null) {
                manager.listener.onBannerReady(adView);
            }
        } else {
            // No slot received an ad, so the attempt is reported as failed and the callback gets
            // null instead of a view.
            logger.setSuccess(false);
            logger.report();
            //used as signal for no filled ads
            if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked && manager.listener != null) {
                manager.listener.onBannerReady(null);
            }
            return;
        }
        logger.setSuccess(true);
        logger.report();
    }

    /**
     * An inner, non-static class, so its paid-event listener reads the owning manager's format,
     * keys and placement at the moment revenue is reported.
     */
    public final class BannerSlot
    {
        public AdView adView;
        public String unitGroup;
        // the load attempt has finished, with or without an ad
        public boolean loaded = false;
        // an ad was received
        public boolean shown = false;
        public double rpm = 0;
        public long expiry = 0;

    		public BannerSlot(Context context) {
    			 adView = new AdView(context);
    		}

    		/**
    		 * The unit id must hold a '/' followed by a long, as in "grp/42"; otherwise the split
    		 * or parseLong throws, and the constructor's catch only covers the RPM parse.
    		 */
    		public final void setAdUnit(String adUnit) {
            String[] unitData = adUnit.split("/");
            this.unitGroup = unitData[0];
            this.expiry = Long.parseLong(unitData[1]);
            adView.setAdUnitId(adUnit);
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    String adFormat = getAdFormat();
                    AdRevenueTracker.reportAdMobRevenue(context, adUnit, adValue, adFormat, appKey, networkKey, placementId);
                }
            });
        }
    }
}
