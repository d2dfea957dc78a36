/*
 * Records one attempt to show an ad as an analytics event built up in the inherited eventParams
 * map. Callers fill the map through withWaitInfo and setStatus, then call report. setStatus goes
 * through setSuccess, which bumps the stored per-type counters and sets tryNo and impressionNo.
 * report logs the "AdShowTry" event and notifies lifecycle listeners for interstitial and rewarded
 * ads. For successful interstitials it also logs impression milestones and runs attribution
 * checks, then flushes the logger. If report runs before setSuccess, impressionNo stays 0, so no
 * milestone or conversion is triggered.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.fentavik.SmartManager;
import org.fentavik.ads.AdLifecycleListener;
import org.fentavik.rest.attribution.AttributionManager;

import app.tracking.AnalyticsLogger;

/**
 * Represents a try showing an ad
 */
public final class AdShowTry extends AdEvent {
    public int tryNo;
    public boolean success;
    public int impressionNo;
    public String status;

    public AdShowTry(Context context, String logTag, String adType, long adCost, String adUnit, String event, String feature, String featureSource) {
        super(context, logTag, adType, adCost, adUnit, event, feature, featureSource);
    }

    /**
     * Returns this so it can be chained; the wait is stored both in milliseconds and as clamped
     * seconds.
     */
    public final AdShowTry withWaitInfo(boolean timeout, boolean wasWaitingForAd, long waitDurationMs) {
        eventParams.put("was_waiting_for_ad", wasWaitingForAd);
        eventParams.put("wait_duration_ms", waitDurationMs);
        eventParams.put("wait_duration_sec", toClampedSeconds(waitDurationMs));
        eventParams.put("timeout", timeout);
        return this;
    }

    public final void report() {
        AnalyticsLogger.logEventWithMap(context, "AdShowTry", eventParams);
        // Other ad types get only the base event and the final flush.
        if (adType.equals("INTR") || adType.equals("REWA")) {
            /*
             * Notify AdLifecycleListener that an ad show was tried
             */
            if (!"invalid_ui".equals(status)) {
                // A listener that throws ends the loop for the remaining listeners, but is caught
                // here so attribution and flush still run; the failure is logged as an
                // AdLifecycleError map.
                try{
                    switch (adType){
                        case "INTR":
                            // Iterates over a copy so a listener that adds or removes listeners
                            // during the callback does not change the list being looped over.
                            for (AdLifecycleListener adLifecycleListener : new ArrayList<>(SmartManager.adLifecycleListeners)) {
                                adLifecycleListener.onInterstitialTryShow(eventParams);
                            }
                            break;

                        case "REWA":
                            for (AdLifecycleListener adLifecycleListener : new ArrayList<>(SmartManager.adLifecycleListeners)) {
                                adLifecycleListener.onRewardedTryShow(eventParams);
                            }
                            break;
                    }
                } catch(Exception e){
                    String msg = "Error in AdLifecycle handling: " + e.getMessage();
                    Log.d(appId, msg);
                    AnalyticsLogger.logEventWithMap(context, "AdLifecycleError", new TryShowEvent(this, e));
                }
            }


            // trigger attribution conversion action, interstitials only
            if ( success && "INTR".equals(adType)){
                try {
                    // Only impressions 1 and 2 get named events; for example impression 3 logs
                    // nothing here but still reaches triggerImpressionEvents.
                    switch (impressionNo){
                        //first impression
                        case (1) : AnalyticsLogger.logEvent(context,"INTR_impression_1");
                            break;

                        //second impression
                        case (2) : AnalyticsLogger.logEvent(context,"INTR_impression_2");
                            break;
                    }
                    // trigger attribution conversion actions, if any required
                    triggerImpressionEvents(context,impressionNo);
                }catch (Exception e){
                    String msg = "triggerImpressionEvents error: " + e.getMessage();
                    Log.d(appId, msg);
                }
            }
        }

        // Runs for every ad type, even after a caught error.
        AnalyticsLogger.flush();
    }

    /**
     * Each call counts one more show try, and an impression only on success. On failure
     * impressionNo keeps its previous value, 0 for a new object. Call it once per try, or the
     * stored counters are inflated.
     */
    public final void setSuccess(boolean success) {
        this.success = success;
        eventParams.put("success", success);

        //update counters
        AdCounters adCounters = new AdCounters(context,adType);
        tryNo = adCounters.incrementShowTries();
        if (success) {
            impressionNo = adCounters.incrementImpressions();
        }

        eventParams.put("try_no", tryNo);
        eventParams.put("impression_no", impressionNo);
    }

    /**
     * Sets whether the ad try was a success or not, the status of the ad and extra UI info about the impression
     * @param success true on success, false otherwise
     */
    public final void setStatus(boolean success, String status, boolean outOfContext, boolean isBackgroundAd) {
        // Because this delegates to setSuccess, calling both methods for one try counts it twice.
        setSuccess(success);

        this.status = status;
        eventParams.put("status", status);

        eventParams.put("out_of_context", outOfContext);
        eventParams.put("is_background", isBackgroundAd);
    }

    /*
     * Marks the conversion action as triggered and registers the conversion
     * when the attribution data asks for it on interstitial impressions.
     */
    private static void triggerImpressionEvents(Context context, int showImpressionNo) {
        AttributionManager attributionManager = AttributionManager.getInstance(context);
        synchronized (attributionManager) {
            // Install info is loaded lazily under the manager's lock; if it is still null
            // afterwards, nothing is triggered.
            if (attributionManager.installInfo == null) {
                attributionManager.loadInstallInfo2(false);
            }
            AttributionData installInfo = attributionManager.installInfo;
            if(installInfo != null) {
                String conversionAction = installInfo.getConversionAction();

                //Check if conversion action is InterstitialShown
                if (showImpressionNo > 0 && "ShowInterstitial".equals(conversionAction)) {
                    synchronized (attributionManager) {
                        // commit writes the flag synchronously, so it is stored before
                        // registerConversion runs, even if registration then throws. The nested
                        // lock is the same monitor and re-enters without blocking.
                        attributionManager.prefs.edit().putBoolean("ConversionActionTriggered", true).commit();
                        attributionManager.registerConversion(context);
                    }
                }
            }
        }
    }
}
