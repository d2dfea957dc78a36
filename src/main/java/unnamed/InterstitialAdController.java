/*
 * Runs one interstitial show request at a time through CAS mediation, falling back to an in-house
 * full-screen activity. bindActivity builds an InterstitialLoader for the current activity, and
 * load() asks it for an ad. display() either calls tryShow at once or marks the request as waiting
 * until a load callback reaches reportLoadResult or the wait timer fires. tryShow tries the
 * mediation ad, then SmartInterstitialActivity, logs the attempt, and on failure tells the
 * callback at once; after a shown ad the callback hears from onClosed, onShowFailed or
 * onActivityDestroyed. The static lastShownTime is shared by every instance, so the show cooldown
 * spans controllers.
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

import com.cleversolutions.ads.AdLoadCallback;
import com.cleversolutions.ads.AdPaidCallback;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.MediationManager;
import com.safedk.android.utils.Logger;

import java.util.Calendar;
import java.util.HashMap;

import app.tracking.AnalyticsLogger;
import app.ads.callbacks.ExtendedAdInfo;
import app.ads.callbacks.NativeAdReadyCallback;
import mediation.MediationPlatform;
import org.fentavik.MbridgeStringIds;
import org.fentavik.SmartManager;
import org.fentavik.config.AdConfig;
import org.fentavik.rest.attribution.AttributionManager;
import org.fentavik.ui.SmartInterstitialActivity;
import org.fentavik.version.AppVersionManager;

public final class InterstitialAdController implements Application.ActivityLifecycleCallbacks, AdLifecycleListener {
    /**
     * Time of the last shown mediation ad in epoch milliseconds; 0 means none yet, which turns the
     * cooldown off. In-house shows do not update it.
     */
    public static long lastShownTime;
    /**
     * The activity ads are shown on, set by both display and bindActivity; tryShow refuses to show
     * when it is null, finishing or destroyed.
     */
    public Activity activity;
    /**
     * configId and configValue come from install attribution data and go into every load and show
     * event.
     */
    public String configId;
    public long configValue;
    public Context context;
    public String feature;
    public String featureSource;
    /**
     * Why the in-house fallback was not used ("missing" or "disabled"); it is sent with failed
     * show events and is not reset between requests.
     */
    public String inhouseStatus;
    /**
     * loadEndTime minus loadStartTime is the load duration sent in events; load() sets the start
     * and reportLoadResult sets the end.
     */
    public long loadEndTime;
    public long loadStartTime;
    public InterstitialLoader loader;
    public final String logTag;
    /**
     * When true, tryShow skips the mediation ad entirely and goes to the in-house activity with no
     * cooldown check.
     */
    public boolean noCooldown;
    public NativeAdReadyCallback callback;
    public String placement;
    /**
     * When the current show began waiting for a load; tryShow uses it to compute the wait time and
     * then zeroes it.
     */
    public long requestTime;
    public String showReason;
    /**
     * True while a display request waits for the load to settle; reportLoadResult and waitRunnable
     * act only while it is set.
     */
    public boolean waitingForAd;
    /**
     * Set by load() while a load request is in progress; further load() calls return at once until
     * tryShow clears it.
     */
    public boolean isPaused = false;
    /**
     * Guards display against repeat calls; cleared by notifyListener and by load().
     */
    public boolean isShowRequested = false;
    /**
     * Created on the constructing thread, so the wait timer runs on that thread's looper.
     */
    public Handler handler = new Handler();
    /**
     * Wait timeout: if the request is still waiting, it shows as a pending, timed-out attempt; if
     * a load result already took over, it does nothing.
     */
    public Runnable waitRunnable = new Runnable() {
        @Override
        public final void run() {
            if (InterstitialAdController.this.waitingForAd) {
                InterstitialAdController.this.tryShow(true, true);
            }
        }
    };

    public InterstitialAdController(Context context, NativeAdReadyCallback interstitialAdListener) {
        this.context = context;
        this.logTag = "SmartIntAdService";
        this.showReason = null;
        this.inhouseStatus = null;
        this.noCooldown = false;
        this.waitingForAd = false;
        this.callback = interstitialAdListener;
        // Attribution data is read only when mediation runs and ads are not blocked; otherwise
        // configId stays null and configValue stays 0.
        if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked) {
            AttributionData loadInstallInfo2 = AttributionManager.getInstance(context).loadInstallInfo2(true);
            String campaign = loadInstallInfo2.getCurrency();
            String medium = loadInstallInfo2.getCountry();
            String source = loadInstallInfo2.getNetwork();
            String content = loadInstallInfo2.getSource();
            String term = loadInstallInfo2.getSub();
            this.configId = loadInstallInfo2.installDate;
            this.configValue = loadInstallInfo2.appVersion;
            logMessage("Common ad settings: " + campaign + ", " + medium + ", " + source + " / " + content + " / " + term);
        }
    }

    /**
     * Static accessors let the inner InterstitialLoader reach the log tag and the activity.
     */
    public static void log(InterstitialAdController controller, String message) {
        Log.d(controller.logTag, message);
    }

    public static Activity getActivity(InterstitialAdController controller) {
        return controller.activity;
    }

    // Null check on the controller reference.
    public static void checkInstance(InterstitialAdController controller) {
        controller.getClass();
    }

    public final void logMessage(String message) {
        Log.d(this.logTag, message);
    }

    /**
     * Ends the request: clears isShowRequested so the next display is accepted, then reports the
     * current feature, source, placement, shown flag and showReason.
     */
    public final void notifyListener(boolean shown) {
        this.isShowRequested = false;
        NativeAdReadyCallback nativeAdReadyCallback = this.callback;
        if (nativeAdReadyCallback != null) {
            nativeAdReadyCallback.onNativeAdUpdated(new ExtendedAdInfo(this.feature, this.featureSource, this.placement, shown, this.showReason, null));
        }
    }

    /**
     * Stamps the load end, and once the load has settled logs an AdLoadCompleted event with timing
     * and readiness, then resumes a waiting show. Every caller in this class sets isLoaded first,
     * so both steps run for them.
     */
    public final void reportLoadResult(boolean success, String error) {
        this.loadEndTime = System.currentTimeMillis();
        if (isContainerIdle()) {
            // For example, a load started at 1000 and ended at 3500 gives 2500 ms.
            long loadTimeMs = this.loadEndTime - this.loadStartTime;
            boolean wasWaitingForAd = this.waitingForAd;
            String versionCode = Long.valueOf(AppVersionManager.Companion.getInstance(context).getAppVersionCode()).toString();
            AdConfig adConfig = AdConfig.Companion.getInstance(context);
            HashMap loadEventParams = new AdEventParams(this.configId, this.configValue, versionCode, "INTR", this.feature, this.featureSource, this.placement, adConfig);
            if (adConfig.getMediationPlatform() == MediationPlatform.MAX) {
                loadEventParams.put("max_country", adConfig.getMaxCountry());
            }
            loadEventParams.put("load_duration_ms", loadTimeMs);
            loadEventParams.put("load_duration_sec", AdEvent.toClampedSeconds(loadTimeMs));
            loadEventParams.put("was_waiting_for_ad", wasWaitingForAd);
            loadEventParams.put("has_container", this.loader != null);
            loadEventParams.put("success", success);
            loadEventParams.put("ready", this.loader != null && this.loader.canShowNow());
            if (error != null) {
                loadEventParams.put("error", error);
            }
            // Reports the stored showTries and impressions counts from the INTR preferences plus
            // one, with a default of 0, so the first attempt reports try_no 1; impression_no is
            // added only for a successful load.
            if (wasWaitingForAd) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("INTR", 0);
                loadEventParams.put("try_no", sharedPreferences.getInt("showTries", 0) + 1);
                if (success) {
                    loadEventParams.put("impression_no", sharedPreferences.getInt("impressions", 0) + 1);
                }
            }
            AnalyticsLogger.logEvent(context, "AdLoadCompleted", loadEventParams);
            AnalyticsLogger.flush();
        }
        // A settled load resumes a waiting show as pending rather than timed out; if the load has
        // not settled, nothing happens.
        if (this.waitingForAd) {
            if (isContainerIdle()) {
                tryShow(true, false);
                return;
            }
            return;
        }
    }

    /**
     * isPending is true when the show was waiting on a load. afterTimeout is passed to the event
     * recorder and is true on a timeout or a zero wait. The wait flag and timer are cleared first,
     * so this runs at most once per request.
     */
    public final void tryShow(boolean isPending, boolean afterTimeout) {
        int shown;
        long waitTimeMs;
        // Clearing isPaused here re-enables load() for the next request.
        this.isPaused = false;
        this.waitingForAd = false;
        this.handler.removeCallbacks(this.waitRunnable);
        boolean isContainerIdle = isContainerIdle();
        // A value of -1 marks a load that has not settled.
        long loadTimeMs = isContainerIdle ? this.loadEndTime - this.loadStartTime : -1L;
        // The wait time is measured from the request for a pending show, is 0 while the load is
        // still running, and is otherwise loadEndTime minus now, which is negative once the load
        // has ended; a load that ended 2000 ms ago gives -2000.
        if (isPending) {
            waitTimeMs = System.currentTimeMillis() - this.requestTime;
        } else if (!isContainerIdle) {
            waitTimeMs = 0L;
        } else {
            waitTimeMs = this.loadEndTime - System.currentTimeMillis();
        }
        AdShowTry adEventRecorder = new AdShowTry(this.context, this.logTag, this.configId, this.configValue, "INTR", this.feature, this.featureSource, this.placement);
        adEventRecorder.withWaitInfo(afterTimeout, isPending, waitTimeMs);
        adEventRecorder.eventParams.put("load_finished", isContainerIdle);
        adEventRecorder.eventParams.put("load_duration_ms", loadTimeMs);
        adEventRecorder.eventParams.put("load_duration_sec", AdEvent.toClampedSeconds(loadTimeMs));
        this.requestTime = 0L;
        // The value of SmartManager.isAppCreated() is treated as being in the background and
        // blocks showing.
        boolean isInBackground = SmartManager.isAppCreated();
        Activity currentActivity = this.activity;
        // Showing needs a live foreground activity; otherwise the attempt is recorded as
        // invalid_ui and the listener is told that no ad was shown.
        if (currentActivity != null && !currentActivity.isFinishing() && !this.activity.isDestroyed() && !isInBackground) {
            adShown:
            {
                // The mediation ad comes first; noCooldown skips this block and goes straight to
                // the in-house check.
                if (!this.noCooldown) {
                    if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked && this.loader != null) {
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        long cooldownMillis = SmartManager.adConfigTimeoutMs;
                        int outOfCooldown;
                        // The cooldown applies only when the configured timeout is positive and an
                        // ad was shown before. With a 30000 ms timeout and the last show at
                        // 100000, now = 120000 is inside (120000 <= 130000), giving "cooldown",
                        // while 130001 is outside.
                        if (cooldownMillis > 0L && lastShownTime > 0L && timeInMillis <= lastShownTime + cooldownMillis) {
                            this.showReason = "cooldown";
                            outOfCooldown = 0;
                        } else {
                            outOfCooldown = 1;
                        }
                        if (outOfCooldown != 0) {
                            // showAd returns false unless a loaded, ready ad is not already
                            // showing, which gives the reason "missing".
                            if (this.loader.showAd()) {
                                lastShownTime = System.currentTimeMillis();
                                this.showReason = "cas";
                                shown = 1;
                            } else {
                                this.showReason = "missing";
                                shown = 0;
                            }
                        } else {
                            shown = 0;
                        }
                    } else {
                        // Mediation is skipped, ads are blocked, or no loader is bound.
                        this.showReason = "disabled";
                        shown = 0;
                    }
                    if (shown != 0) {
                        // A shown mediation ad skips the in-house fallback.
                        break adShown;
                    }
                }
                inhouseCheck:
                {
                    // The in-house fallback needs mediation on, ads not blocked and in-house
                    // enabled. The same cooldown check runs again unless noCooldown is set, so a
                    // cooldown that blocked the mediation ad also blocks this one.
                    if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked && SmartManager.inhouseEnabled) {
                        if (!this.noCooldown) {
                            long timeInMillis = Calendar.getInstance().getTimeInMillis();
                            long cooldownMillis = SmartManager.adConfigTimeoutMs;
                            int outOfCooldown;
                            if (cooldownMillis > 0L && lastShownTime > 0L && timeInMillis <= lastShownTime + cooldownMillis) {
                                this.showReason = "cooldown";
                                outOfCooldown = 0;
                            } else {
                                outOfCooldown = 1;
                            }
                            if (outOfCooldown == 0) {
                                shown = 0;
                                break inhouseCheck;
                            }
                        }
                        // The target URL comes from a string resource; an empty value leaves
                        // inhouseStatus as "missing".
                        String appUrl = this.context.getString(MbridgeStringIds.rewardAppDescStringId);
                        if (!appUrl.isEmpty()) {
                            this.showReason = "inhouse";
                            // Registers this object for activity callbacks so onActivityDestroyed
                            // can report when the in-house activity closes.
                            this.activity.getApplication().registerActivityLifecycleCallbacks(this);
                            Intent intent = new Intent(this.activity, SmartInterstitialActivity.class);
                            intent.putExtra("url", appUrl);
                            startActivityLogged(this.activity, intent);
                            shown = 1;
                        } else {
                            this.inhouseStatus = "missing";
                            shown = 0;
                        }
                    } else {
                        this.inhouseStatus = "disabled";
                        shown = 0;
                    }
                }
                // A failure is reported to the listener at once, with inhouse_status added to the
                // event.
                if (shown == 0) {
                    adEventRecorder.setStatus(false, this.showReason, false, false);
                    adEventRecorder.eventParams.put("inhouse_status", this.inhouseStatus);
                    adEventRecorder.report();
                    notifyListener(false);
                    return;
                }
            }
            // On success the listener is not called here; it hears later from the loader's show
            // callbacks or from onActivityDestroyed.
            adEventRecorder.setStatus(true, this.showReason, false, false);
            adEventRecorder.report();
        } else {
            Log.d(this.logTag, "Out of context - skip ad show, is background " + isInBackground);
            this.showReason = "invalid_ui";
            adEventRecorder.setStatus(false, "invalid_ui", true, isInBackground);
            adEventRecorder.report();
            notifyListener(false);
        }
    }

    /**
     * Synchronized, and isShowRequested turns a second call made before the request ends into a
     * no-op. showDelay postpones the decision, and maxWaitTime bounds the wait for a load: 0 means
     * no wait and -1 means wait with no timer.
     */
    @Override
    public final synchronized void display(Activity activity, String feature, String featureSource, String placement,
                                           boolean noCooldown, int showDelay, int maxWaitTime) {
        if (this.isShowRequested) {
            Log.d(this.logTag, "Show called multiple times - ignoring");
            return;
        }
        this.isShowRequested = true;
        this.feature = feature;
        this.featureSource = featureSource;
        this.placement = placement;
        this.noCooldown = noCooldown;
        this.activity = activity;
        if (showDelay > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The delay counts against maxWaitTime: maxWaitTime 5000 with showDelay 2000
                    // leaves 3000 ms. A maxWaitTime not above the delay leaves 0, which shows at
                    // once as a timeout, and -1 keeps waiting with no timer.
                    int waitMs = -1;
                    if (maxWaitTime != -1) {
                        waitMs = maxWaitTime > showDelay ? maxWaitTime - showDelay : 0;
                    }
                    // If the load has settled by the time the delay ends, the ad shows at once.
                    if (InterstitialAdController.this.isContainerIdle()) {
                        InterstitialAdController.this.tryShow(false, false);
                    } else if (waitMs == 0) {
                        InterstitialAdController.this.tryShow(false, true);
                    } else {
                        // With no timer (waitMs -1), only a load result in reportLoadResult can
                        // end this wait.
                        InterstitialAdController.this.waitingForAd = true;
                        InterstitialAdController.this.requestTime = System.currentTimeMillis();
                        if (waitMs > 0) {
                            InterstitialAdController.this.handler.postDelayed(InterstitialAdController.this.waitRunnable, waitMs);
                        }
                    }
                }
            }, showDelay);
        } else if (isContainerIdle()) {
            tryShow(false, false);
        } else {
            // A zero wait skips waiting and shows now as a timed-out attempt.
            if (maxWaitTime == 0) {
                tryShow(false, true);
                return;
            }
            this.waitingForAd = true;
            this.requestTime = System.currentTimeMillis();
            // A negative maxWaitTime waits with no timer, until reportLoadResult.
            if (maxWaitTime > 0) {
                this.handler.postDelayed(this.waitRunnable, maxWaitTime);
            }
        }
    }

    /**
     * No loader counts as settled, so display never waits when no loader is bound.
     */
    public final boolean isContainerIdle() {
        InterstitialLoader interstitialLoader = this.loader;
        if (interstitialLoader == null) {
            return true;
        }
        return interstitialLoader.isLoaded;
    }

    /**
     * Makes a fresh loader when none exists or the activity has changed; when mediation is skipped
     * or ads are blocked, neither the activity nor the loader changes.
     */
    @Override
    public final void bindActivity(Activity activity) {
        if (this.loader == null || !activity.equals(this.activity)) {
            if (!SmartManager.mediationSkipped && !SmartManager.adsBlocked) {
                this.activity = activity;
                // Each new loader registers itself on the shared MediationManager's load events in
                // its constructor.
                this.loader = new InterstitialLoader(CasManager.manager);
                Log.d(this.logTag, StringBuilders.startBuilder("bind to activity ").append(activity.hashCode()).toString());
            }
        }
    }

    /**
     * Load and show state for one bound activity. isLoaded means the last load settled, with or
     * without an ad; canShow means load() may request a new ad and is cleared once one is
     * requested; isShowing spans from showInterstitial until onClosed or onShowFailed.
     */
    public final class InterstitialLoader implements AdLoadCallback, AdPaidCallback {
        public boolean isLoaded = false;
        public boolean canShow = true;
        public boolean isShowing = false;
        public MediationManager mediation;

        public InterstitialLoader(MediationManager mediationManager) {
            this.mediation = mediationManager;
            mediationManager.getOnAdLoadEvent().add(this);
        }

        public final boolean isReady() {
            return this.mediation.isInterstitialReady();
        }

        /**
         * Ready only after a settled load, with no ad showing and the SDK reporting an
         * interstitial ready.
         */
        public final boolean canShowNow() {
            return this.isLoaded && !this.isShowing && this.mediation.isInterstitialReady();
        }

        /**
         * Loads at once if the SDK is initialized; otherwise it queues the load as an init
         * callback.
         */
        public final void loadAd() {
            if (SmartManager.isAdsReady()) {
                InterstitialAdController.log(InterstitialAdController.this, "CAS load smart after initialization");
                this.mediation.loadInterstitial();
                return;
            }
            InterstitialAdController.log(InterstitialAdController.this, "CAS load smart before initialization");
            SmartManager.addInitCallback(new Task() {
                @Override
                public final void run() {
                    InterstitialAdController.log(InterstitialAdController.this, "CAS load smart after initialization await");
                    InterstitialLoader.this.mediation.loadInterstitial();
                }
            });
        }

        /**
         * isShowing is set before the show so canShowNow rejects a second one, and the loader
         * passes itself as the show callback so onClosed or onShowFailed later ends the request.
         */
        public final boolean showAd() {
            InterstitialAdController thisRef = InterstitialAdController.this;
            InterstitialAdController.getActivity(thisRef);
            InterstitialAdController.checkInstance(thisRef);
            if (canShowNow() && InterstitialAdController.getActivity(InterstitialAdController.this) != null) {
                this.isShowing = true;
                InterstitialAdController thisRef2 = InterstitialAdController.this;
                InterstitialAdController.checkInstance(thisRef2);
                this.mediation.showInterstitial(InterstitialAdController.getActivity(InterstitialAdController.this), this);
                return true;
            }
            return false;
        }

        /** The load settled with an ad; a waiting show goes on at once. */
        @Override
        public final void onAdLoaded(AdType type) {
            this.isLoaded = true;
            reportLoadResult(true, "");
        }

        /** A failed load still settles, so a waiting show falls through to the in-house ad. */
        @Override
        public final void onAdFailedToLoad(AdType type, String error) {
            this.isLoaded = true;
            reportLoadResult(false, error);
        }

        /**
         * Both show outcomes clear isShowing and end the request: a failed show reports not shown,
         * and a closed ad reports shown.
         */
        @Override
        public final void onShowFailed(String message) {
            this.isShowing = false;
            notifyListener(false);
        }

        @Override
        public final void onClosed() {
            this.isShowing = false;
            notifyListener(true);
        }
    }

    /**
     * Only onActivityDestroyed acts; the other lifecycle callbacks are empty.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * Registration happens in tryShow when the in-house activity starts; when that activity is
     * destroyed, this unregisters through the current activity's Application and reports the ad as
     * shown.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof SmartInterstitialActivity) {
            if (this.activity != null) {
                this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
            notifyListener(true);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    /**
     * Requests an ad for the bound loader after reconciling stale loader state. It returns early
     * while an earlier load is pending, and it clears isShowRequested so a new display is
     * accepted.
     */
    @Override
    public final void load() {
        if (this.isPaused) {
            return;
        }
        this.isShowRequested = false;
        // Without mediation or a loader, the load counts as settled at once, and a waiting show is
        // told that no ad was shown.
        if (SmartManager.mediationSkipped || SmartManager.adsBlocked || this.loader == null) {
            InterstitialLoader interstitialLoader = this.loader;
            if (interstitialLoader != null) {
                interstitialLoader.isLoaded = true;
            }
            if (this.waitingForAd) {
                notifyListener(false);
                return;
            }
            return;
        }
        this.isPaused = true;
        this.loadStartTime = System.currentTimeMillis();
        InterstitialLoader interstitialLoader2 = this.loader;
        // Reconciles loader state: a ready, unshown ad keeps isLoaded. An ad that was showing, or
        // a loaded ad the SDK no longer reports ready, resets the loader and sets canShow so a new
        // load is requested.
        if (interstitialLoader2.canShowNow()) {
            interstitialLoader2.isLoaded = true;
        } else if (interstitialLoader2.isShowing) {
            interstitialLoader2.isLoaded = false;
            interstitialLoader2.canShow = true;
            interstitialLoader2.isShowing = false;
        } else if (interstitialLoader2.isLoaded && !interstitialLoader2.isReady()) {
            interstitialLoader2.isLoaded = false;
            interstitialLoader2.canShow = true;
        } else {
            boolean unused = interstitialLoader2.canShow;
        }
        InterstitialLoader interstitialLoader3 = this.loader;
        if (interstitialLoader3.canShow) {
            interstitialLoader3.canShow = false;
            // A load that throws is treated as a failed, settled load, so a waiting show still
            // goes ahead.
            try {
                interstitialLoader3.loadAd();
                return;
            } catch (Exception e) {
                e.getMessage();
                this.loader.isLoaded = true;
                reportLoadResult(false, "");
                return;
            }
        }
        // No load was requested, so start and end match and the reported load time is 0.
        this.loadEndTime = this.loadStartTime;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Logs the call through the SafeDK logger, then starts the activity; a null intent is ignored.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
