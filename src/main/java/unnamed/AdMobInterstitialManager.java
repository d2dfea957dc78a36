/*
 * Loads one AdMob interstitial into a slot and shows it on request. bindActivity must come first,
 * because it builds the slot from the first configured interstitial id; without a slot, load and
 * show settle at once as not shown. display records the request and, after an optional delay,
 * either shows now, gives up when the wait budget is spent, or waits; onLoadFinished or
 * pendingShowTask later calls showAd. showAd reports the attempt and then shows the loaded ad, the
 * in-house page or nothing. A path that shows nothing calls onShowFinished at once, which frees
 * the next request.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;
import java.util.HashMap;

import app.ads.callbacks.ExtendedAdInfo;
import app.ads.callbacks.NativeAdReadyCallback;
import app.tracking.AnalyticsLogger;
import org.fentavik.MbridgeStringIds;
import org.fentavik.SmartManager;
import org.fentavik.config.AdConfig;
import org.fentavik.rest.attribution.AttributionManager;
import org.fentavik.ui.SmartInterstitialActivity;
import org.fentavik.version.AppVersionManager;

/**
 * The interstitial engine for the SMART (AdMob) platform, with the same request rules as the MAX
 * one (InterstitialAdManager): one show request at a time, a delay and a wait budget, the shared
 * cooldown, the in-house interstitial when no ad is there, and a close event after every show that
 * did not happen.
 */
public final class AdMobInterstitialManager implements AdLifecycleListener, Application.ActivityLifecycleCallbacks {
    /** Shared by every manager: the cooldown counts from the last shown ad. 0 = none shown yet. */
    public static long lastAdShownAt = 0;

    public final Context context;
    /**
     * Tag for this engine's debug lines and for the reports AdShowTry sends.
     */
    public final String logTag = "SmartIntAdService";
    /**
     * May be null, in which case onShowFinished reports to no one.
     */
    public final NativeAdReadyCallback callback;
    /**
     * The activity ads are shown over; display replaces whatever bindActivity set.
     */
    public Activity activity;
    /** feature, feature source and placement of the current request (names as the callbacks read them). */
    public String adCountry, adSource, adCampaign;
    /**
     * Read once in the constructor from the attribution data; they stay null and 0 when ads were
     * off at construction.
     */
    public String installDate;
    public long installVersion;
    /**
     * Built by bindActivity. While it is null nothing loads, and isReadyToShow answers true, so
     * requests settle at once.
     */
    public InterstitialSlot slot;
    public boolean loading = false;
    /**
     * Means the last load has settled, successfully or not; it does not mean an ad exists.
     */
    public boolean loaded = false;
    /**
     * Guards display against overlapping requests. It is set in display and cleared by
     * onShowFinished or by load.
     */
    public boolean showRequested = false;
    /**
     * True while a request waits for a load. onLoadFinished and pendingShowTask both check it, so
     * whichever comes first shows and the other finds it cleared.
     */
    public boolean waitingForAd = false;
    /**
     * Per request: lets this show bypass the shared cooldown.
     */
    public boolean skipCooldown = false;
    /**
     * Millisecond timestamps: load start and end give the load duration, and the time waiting
     * began gives the wait time that showAd reports.
     */
    public long loadStartMillis, loadEndMillis, pendingShowMillis;
    /**
     * Outcome of the last show attempt (invalid_ui, disabled, cooldown, admob, missing or
     * inhouse), passed to the callback.
     */
    public String showStatus;
    /**
     * Handler() binds to the looper of the thread that constructs the manager, so the delayed
     * request and the wait timeout run there.
     */
    public final Handler handler = new Handler();
    /**
     * Wait-budget timeout: shows as pending and timed out, but only if the request is still
     * waiting.
     */
    public final Runnable pendingShowTask = () -> {
        if (waitingForAd) showAd(true, true);
    };

    /** One AdMob interstitial unit, "pub/unit[|rpm]" from the ad settings. */
    public final class InterstitialSlot {
        public final AdMobInterstitialManager outer = AdMobInterstitialManager.this;
        /**
         * The loaded ad, kept in the slot; load reuses it instead of requesting another.
         */
        public InterstitialAd interstitialAd;
        public final String adUnitId;
        public final String networkCode;
        /**
         * Second part of the id as a number, or 0 when the id has no slash.
         */
        public final long unitCode;
        /**
         * Stays 0 when the config has no rpm part or that part is not a number.
         */
        public double rpm = 0;

