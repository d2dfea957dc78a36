/*
 * Drives one AppLovin MAX interstitial, with an in-house SmartInterstitialActivity screen as a
 * fallback. bindActivity creates the MaxInterstitialHolder, and load() needs that holder before it
 * will request an ad. The holder's MaxAdListener callbacks feed onLoadFinished, which logs an
 * AdLoadCompleted event and shows the ad if a display request is waiting. display() stores the
 * placement fields and then shows at once, fails fast, or waits with a timeout posted through
 * handler. showAd tries MAX under a cooldown shared by all instances, then the in-house screen,
 * reports an AdShowTry event, and sendCloseEvent tells eventReporter how the request ended.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.fentavik.MbridgeStringIds;
import org.fentavik.SmartManager;
import org.fentavik.config.AdConfig;
import org.fentavik.rest.attribution.AttributionManager;
import org.fentavik.ui.SmartInterstitialActivity;
import org.fentavik.version.AppVersionManager;

import app.ads.callbacks.ExtendedAdInfo;
import app.ads.callbacks.NativeAdReadyCallback;
import mediation.MediationPlatform;
import app.tracking.AnalyticsLogger;

/**
 * Lifecycle callbacks are registered only while the in-house screen is being shown, so that
 * onActivityDestroyed can send the close event when that screen ends; the other callbacks are
 * empty.
 */
public final class InterstitialAdManager implements Application.ActivityLifecycleCallbacks, AdLifecycleListener {
    private static final String INTERSTITIAL_AD_LOG_TAG = "SmartIntAdService";
    public final String logTag;

    /**
     * May be null, in which case sendCloseEvent still resets showRequested but reports nothing.
     */
    public NativeAdReadyCallback eventReporter;
    /**
     * adSource, adPlacement and adTag are set by the latest display() call and label the load,
     * show, revenue and close events sent afterwards.
     */
    public String attributionId, adSource, adPlacement, adTag;
    /**
     * attributionId and attributionTtl are filled only by the constructor and only when ads are
     * enabled; the three millisecond fields hold wall-clock times, and showAd resets
     * pendingShowMillis to 0.
     */
    public long attributionTtl, loadStartMillis, loadEndMillis, pendingShowMillis;
    public Context context;
    public Activity activity;
    /**
     * Set when load() starts a MAX load and cleared only by showAd, so repeated load() calls
     * return early until a show attempt has run.
     */
    public boolean inBackground = false;
    /**
     * Blocks repeated display() calls until sendCloseEvent or load() clears it.
     */
    public boolean showRequested = false;
    /**
     * When true, showAd skips the MAX attempt entirely and the in-house attempt skips its cooldown
     * test.
     */
    public boolean skipCooldown = false;
    /**
     * Outcome label sent with show and close events: "max", "inhouse", "missing", "cooldown",
     * "disabled" or "invalid_ui".
     */
    public String showStatus = null;
    public String inhouseStatus = null;
    /**
     * True while a display request is waiting for the load to finish; onLoadFinished and
     * pendingShowTask read it to decide whether to show.
     */
    public boolean waitingForAd = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager, so
     * pendingShowTask runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Timeout for a waiting display request: it shows with afterTimeout set only if the request is
     * still waiting, and showAd removes it so it cannot fire after a show attempt.
     */
    public Runnable pendingShowTask = new Runnable() {
        @Override
        public void run() {
            if (waitingForAd) {
                showAd(true, true);
            }
        }
    };
    /**
     * Static, so the cooldown is shared across every manager instance; 0 means no MAX ad has been
     * shown yet, and in-house shows never update it.
     */
    public static long lastAdShownAt = 0;

    /**
     * Stays null until bindActivity runs while ads are enabled; many methods treat null as
     * "nothing to load".
     */
    public MaxInterstitialHolder interstitial;

