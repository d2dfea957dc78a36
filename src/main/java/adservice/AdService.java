/*
 * Wraps one interstitial engine per screen. The constructor picks and binds the engine and may
 * start a load, and every show or load method ends in engine.load or engine.display. Every engine
 * result reaches the callback through a forwarding lambda that checks the destroyed flag. Calls
 * made after destroy still drive the engine; only the callback goes quiet.
 */
package adservice;

import android.app.Activity;
import android.content.Context;

import app.ads.callbacks.NativeAdReadyCallback;
import mediation.MediationPlatform;
import org.fentavik.SmartManager;
import org.fentavik.config.AdConfig;
import unnamed.AdLifecycleListener;
import unnamed.AdMobInterstitialManager;
import unnamed.InterstitialAdController;
import unnamed.InterstitialAdManager;

/**
 * The interstitial front end the screens use. It drives the engine of the configured mediation
 * (MAX: InterstitialAdManager, CAS: InterstitialAdController, otherwise the AdMob one) and passes
 * every result, shown or not, to the callback (the screen itself unless given): that is how a
 * screen moves on after its ad.
 */
public class AdService {
    public final Activity activity;
    public final AdLifecycleListener engine;
    private final NativeAdReadyCallback callback;
    /**
     * Read on every engine callback, so setting it later silences results that are still in
     * flight.
     */
    private boolean destroyed = false;

    /** The activity is the callback when it implements NativeAdReadyCallback. */
    public AdService(Activity activity, boolean load) {
        this(activity, load, activity instanceof NativeAdReadyCallback ? (NativeAdReadyCallback) activity : null);
    }

    /** load: start loading at once; otherwise loadInterstitial() does. */
    public AdService(Activity activity, boolean load, NativeAdReadyCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The engine gets this wrapper, not the callback itself, so destroy can cut it off and a
        // null callback is never invoked.
        NativeAdReadyCallback forward = info -> {
            if (!destroyed && this.callback != null) this.callback.onNativeAdUpdated(info);
        };
        engine = createEngine(activity, forward);
        engine.bindActivity(activity);
        if (load) engine.load();
    }

    private static AdLifecycleListener createEngine(Context context, NativeAdReadyCallback callback) {
        // CAS chosen at build time wins over the remote config, as in SmartManager.initAds
        MediationPlatform platform = SmartManager.mediationPlatform == MediationPlatform.CAS
                ? MediationPlatform.CAS : AdConfig.Companion.getInstance(context).getMediationPlatform();
        if (platform == MediationPlatform.MAX) return new InterstitialAdManager(context, callback);
        if (platform == MediationPlatform.CAS) return new InterstitialAdController(context, callback);
        return new AdMobInterstitialManager(context, callback);
    }

    /** Waits up to the configured interstitial load timeout for the ad. */
    public void showInterstitial(String feature, String featureSource, String placement) {
        // Uses a delay of 0 and the remote ad config's "INTR" load timeout as the maximum wait.
        showInterstitial(feature, featureSource, placement, 0,
                AdConfig.Companion.getInstance(activity).getLoadTimeoutMs("INTR"));
    }

    /** delayMs before the try; maxWaitMs for the ad to load, counted from the call (0: no wait, -1: no limit). */
    public void showInterstitial(String feature, String featureSource, String placement, int delayMs, int maxWaitMs) {
        // Binds the activity again before every display, so the engine always shows on this
        // service's activity.
        engine.bindActivity(activity);
        engine.display(activity, feature, featureSource, placement, false, delayMs, maxWaitMs);
    }

    public void showAd(String feature, String featureSource, String placement, int delayMs, int maxWaitMs) {
        // Goes down the interstitial path with the same arguments, as loadBanner below does too.
        showInterstitial(feature, featureSource, placement, delayMs, maxWaitMs);
    }

    public void loadBanner(String feature, String featureSource, String placement, int delayMs, int maxWaitMs) {
        showInterstitial(feature, featureSource, placement, delayMs, maxWaitMs);
    }

    public void loadInterstitial() {
        engine.load();
    }

    /** Loads and shows as soon as the ad is there, waiting at most maxWaitMs. */
    public void loadInterstitial(String feature, String featureSource, String placement, int maxWaitMs) {
        // Starts the load before the display call, so the wait counted by maxWaitMs already covers
        // this load.
        engine.load();
        showInterstitial(feature, featureSource, placement, 0, maxWaitMs);
    }

    public void reload() {
        // Both reload and refreshAds only start another engine load.
        engine.load();
    }

    public void refreshAds() {
        engine.load();
    }

    /** After this the callback hears nothing more. */
    public void destroy() {
        // Nothing resets the flag, so this cannot be undone.
        destroyed = true;
    }

    public void release() {
        destroy();
    }
}