        public InterstitialSlot(String adUnitConfig) {
            // Example: "123/456|1.5" gives adUnitId "123/456" and rpm 1.5, and adUnitId then
            // splits into networkCode "123" and unitCode 456. The bar is escaped because split
            // takes a regex.
            String[] unit = adUnitConfig.split("\\|");
            adUnitId = unit[0];
            String[] parts = adUnitId.split("/");
            networkCode = parts[0];
            unitCode = parts.length > 1 ? Long.parseLong(parts[1]) : 0;
            if (unit.length > 1) {
                try {
                    rpm = Double.parseDouble(unit[1]);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public AdMobInterstitialManager(Context context, NativeAdReadyCallback callback) {
        this.context = context;
        this.callback = callback;
        // Attribution data is read only while ads can run; otherwise installDate and
        // installVersion keep their defaults.
        if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked) {
            AttributionData data = AttributionManager.getInstance(context).loadInstallInfo2(true);
            installDate = data.installDate;
            installVersion = data.appVersion;
        }
    }

    /** Ends the request: showRequested is cleared and the caller hears whether an ad was shown. */
    public void onShowFinished(boolean shown) {
        showRequested = false;
        if (callback != null) {
            callback.onNativeAdUpdated(new ExtendedAdInfo(adCountry, adSource, adCampaign, shown, showStatus, null));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        // With ads off, nothing is bound and no slot is made, so a later load settles at once and
        // showAd reports disabled.
        if (SmartManager.mediationSkipped || SmartManager.adsBlocked) return;
        this.activity = activity;
        // The slot is made once, so later binds keep it and any ad it holds; only the first
        // configured interstitial id is used.
        if (slot == null) {
            slot = new InterstitialSlot(AttributionManager.getInstance(context).loadAdParams().getInterstitialIds(context)[0]);
        }
    }

    @Override
    public void load() {
        // A load that is already in flight is not restarted.
        if (loading) return;
        // Clearing this here means a load call also frees the way for a new display request.
        showRequested = false;
        // With ads off or no slot there is nothing to load: the load is marked settled and a
        // waiting request ends as not shown.
        if (SmartManager.mediationSkipped || SmartManager.adsBlocked || slot == null) {
            loaded = true;
            if (waitingForAd) onShowFinished(false);
            return;
        }
        loadStartMillis = System.currentTimeMillis();
        if (slot.interstitialAd != null) {
            // an ad loaded earlier and not shown yet is kept
            loaded = true;
            // A reused ad reports a load time of 0.
            loadEndMillis = loadStartMillis;
            return;
        }
        loading = true;
        loaded = false;
        // The callback writes into the slot captured here, so the ad lands in the slot that asked
        // for it.
        final InterstitialSlot target = slot;
        InterstitialAd.load(context, target.adUnitId, AdRequestFactory.createTestAdRequest(context), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                target.interstitialAd = ad;
                // The full-screen and paid-event callbacks are attached before the ad can be
                // shown.
                ad.setFullScreenContentCallback(new AdFullScreenCallback(target));
                ad.setOnPaidEventListener(new PaidEventForwarder(target));
                onLoadFinished(true, null);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // A failure still settles the load, so a waiting request moves on.
                onLoadFinished(false, error.getMessage());
            }
        });
    }

    /**
     * Settles a load whether it worked or not: logs AdLoadCompleted with the timing, unit and
     * outcome, flushes the logger, then shows if a request is waiting.
     */
    public void onLoadFinished(boolean successful, String message) {
        loading = false;
        loaded = true;
        loadEndMillis = System.currentTimeMillis();
        long loadTimeMs = loadEndMillis - loadStartMillis;
        String version = Long.valueOf(AppVersionManager.Companion.getInstance(context).getAppVersionCode()).toString();
        HashMap<String, Object> map = new AdEventParams(installDate, installVersion, version, "INTR", adCountry, adSource, adCampaign, AdConfig.Companion.getInstance(context));
        map.put("load_duration_ms", loadTimeMs);
        map.put("load_duration_sec", AdEvent.toClampedSeconds(loadTimeMs));
        map.put("was_waiting_for_ad", waitingForAd);
        map.put("ad_unit", slot != null ? slot.adUnitId : "");
        map.put("success", successful);
        if (message != null) map.put("error", message);
        AnalyticsLogger.logEvent(context, "AdLoadCompleted", map);
        AnalyticsLogger.flush();
        // A waiting request is shown as pending rather than timed out; showAd clears waitingForAd
        // and removes the timeout.
        if (waitingForAd) showAd(true, false);
    }

    /**
     * True when there is no slot or the last load has settled, whether or not that load produced
     * an ad; showAd then decides what to show.
     */
    public boolean isReadyToShow() {
        return slot == null || loaded;
    }

    @Override
    public synchronized void display(Activity activity, String feature, String featureSource, String placement,
                                     boolean skipCooldown, int showDelay, int maxWaitTime) {
        // From here until onShowFinished, repeat calls are dropped, not queued.
        if (showRequested) {
            Log.d(logTag, "Show called multiple times - ignoring");
            return;
        }
        showRequested = true;
        this.adCountry = feature;
        this.adSource = featureSource;
        this.adCampaign = placement;
        this.skipCooldown = skipCooldown;
        this.activity = activity;
        // the wait budget counts from the request: after a delay only its rest is left
        Runnable request = () -> {
            // Example: showDelay 1000 and maxWaitTime 3000 leave 2000 ms of waiting. maxWaitTime
            // 500 with the same delay leaves 0, so an ad that is not ready is skipped at once. -1
            // waits with no timeout.
            int waitMs = maxWaitTime == -1 ? -1 : Math.max(maxWaitTime - Math.max(showDelay, 0), 0);
            if (isReadyToShow()) {
                showAd(false, false);
            } else if (waitMs == 0) {
                // The budget is already spent, so the attempt is made now and marked as timed out.
                showAd(false, true);
            } else {
                waitingForAd = true;
                pendingShowMillis = System.currentTimeMillis();
                // With a budget of -1 no timeout is posted, so only onLoadFinished ends the wait.
                if (waitMs > 0) handler.postDelayed(pendingShowTask, waitMs);
            }
        };
        // A positive delay runs the request later on handler; zero or less runs it inline on the
        // caller's thread.
        if (showDelay > 0) {
            handler.postDelayed(request, showDelay);
        } else {
            request.run();
        }
    }

    public void showAd(boolean isPending, boolean afterTimeout) {
        waitingForAd = false;
        // The wait state is cleared first, so the other trigger (load end or timeout) does nothing
        // afterwards.
        handler.removeCallbacks(pendingShowTask);
        boolean loadFinished = isReadyToShow();
        // -1 marks a load that had not settled.
        long loadTimeMs = loadFinished ? loadEndMillis - loadStartMillis : -1L;
        // How long the request waited, or 0 when it did not wait.
        long waitTimeMs = isPending ? System.currentTimeMillis() - pendingShowMillis : 0;
        AdShowTry showTry = new AdShowTry(context, logTag, installDate, installVersion, "INTR", adCountry, adSource, adCampaign);
        showTry.eventParams.put("ad_unit", slot != null ? slot.adUnitId : "");
        showTry.withWaitInfo(afterTimeout, isPending, waitTimeMs);
        showTry.eventParams.put("load_finished", loadFinished);
        showTry.eventParams.put("load_duration_ms", loadTimeMs);
        showTry.eventParams.put("load_duration_sec", AdEvent.toClampedSeconds(loadTimeMs));
        // Reset for the next request.
        pendingShowMillis = 0;

        // The value is logged and reported as the background state; when it is true the show is
        // skipped as invalid_ui.
        boolean isAppCreated = SmartManager.isAppCreated();
        // Showing needs a live activity. With none, or one that is finishing or destroyed, the
        // request ends as invalid_ui and the in-house page is not tried.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || isAppCreated) {
            Log.d(logTag, "Out of context - skip ad show, is background " + isAppCreated);
            showStatus = "invalid_ui";
            showTry.setStatus(false, showStatus, true, isAppCreated);
            showTry.report();
            onShowFinished(false);
            return;
        }
        boolean shown = false;
        // The checks run in order: disabled, then cooldown, then the loaded ad; only after all
        // three does an absent ad count as missing.
        if (SmartManager.mediationSkipped || SmartManager.adsBlocked || slot == null) {
            showStatus = "disabled";
        } else if (!skipCooldown && SmartManager.adConfigTimeoutMs > 0 && lastAdShownAt > 0
                && Calendar.getInstance().getTimeInMillis() <= lastAdShownAt + SmartManager.adConfigTimeoutMs) {
            // Example: with adConfigTimeoutMs 60000 and an ad shown at time T, requests up to
            // T+60000 ms are refused. A timeout of 0, or no earlier ad, turns the check off.
            showStatus = "cooldown";
        } else if (slot.interstitialAd != null) {
            InterstitialAd ad = slot.interstitialAd;
            shown = true;
            showStatus = "admob";
            // lastAdShownAt is static, so this show restarts the cooldown for every manager.
            lastAdShownAt = System.currentTimeMillis();
            ad.show(activity);
        } else {
            showStatus = "missing";
        }
        // no ad shown: the in-house interstitial stands in when it is on and its page URL is set
        if (!shown && !SmartManager.mediationSkipped && !SmartManager.adsBlocked && !"cooldown".equals(showStatus)) {
            // The fallback is skipped after a cooldown refusal, so the cooldown also holds back
            // in-house pages.
            String url = context.getString(MbridgeStringIds.rewardAppDescStringId);
            // inhouse_status records why the in-house page was not used.
            if (!SmartManager.inhouseEnabled) {
                showTry.eventParams.put("inhouse_status", "disabled");
            } else if (url.isEmpty()) {
                showTry.eventParams.put("inhouse_status", "missing");
            } else {
                shown = true;
                showStatus = "inhouse";
                // registered first, so that onActivityDestroyed sees it close and ends the request
                activity.getApplication().registerActivityLifecycleCallbacks(this);
                activity.startActivity(new Intent(activity, SmartInterstitialActivity.class).putExtra("url", url));
            }
        }
        // The report goes out before the callback, whether the ad was shown by AdMob, shown
        // in-house or not shown at all.
        showTry.setStatus(shown, showStatus, false, false);
        showTry.report();
        // a show that did not happen closes the request at once; a shown ad closes it on dismissal
        if (!shown) onShowFinished(false);
    }

    /** The in-house interstitial has closed: the request ends as shown. */
    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Other activities ending are ignored. The listener is removed at the first in-house page
        // destroyed, so each show ends once.
        if (destroyed instanceof SmartInterstitialActivity) {
            destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
            onShowFinished(true);
        }
    }

    /**
     * The remaining lifecycle callbacks have nothing to do here.
     */
    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