    public InterstitialAdManager(Context context, NativeAdReadyCallback eventReporter) {
        this.context = context;
        this.logTag = INTERSTITIAL_AD_LOG_TAG;
        this.eventReporter = eventReporter;

        // When mediation is skipped or ads are blocked, attribution is not read and attributionId
        // stays null while attributionTtl stays 0.
        if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked) {
            AttributionData attributionData = AttributionManager.getInstance(context).loadInstallInfo2(true);
            String countryCode = attributionData.getCurrency();
            String countryName = attributionData.getCountry();
            String networkId = attributionData.getNetwork();
            String sourcePublisher = attributionData.getSource();
            String subPublisher = attributionData.getSub();

            attributionId = attributionData.installDate;
            attributionTtl = attributionData.appVersion;

            log("Common ad settings: " + countryCode + ", " + countryName + ", " + networkId + " / " + sourcePublisher + " / " + subPublisher);
        }
    }

    public void log(String message) {
        Log.d(logTag, message);
    }

    /**
     * Clearing showRequested here is what lets the next display() proceed. It is called with true
     * when a MAX ad is hidden or the in-house screen is destroyed, and with false on every failure
     * path.
     */
    public void sendCloseEvent(boolean wasShown) {
        showRequested = false;
        if (eventReporter != null) {
            eventReporter.onNativeAdUpdated(new ExtendedAdInfo(adSource, adPlacement, adTag, wasShown, showStatus, null));
        }
    }

    /**
     * Wraps the MaxInterstitialAd and is its listener. The flags below are what load(), canShow()
     * and isReadyToShow() inspect, so state changes must keep them consistent.
     */
    public final class MaxInterstitialHolder implements MaxAdListener {
        /**
         * Means the last load attempt has finished, whether it succeeded or failed, not that an ad
         * is available; canShow() also checks SDK readiness.
         */
        public boolean loaded = false;
        public boolean needsLoad = true;
        public boolean isShowing = false;
        public final MaxInterstitialAd interstitialAd;

        /**
         * Reads the outer activity field, so bindActivity stores the activity before it constructs
         * the holder.
         */
        public MaxInterstitialHolder(String adUnitId) {
            this.interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            this.interstitialAd.setListener(this);
            // The listener reads adSource, adPlacement and adTag when the revenue callback fires,
            // so it reports the placement of the most recent display() call.
            this.interstitialAd.setRevenueListener(ad -> AdRevenueTracker.reportMaxAdRevenue(context, ad, "INTR", adSource, adPlacement, adTag));
        }

        public boolean isReady() {
            return this.interstitialAd.isReady();
        }

        /**
         * All three conditions must hold: the load finished, no show is in progress, and the SDK
         * reports an ad ready.
         */
        public boolean canShow() {
            return loaded && !isShowing && this.interstitialAd.isReady();
        }

        public void loadAd() {
            // Before SDK initialization the load is queued as an init callback, so the ad is
            // requested only after initialization completes.
            if (SmartManager.isAdsReady()) {
                logDebug(InterstitialAdManager.this, "AppLovin load smart after initialization");
                this.interstitialAd.loadAd();
            } else {
                logDebug(InterstitialAdManager.this, "AppLovin load smart before initialization");
                SmartManager.addInitCallback(new Task() {
                    @Override
                    public void run() {
                        logDebug(InterstitialAdManager.this, "AppLovin load smart after initialization await");
                        interstitialAd.loadAd();
                    }
                });
            }
        }

        public boolean showAd() {
            touch(InterstitialAdManager.this);
            // isShowing is set before the SDK call so a second call returns false; a missing
            // activity also returns false, which showAd records as "missing".
            if (canShow() && getActivity(InterstitialAdManager.this) != null) {
                isShowing = true;
                touch(InterstitialAdManager.this);
                this.interstitialAd.showAd();
                return true;
            }
            return false;
        }

        public String getAdUnitId() {
            return this.interstitialAd.getAdUnitId();
        }

        public MaxInterstitialAd getAd() {
            return this.interstitialAd;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            // Sets loaded before reporting so that isReadyToShow() is true inside onLoadFinished
            // and a waiting display request can be served.
            loaded = true;
            String waterfallData = waterfallToJson(ad.getWaterfall());
            ad.getAdUnitId();
            reportLoadResult(InterstitialAdManager.this, true, "", ad.getRequestLatencyMillis(), waterfallData);
        }

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {
            logDebug(InterstitialAdManager.this, "onAdLoadFailed [" + maxError.getCode() + "]: " + maxError.getMessage() + "; mediated network error [" + maxError.getMediatedNetworkErrorCode() + "] " + maxError.getMediatedNetworkErrorMessage());
            MaxAdWaterfallInfo waterfall = maxError.getWaterfall();
            String loadResponsesData = "";
            if (waterfall != null) {
                for (MaxNetworkResponseInfo loadResp : waterfall.getNetworkResponses()) {
                    // The separator is added only between entries, so states A, B and C become
                    // "A;\r\nB;\r\nC".
                    if (loadResponsesData.length() > 0) {
                        loadResponsesData += ";\r\n";
                    }
                    loadResponsesData += loadResp.getAdLoadState();
                }
            }
            logDebug(InterstitialAdManager.this, "loadResponses: " + loadResponsesData);

            // Marking a failed load as loaded ends any wait: a waiting request proceeds to showAd,
            // where canShow() fails because the SDK has no ready ad, and the in-house fallback is
            // tried.
            loaded = true;
            String waterfallData = waterfallToJson(waterfall);
            getInterstitial(InterstitialAdManager.this).interstitialAd.getAdUnitId();
            reportLoadResult(InterstitialAdManager.this, false, maxError.getMessage(), maxError.getRequestLatencyMillis(), waterfallData);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // Attribution is reloaded at display time to label the log line and the ad-opened
            // report; zeros are passed for the two numeric fields.
            AttributionData attributionData = AttributionManager.getInstance(getContext(InterstitialAdManager.this)).loadInstallInfo2(true);
            String countryCode = attributionData.getCurrency();
            String countryName = attributionData.getCountry();
            String networkId = attributionData.getNetwork();
            String sourcePublisher = attributionData.getSource();
            String subPublisher = attributionData.getSub();
            logDebug(InterstitialAdManager.this, "Ad opened " + interstitialAd.getAdUnitId() + " from " + countryName + " [" + networkId + ", " + sourcePublisher + ", " + subPublisher + "]");
            AdRevenueTracker.reportAdOpened(getContext(InterstitialAdManager.this), interstitialAd.getAdUnitId(), null, 0L, 0.0d, "INTR", getAdSource(InterstitialAdManager.this), getAdPlacement(InterstitialAdManager.this), getAdTag(InterstitialAdManager.this), attributionData, ad.getNetworkName());
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
            Log.d(logTag, "onAdDisplayFailed");
            AnalyticsLogger.logSingleParamEvent(context, "AdShowFailed", "ad_unit", interstitialAd.getAdUnitId());
            reportDismissed(InterstitialAdManager.this);
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            Log.d(logTag, "onAdHidden");
            sendCloseEvent(true);
        }

        @Override
        public void onAdClicked(MaxAd ad) {

        }

        /**
         * Serializes waterfall name, test name, latency and each network response into JSON for
         * the load event; it returns null for a null waterfall, and any exception yields a small
         * error JSON object instead of propagating.
         */
        public String waterfallToJson(MaxAdWaterfallInfo waterfall) {
            if (waterfall == null) {
                return null;
            }
            JSONObject adWaterfallInfoJson = new JSONObject();
            try {
                adWaterfallInfoJson.put("WaterfallName", waterfall.getName());
                adWaterfallInfoJson.put("TestName", waterfall.getTestName());
                adWaterfallInfoJson.put("WaterfallLatency", waterfall.getLatencyMillis());

                JSONArray networkResponsesJson = new JSONArray();
                List<MaxNetworkResponseInfo> networkResponses = waterfall.getNetworkResponses();
                for (MaxNetworkResponseInfo networkResponse : networkResponses) {
                    JSONObject networkResponseJson = new JSONObject();

                    MaxMediatedNetworkInfo mediatedNetworkInfo = networkResponse.getMediatedNetwork();
                    JSONObject mediatedNetworkInfoJson = new JSONObject();
                    mediatedNetworkInfoJson.put("name", mediatedNetworkInfo.getName());
                    mediatedNetworkInfoJson.put("adapterClassName", mediatedNetworkInfo.getAdapterClassName());
                    mediatedNetworkInfoJson.put("adapterVersion", mediatedNetworkInfo.getAdapterVersion());
                    mediatedNetworkInfoJson.put("skdVersion", mediatedNetworkInfo.getSdkVersion());

                    networkResponseJson.put("Network", mediatedNetworkInfoJson);
                    networkResponseJson.put("adLoadState", networkResponse.getAdLoadState());
                    networkResponseJson.put("latency", networkResponse.getLatencyMillis());
                    networkResponseJson.put("credentials", networkResponse.getCredentials());

                    MaxError error = networkResponse.getError();
                    if (error != null) {
                        networkResponseJson.put("error", error);
                    }
                    networkResponsesJson.put(networkResponseJson);
                }
                adWaterfallInfoJson.put("NetworkResponses", networkResponsesJson);

                // Pretty-printed with a 4-space indent.
                return adWaterfallInfoJson.toString(4);
            } catch (Exception e) {
                Log.e(getLogTag(InterstitialAdManager.this), "Exception when saving waterfall data", e);
                return "{\"error\":\"" + e.getMessage() + "\"}";
            }
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Called when the in-house SmartInterstitialActivity ends
        if (activity instanceof SmartInterstitialActivity) {
            if (this.activity != null) {
                this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
            sendCloseEvent(true);
        }
    }

    /**
     * Callers set loaded before calling, so the event block runs for both success and failure.
     * Afterwards, a waiting display request is shown with isPending set.
     */
    public void onLoadFinished(boolean successful, String message, long latencyMs, String waterfall) {
        loadEndMillis = System.currentTimeMillis();

        if (isReadyToShow()) {
            // For example, a load started at 1000 and ending at 3500 gives 2500 ms.
            long loadTimeMs = loadEndMillis - loadStartMillis;
            String version = Long.valueOf(AppVersionManager.Companion.getInstance(context).getAppVersionCode()).toString();
            AdConfig config = AdConfig.Companion.getInstance(context);
            HashMap map = new AdEventParams(attributionId, attributionTtl, version, "INTR", adSource, adPlacement, adTag, config);
            if (config.getMediationPlatform() == MediationPlatform.MAX) {
                map.put("max_country", config.getMaxCountry());
            }
            map.put("load_duration_ms", loadTimeMs);
            map.put("load_duration_sec", AdEvent.toClampedSeconds(loadTimeMs));
            map.put("was_waiting_for_ad", waitingForAd);
            map.put("ad_unit", interstitial != null ? interstitial.getAdUnitId() : "");
            map.put("latency", latencyMs);
            map.put("has_container", interstitial != null);
            map.put("success", successful);
            map.put("ready", interstitial != null && interstitial.canShow());
            if (message != null) {
                map.put("error", message);
            }
            // Predicts the next show-try and impression numbers by reading the same "INTR"
            // preference keys AdCounters uses and adding one, without writing them back.
            if (waitingForAd) {
                SharedPreferences prefs = context.getSharedPreferences("INTR", 0);
                map.put("try_no", prefs.getInt("showTries", 0) + 1);
                if (successful) {
                    map.put("impression_no", prefs.getInt("impressions", 0) + 1);
                }
            }
            if (waterfall != null && waterfall.length() > 0) {
                map.put("waterfall_info", waterfall);
            }
            AnalyticsLogger.logEvent(context, "AdLoadCompleted", map);
            AnalyticsLogger.flush();
        }

        if (!waitingForAd) {
            isReadyToShow();
        } else {
            isReadyToShow();
            // isPending makes showAd measure the wait from pendingShowMillis, the time display()
            // started waiting.
            if (isReadyToShow()) {
                showAd(true, false);
            }
        }
    }

    /**
     * Returns true when no holder exists so that display() does not wait for a load that can never
     * start; otherwise it returns the holder's loaded flag.
     */
    public boolean isReadyToShow() {
        if (interstitial == null) {
            return true;
        }
        return interstitial.loaded;
    }

    @Override
    public void bindActivity(Activity activity) {
        // A repeat call with the same activity is ignored once a holder exists; any other activity
        // replaces the stored one but keeps the existing holder.
        if (interstitial != null && activity.equals(this.activity)) {
            // If this is a repeat call for the same activity, ignore it
            return;
        }

        // With mediation skipped or ads blocked, neither the activity nor a holder is stored.
        if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked) {
            this.activity = activity;
            if (interstitial == null) {
                final AdConfig config = AdConfig.Companion.getInstance(context);
                String intUnitId = config.getMaxInterstitialUnitId();
                interstitial = new MaxInterstitialHolder(intUnitId);
            }

            String bindMsg = "bind to activity " + activity.hashCode();
            Log.d(logTag, bindMsg);
        }
    }

    @Override
    public synchronized void display(final Activity activity, String adSource, String adPlacement, String adTag,
                        boolean skipCooldown, final int showDelay, final int maxWaitTime) {
        if (showRequested) {
            Log.d(logTag, "Show called multiple times - ignoring");
            return;
        }

        showRequested = true;
        this.adSource = adSource;
        this.adPlacement = adPlacement;
        this.adTag = adTag;
        this.skipCooldown = skipCooldown;

        this.activity = activity;

        if (showDelay > 0) {
            // This new Handler also uses the calling thread's Looper, so the delayed decision runs
            // on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay counts against the wait budget: maxWaitTime 5000 with showDelay
                    // 2000 leaves 3000 ms, maxWaitTime 1500 leaves 0 (fail fast), and -1 stays
                    // unlimited.
                    int maxWaitMillis = (maxWaitTime == -1) ? -1 : (maxWaitTime > showDelay) ? (maxWaitTime - showDelay) : 0;
                    if (isReadyToShow()) {
                        showAd(false, false);
                    } else if (maxWaitMillis == 0) {
                        showAd(false, true); // We haven't received ad in time and we've been told to fail fast
                    } else {
                        // Ad will be shown when it is ready
                        waitingForAd = true;
                        pendingShowMillis = System.currentTimeMillis();
                        if (maxWaitMillis > 0) { // Don't wait indefinitely
                            handler.postDelayed(pendingShowTask, maxWaitMillis);
                        }
                    }
                }
            }, showDelay);
        } else {
            // Same three-way choice as the delayed branch, using maxWaitTime directly because no
            // delay has been spent.
            if (isReadyToShow()) {
                showAd(false, false);
            } else if (maxWaitTime == 0) {
                showAd(false, true); // We haven't received ad in time and we've been told to fail fast
            } else {
                // Ad will be shown when it is ready
                waitingForAd = true;
                pendingShowMillis = System.currentTimeMillis();
                if (maxWaitTime > 0) { // Don't wait indefinitely
                    handler.postDelayed(pendingShowTask, maxWaitTime);
                }
            }
        }
    }

    /**
     * Makes one show attempt for the current request: MAX first, then the in-house screen. It
     * reports an AdShowTry event and, unless something was shown, closes the request as not shown.
     */
    public void showAd(boolean isPending, boolean afterTimeout) {
        inBackground = false;
        // Clearing the wait and removing the timeout first stops pendingShowTask from starting a
        // second show attempt.
        waitingForAd = false;
        handler.removeCallbacks(pendingShowTask);

        boolean loadFinished = isReadyToShow();
        // -1 marks a load that has not finished when the show is attempted.
        long loadTimeMs = loadFinished ? loadEndMillis - loadStartMillis : -1L;
        long waitTimeMs = isPending
                ? System.currentTimeMillis() - pendingShowMillis
                : loadFinished ? loadEndMillis - System.currentTimeMillis() : 0;

        AdShowTry builder = new AdShowTry(context, logTag, attributionId, attributionTtl,
                "INTR", adSource, adPlacement, adTag);
        builder.eventParams.put("ad_unit", (interstitial != null ? interstitial.getAdUnitId() : ""));
        AdEvent event = builder.withWaitInfo(afterTimeout, isPending, waitTimeMs);
        event.eventParams.put("load_finished", loadFinished);
        event.eventParams.put("load_duration_ms", loadTimeMs);
        event.eventParams.put("load_duration_sec", AdEvent.toClampedSeconds(loadTimeMs));
        System.currentTimeMillis();

        // Reset so the next wait is measured afresh.
        pendingShowMillis = 0;

        boolean isAppCreated = SmartManager.isAppCreated();

        // SmartManager.isAppCreated() being true is treated as "background" here. This path
        // ends the request with sendCloseEvent, as a show that did not happen.
        if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed() || isAppCreated) {
            String errMsg = "Out of context - skip ad show, is background " + isAppCreated;
            Log.d(logTag, errMsg);
            showStatus = "invalid_ui";
            builder.setStatus(false, showStatus, true, isAppCreated);
            builder.report();
            sendCloseEvent(false);
            return;
        }

        // Show ad according to ad network configuration
        boolean shown = false;
        // MAX is tried only when cooldown is not skipped and ads are enabled; a null holder counts
        // as "disabled".
        if (!shown && !skipCooldown) {
            if (SmartManager.mediationSkipped || SmartManager.adsBlocked) {
                showStatus = "disabled";
            } else {
                if (this.interstitial != null) {
                    Calendar now = Calendar.getInstance();
                    final long ms = now.getTimeInMillis();
                    boolean canShow = true;
                    if (SmartManager.adConfigTimeoutMs > 0) {
                        // With adConfigTimeoutMs 30000 and a last show at time T, any attempt up
                        // to and including T+30000 is blocked as "cooldown".
                        if (lastAdShownAt > 0 && ms <= lastAdShownAt + SmartManager.adConfigTimeoutMs) {
                            showStatus = "cooldown";
                            canShow = false;
                        }
                    }

                    if (canShow) {
                        // A false result covers not loaded, already showing, SDK not ready, or no
                        // activity, all recorded as "missing".
                        shown = this.interstitial.showAd();
                        if (shown) {
                            lastAdShownAt = System.currentTimeMillis();
                            showStatus = "max";
                        } else {
                            showStatus = "missing";
                        }
                    }
                } else {
                    showStatus = "disabled";
                }
            }
        }


        if (!shown) {
            // Fallback to the in-house screen when MAX showed nothing; its own outcome goes to
            // inhouseStatus, except that a cooldown block overwrites showStatus.
            if (SmartManager.mediationSkipped || SmartManager.adsBlocked) {
                inhouseStatus = "disabled";
            } else {
                if (SmartManager.inhouseEnabled) {
                    boolean canShowInhouse = true;
                    // Uses the same lastAdShownAt timestamp as the MAX check, so only a recent MAX
                    // show can block the in-house screen.
                    if (!skipCooldown) {
                        Calendar now = Calendar.getInstance();
                        final long ms = now.getTimeInMillis();
                        if (SmartManager.adConfigTimeoutMs > 0) {
                            if (lastAdShownAt > 0 && ms <= lastAdShownAt + SmartManager.adConfigTimeoutMs) {
                                showStatus = "cooldown";

                                canShowInhouse = false;
                            }
                        }
                    }

                    if (canShowInhouse) {
                        // The URL comes from a string resource; an empty value means no in-house
                        // ad is available.
                        String url = context.getString(MbridgeStringIds.rewardAppDescStringId);
                        if (!url.isEmpty()) {
                            shown = true;
                            showStatus = "inhouse";
                            // Registered before the activity starts so that its destruction
                            // reaches onActivityDestroyed, which closes the request.
                            activity.getApplication().registerActivityLifecycleCallbacks(this);
                            startActivity(activity, new Intent(activity, SmartInterstitialActivity.class).putExtra("url", url));
                        } else {
                            inhouseStatus = "missing";
                        }
                    }
                } else {
                    inhouseStatus = "disabled";
                }
            }
        }

        // A successful show sends no close event here; it comes later from onAdHidden or
        // onActivityDestroyed.
        if (shown) {
            builder.setStatus(true, showStatus, false, false);
            builder.report();
        } else {
            builder.setStatus(false, showStatus, false, false);

            builder.eventParams.put("inhouse_status", inhouseStatus);
            builder.report();

            sendCloseEvent(false);
        }
    }

    @Override
    public void load() {
        // Returns early while an earlier load is still pending, since inBackground is cleared only
        // by showAd.
        if (inBackground) {
            return;
        }
        // Clearing showRequested lets a new display() proceed even if the previous request never
        // closed.
        showRequested = false;
        // Without a usable holder, the holder (if any) is marked loaded so readiness checks stop
        // waiting, and a waiting request is closed as not shown.
        if (SmartManager.mediationSkipped || SmartManager.adsBlocked || this.interstitial == null) {
            if (this.interstitial != null) {
                this.interstitial.loaded = true;
            }
            if (!waitingForAd) {
                return;
            }

            sendCloseEvent(false);
            return;
        }
        inBackground = true;
        loadStartMillis = System.currentTimeMillis();

        // Decides whether a fresh request is needed: a showable ad is kept; an ad that was
        // showing, or one marked loaded that the SDK no longer reports ready, is reset so it will
        // be requested again.
        if (this.interstitial.canShow()) {
            this.interstitial.loaded = true;
            this.interstitial.getAdUnitId();
        } else {
            if (this.interstitial.isShowing) {
                this.interstitial.loaded = false;
                this.interstitial.needsLoad = true;
                this.interstitial.isShowing = false;
                this.interstitial.getAdUnitId();
            } else if (this.interstitial.loaded && !this.interstitial.isReady()) {
                this.interstitial.loaded = false;
                this.interstitial.needsLoad = true;
                this.interstitial.getAdUnitId();
            } else {
                if (this.interstitial.needsLoad) {
                    this.interstitial.getAdUnitId();
                } else {
                    this.interstitial.getAdUnitId();
                }
            }
        }

        if (this.interstitial.needsLoad) {
            // needsLoad is cleared before the request so that later load() calls do not request
            // again. If loadAd throws, the holder is marked loaded and a failure is reported so a
            // waiting request is still served.
            this.interstitial.needsLoad = false;
            try {
                this.interstitial.loadAd();
            } catch (Exception e) {
                e.getMessage();
                this.interstitial.loaded = true;
                this.interstitial.getAdUnitId();

                onLoadFinished(false, "", 0, null);
            }
        } else {
            // No new request was made, so the load duration is zero.
            loadEndMillis = loadStartMillis;
        }
    }

    // Starts the activity with SafeDK call logging
    public static void startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored and no activity is started.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * The static accessors below take the manager explicitly; the holder calls them with
     * InterstitialAdManager.this to reach outer fields and methods.
     */
    public static Activity getActivity(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.activity;
    }

    public static void logDebug(InterstitialAdManager interstitialAdManager, String s) {
        Log.d(interstitialAdManager.logTag, s);
    }

    public static void reportLoadResult(InterstitialAdManager interstitialAdManager, boolean successful, String message, long latencyMs, String waterfall) {
        interstitialAdManager.onLoadFinished(successful, message, latencyMs, waterfall);
    }

    public static Context getContext(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.context;
    }

    public static void reportDismissed(InterstitialAdManager interstitialAdManager) {
        interstitialAdManager.sendCloseEvent(false);
    }

    public static MaxInterstitialHolder getInterstitial(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.interstitial;
    }

    public static String getAdSource(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.adSource;
    }

    public static String getAdPlacement(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.adPlacement;
    }

    public static String getAdTag(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.adTag;
    }

    public static void touch(InterstitialAdManager interstitialAdManager) {
        interstitialAdManager.getClass();
    }

    public static String getLogTag(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.logTag;
    }
}
