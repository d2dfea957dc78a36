/*
 * Starts the app's analytics, attribution, messaging and ad mediation SDKs from static,
 * process-wide state. init, given the Application, activates AppMetrica and counts launches in the
 * "smart" preferences. It then starts an AppLovin country lookup that feeds AdConfig, and sets up
 * advertising ID, Singular, Facebook, attribution, messaging and activity tracking, reporting each
 * failing step through reportInitFailure. Ad mediation starts later through initAds, which runs
 * when the ad config has arrived and consent is granted (in either order) or when AdsInitState
 * asks for it; a started flag stops it from running twice. When mediation finishes or fails,
 * notifyAdsReady marks ads ready and drains the queued init callbacks.
 */
package org.fentavik;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.singular.sdk.SingularLinkHandler;
import com.singular.sdk.SingularLinkParams;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.push.AppMetricaPush;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.tracking.AnalyticsLogger;
import app.tracking.CountryResolver;
import appreturn.AppReturnActivityLauncher;
import mediation.AdNetwork;
import mediation.MediationPlatform;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.fentavik.ads.AdLifecycleListener;
import org.fentavik.appopen.AppReturnHandler;
import org.fentavik.config.AdConfig;
import org.fentavik.config.AdConfigParams;
import org.fentavik.rest.attribution.AttributionManager;
import org.fentavik.rest.xpromo.XPromoConfigLoader;
import org.fentavik.tracking.InstallReferrerListener;
import org.fentavik.tracking.UserFlow;
import org.fentavik.version.AppVersionManager;

import unnamed.AdsInitState;
import unnamed.AdvertisingIdLoader;
import unnamed.CasManager;
import unnamed.Task;

/**
 * Every member is static and the constructor is private, so all callers share one copy of these
 * flags and lists.
 */
public class SmartManager {
    public static MediationPlatform mediationPlatform;
    public static MediationPlatform[] excludedPlatforms;
    public static boolean mediationSkipped = false;
    public static boolean debugEnabled;
    public static boolean flagC;
    public static boolean flagD;
    public static boolean flagE;
    public static boolean flagF;
    public static boolean flagG;
    /**
     * Networks that onConsentGranted walks through; only FYBER, MAX and META entries change any
     * setting there.
     */
    public static AdNetwork[] consentPlatforms = {AdNetwork.ADMOB};
    public static boolean autoInitEnabled = true;
    public static boolean verboseDefault = true;
    public static boolean flagN = false;
    public static boolean flagO = true;
    public static long adConfigTimeoutMs = 3000;
    public static int adConfigRetryCount = 30;
    public static boolean flagR = true;
    public static boolean flagS = false;
    public static boolean flagT = false;
    public static boolean flagU = false;
    /**
     * When set before init, it is given to AppMetrica as the profile ID and to Singular as the
     * custom user ID.
     */
    public static String customUserId = null;
    /**
     * Read by init to decide whether Singular starts, without a deep-link intent, during init.
     */
    public static boolean singularEnabled = true;
    /**
     * When true, onConsentGranted leaves FYBER and MAX consent untouched; isRestricted returns
     * this value.
     */
    public static boolean restrictedUser = false;
    /** Ads held back for this user: nothing is loaded or shown. */
    public static boolean adsBlocked = false;
    public static boolean nativeAdsDisabled = false;
    /**
     * Whether the in-house interstitial (SmartInterstitialActivity) stands in when no ad shows; it
     * shows when its page URL (string rewardAppDescStringId) is set.
     */
    public static boolean inhouseEnabled = true;
    /** Revenue is reported from the networks' paid events; when false, estimated when an ad opens. */
    public static boolean paidEventsEnabled = true;
    /** Whether the pre-install (local install) registration is sent. */
    public static boolean localInstallTracking = false;
    public static boolean trackWithoutTid = false;
    public static boolean ignoreAdvertisingId = false;
    /** Seconds in the background after which a return to the app opens the app-return screen. */
    public static int appReturnDelaySeconds = 30;
    public static XPromoConfigLoader xpromoManager;
    public static InstallReferrerListener installReferrerListener;
    /**
     * Millisecond reading of the monotonic clock taken at the start of init; while it is -1,
     * getElapsedMs returns -1.
     */
    public static volatile long startTimeMs = -1;
    /**
     * Set by notifyAdsReady and cleared by no method in this class; volatile so a write from an
     * SDK callback thread is seen by other threads.
     */
    public static volatile boolean adsReady = false;
    /**
     * Tasks waiting for ad initialization; notifyAdsReady runs them and then empties the list.
     */
    public static final ArrayList<Task> initCallbacks = new ArrayList<>();
    public static final ArrayList<AdLifecycleListener> adLifecycleListeners = new ArrayList<>();

    static {
        // Defaults: SMART, which makes initAds use the platform chosen by AdConfig, and no
        // excluded platforms.
        mediationPlatform = MediationPlatform.SMART;
        excludedPlatforms = new MediationPlatform[0];
    }

    /**
     * Sends an error event whose name carries the failing step, with the throwable's message and
     * stack trace, and flushes at once, since several callers rethrow right after.
     */
    public static void reportInitFailure(Context context, Throwable throwable, String step) {
        AnalyticsLogger.logErrorEvent(context,
                "FentaVik_init_failed_" + step,
                "message", throwable.getMessage(),
                "stackTrace", Arrays.toString(throwable.getStackTrace()));
        AnalyticsLogger.flush();
    }

    @Keep
    public static void enableAppOpen(final AppReturnActivityLauncher appReturnActivityLauncher) {
        // Observes the whole process rather than one activity, so these callbacks follow the app
        // leaving and returning to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public final void onPause(@NonNull LifecycleOwner lifecycleOwner) {
                // Paired with launchIfTimedOut in onStart; the handler carries what it needs
                // between the two calls.
                AppReturnHandler.INSTANCE.onAppPaused();
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
            }

            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public final void onStart(@NonNull LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
                // Runs after the super call and hands over the launcher, so the handler decides
                // whether the return screen opens.
                AppReturnHandler.INSTANCE.launchIfTimedOut(appReturnActivityLauncher);
            }
        });
    }

    @Keep
    public static void init(final Application application) {
        Log.d("TR@CK_App", "Starting FentaVik 109");
        // nanoTime is monotonic, so later elapsed times ignore wall-clock changes; dividing by
        // 1,000,000 gives milliseconds.
        startTimeMs = System.nanoTime() / 1000000L;

        // Called outside any try block, so an exception here ends init before any other SDK
        // starts.
        FirebaseApp.initializeApp(application);

        // Each SDK step below follows one pattern: a missing class is reported and rethrown,
        // ending init, while other exceptions are reported and the next step still runs.
        try {
            // The API key comes from one of two string resources, chosen by debugEnabled.
            AppMetricaConfig build = AppMetricaConfig.newConfigBuilder(application.getString(
                    debugEnabled ? R.string.rewardTimeLeftStringId : R.string.rewardTimeCompleteStringId)).build();
            AppMetrica.activate(application.getApplicationContext(), build);
            AppMetrica.enableActivityAutoTracking(application);

            if (customUserId != null) {
                AppMetrica.setUserProfileID(customUserId);
            }

            AppMetricaPush.activate(application);
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            reportInitFailure(application, noClassDefFoundError, "Metrika_no_class");
            throw noClassDefFoundError;
        }
        catch (Exception exception) {
            reportInitFailure(application, exception, "Metrika");
        }

        // A missing count reads as 0, so the first launch stores 1; commit writes synchronously,
        // so the count is stored before init goes on.
        int i = application.getSharedPreferences("smart", 0).getInt("launch", 0) + 1;
        application.getSharedPreferences("smart", 0).edit().putInt("launch", i).commit();
        if (AnalyticsLogger.enabled) {
            AnalyticsLogger.logEvent(application, "FentaVik_init_started");
            AnalyticsLogger.flush();
        }

        // With CAS no ad config is fetched; initAds then uses CAS without asking AdConfig.
        if (mediationPlatform != MediationPlatform.CAS) {
            startLoadingAdConfig(application);
        } else {
            Log.d("TR@CK_App", "Not loading AdConfig using Applovin MAX because it's CAS");
        }

        // Called to create the shared instance; the returned value is not kept.
        AppVersionManager.Companion.getInstance(application);

        try {
            AdvertisingIdLoader.startLoading(application);
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            reportInitFailure(application, noClassDefFoundError, "AdvertisingID_no_class");
            throw noClassDefFoundError;
        }
        catch (Exception exception) {
            reportInitFailure(application, exception, "AdvertisingID");
        }

        // Singular starts here with no intent, so link handling needs a later initSingular call
        // that passes one.
        if (singularEnabled) {
            initSingular(application, null, false);
        }

        try {
            // Automatic app-event logging is turned off while advertiser ID collection stays on.
            FacebookSdk.setAutoLogAppEventsEnabled(false);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            reportInitFailure(application, noClassDefFoundError, "Facebook_no_class");
            throw noClassDefFoundError;
        } catch (Exception exception) {
            reportInitFailure(application, exception, "Facebook");
        }

        // Local-install and install registration sit in separate try blocks, so an ordinary
        // failure in the first still lets the second run; they report under different step names.
        try {
            AttributionManager.getInstance(application).registerLocalInstall(application);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            reportInitFailure(application, noClassDefFoundError, "Attribution_no_class");
            throw noClassDefFoundError;
        } catch (Exception exception) {
            reportInitFailure(application, exception, "PreInstall");
        }

        try {
            AttributionManager.getInstance(application).registerInstall(application);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            reportInitFailure(application, noClassDefFoundError, "Attribution_no_class");
            throw noClassDefFoundError;
        } catch (Exception exception) {
            reportInitFailure(application, exception, "Attribution");
        }

        FirebaseMessagingMasterService.initialize(application);

        try {
            // This block catches only Exception, so a missing class here is not reported by this
            // method.
            application.registerActivityLifecycleCallbacks(new UserFlow(application));
        }
        catch (Exception exception) {
            reportInitFailure(application, exception, "ActivityLifecycle");
        }

        // Logs a Base64 SHA-1 hash for each signing certificate. A 20-byte digest becomes 28
        // characters plus a line break. Lookup failures are ignored because this output is for
        // diagnostics only; a package without signatures (as on a test host) logs nothing.
        try {
            Signature[] signatures = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature sig : signatures != null ? signatures : new Signature[0]) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(sig.toByteArray());
                Log.d("AppKeyHash",
                        Base64.encodeToString(messageDigest.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {
        }

        // Created after attribution, messaging and activity tracking are in place.
        xpromoManager = new XPromoConfigLoader(application);

        if (AnalyticsLogger.enabled) {
            AnalyticsLogger.logEvent(application, "FentaVik_init_completed");
        }
    }

    @Keep
    public static int getLaunchNo(Context context) {
        // Defaults to 1 when no count is stored, which matches the value init writes on the first
        // launch.
        return context.getSharedPreferences("smart", 0).getInt("launch", 1);
    }

    /**
     * Set only by onMediationPlatformResolved; once true, onConsentGranted no longer starts ads
     * itself.
     */
    public static boolean initAdsTriggered = false;
    /**
     * Set when the ad config arrives; onConsentGranted checks it before starting ads.
     */
    public static boolean adConfigReady = false;

    /**
     * One half of a two-condition start: ads begin here only if consent already came; otherwise
     * onConsentGranted starts them when it does.
     */
    public static void onAdConfigLoaded(AdConfigParams adConfig, Context context) {
        adConfigReady = true;
        if (consentGranted) {
            initAds(context);
        }
    }

    public static void onMediationPlatformResolved(Context context) {
        // Only status 3 from AdsInitState starts ads here; any other value leaves the start to the
        // config-and-consent path.
        boolean initAdsIsNecessary = AdsInitState.getStatus(context) == 3;
        if (initAdsIsNecessary) {
            initAdsTriggered = true;
            initAds(context);
        }
    }

    public static void onCmpUsed() {
        Log.d("TR@CK_App", "onCmpUsed");
    }

    /**
     * Set before any SDK call in initAds, so a second call returns at once even when the first one
     * failed.
     */
    public static boolean initAdsStarted = false;

    @Keep
    public static void initAds(Context context) {
        try {
            if (initAdsStarted) return;
            initAdsStarted = true;
            // A static choice of CAS wins; otherwise the platform comes from the loaded AdConfig.
            MediationPlatform platform = mediationPlatform != MediationPlatform.CAS ?
                    AdConfig.Companion.getInstance(context).getMediationPlatform() : MediationPlatform.CAS;
            Log.d("TR@CK_App", "Initializing mediation with " + platform.getDisplayName());
            AnalyticsLogger.logParamEvent(context, "InitAds", "mediationPlatform", platform.getDisplayName());
            switch (platform) {
                case SMART: {
                    // Ads count as ready only once the Mobile Ads callback fires, after each
                    // adapter's description, latency and state are logged.
                    MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public final void onInitializationComplete(InitializationStatus initializationStatus) {
                            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                            for (String str : statusMap.keySet()) {
                                Log.d("TR@CK_App", String.format("Adapter name: %s, Description: %s, Latency: %d, State: %s",
                                        str,
                                        statusMap.get(str).getDescription(),
                                        statusMap.get(str).getLatency(),
                                        statusMap.get(str).getInitializationState()));
                            }
                            notifyAdsReady();
                        }
                    });
                    break;
                }
                case MAX:
                    // Built like the country lookup in startLoadingAdConfig, but the provider is
                    // max and the interstitial unit from AdConfig is given for initialization.
                    AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
                    settings.setExtraParameter("initialization_delay_ms", "10");
                    settings.setVerboseLogging(!debugEnabled);
                    settings.setInitializationAdUnitIds(Collections.singletonList(
                                    AdConfig.Companion.getInstance(context).getMaxInterstitialUnitId()));
                    AppLovinSdk sdk = AppLovinSdk.getInstance(settings, context);
                    sdk.setMediationProvider("max");
                    // Elapsed time since init began, taken just before the SDK starts; e.g. 1,200
                    // ms here and 1,700 ms in the callback gives init_duration_ms 500.
                    long initAttemptTime = getElapsedMs();
                    sdk.initializeSdk(configuration -> {
                        final long initDurationMs = getElapsedMs() - initAttemptTime;
                        String country = configuration.getCountryCode();
                        // A missing or empty country is logged as YY.
                        if (country == null || country.length() <= 0) {
                            country = "YY";
                        }
                        final String attributionCountry = CountryResolver.getAttributionId(context);
                        final String finalCountryCode = country;
                        Log.d("TR@CK_App", "MAX initialized, country = " + finalCountryCode + " attrib country " + attributionCountry);
                        AnalyticsLogger.logMapEvent(context, "MAX_initialized", new HashMap<String, Object>() {{
                            put("init_duration_ms", initDurationMs);
                            put("attribution_country", attributionCountry);
                            put("max_country", finalCountryCode);
                        }});
                        notifyAdsReady();
                        // The mediation debugger opens only after the ready callbacks have run.
                        if (mediationDebuggerEnabled) {
                            sdk.showMediationDebugger();
                        }
                    });
                    break;
                case CAS: {
                    // CasManager gets the application and its package name; this branch does not
                    // call notifyAdsReady itself.
                    Application application = (Application) context.getApplicationContext();
                    CasManager.initialize(application, application.getPackageName());
                    break;
                }
                case NONE:
                    // NONE only sets mediationSkipped; no ad SDK starts.
                    mediationSkipped = true;
                    break;
                default:
                    // Any other platform is logged by name and nothing starts.
                    AnalyticsLogger.logParamEvent(context, "UnknownMediationPlatform", "mediationPlatform", platform.toString());
                    break;
            }
        }
        catch (NoClassDefFoundError error) {
            // Both catches still call notifyAdsReady, so queued callbacks run even when ad setup
            // fails; initAdsStarted stays true, so initAds does not try again.
            Log.w("TR@CK_App", "Ad classes missing " + error.getMessage());
            notifyAdsReady();
        }
        catch (Exception ex) {
            Log.d("TR@CK_App", "Ads init failed " + ex.getMessage());
            notifyAdsReady();
        }
    }

    /**
     * Builds a Singular config from two string resources; with an intent it logs the link's parts
     * and attaches a handler for the resolved link, and checkIsPandoraLink marks the link as
     * caught before Singular resolves it.
     */
    public static void initSingular(Context context, Intent intent, boolean checkIsPandoraLink) {
        try {
            SingularConfig config = new SingularConfig(
                    context.getString(R.string.rewardInstallStringId),
                    context.getString(R.string.rewardAppTitleStringId)).withLoggingEnabled().withLogLevel(3);

            if (customUserId != null) {
                config = config.withCustomUserId(customUserId);
            }

            if (intent != null) {
                Log.i("TR@CK_App", "[@PAND] Singular deep link is configured");
                AnalyticsLogger.logMapEvent(context, "SingularDeeplinkConfigured", new HashMap<String, Object>() {{
                    // Each part missing from the intent data is logged as the text null.
                    put("deepLink", intent.getData() != null ? intent.getData().toString() : "null");
                    put("action", intent.getAction());
                    put("scheme", intent.getData() != null ? intent.getData().getScheme() : "null");
                    put("host", intent.getData() != null ? intent.getData().getHost() : "null");
                }});

                if (checkIsPandoraLink) {
                    Log.d("TR@CK_App", "[@PAND] Singular deeplink has been identified");
                    AnalyticsLogger.logEvent(context, "SingularDeeplinkIdentifiedPandora");
                    AttributionManager.getInstance(context).setSingularDeeplinkCaught();
                }

                config.withSingularLink(intent, new SingularLinkHandler() {
                    @Override
                    public void onResolved(SingularLinkParams singularLinkParams) {
                        try {
                            // These defaults apply only to a null params object; a null deeplink
                            // or passthrough from a present object stays null.
                            String deeplink = "(null)";
                            String passthrough = "(null)";
                            Boolean isDeferred = null;
                            if (singularLinkParams != null) {
                                deeplink = singularLinkParams.getDeeplink();
                                passthrough = singularLinkParams.getPassthrough();
                                isDeferred = singularLinkParams.isDeferred();
                            }
                            Log.i("TR@CK_App", "[@PAND] Singular deep link is received: deeplink='" + deeplink + "', passthrough='" + passthrough + "', isDeferred=" + isDeferred);
                            // A substring test: a passthrough of "x_pandora" matches, while a null
                            // passthrough does not.
                            boolean isPandora = passthrough != null && passthrough.contains("pandora");
                            AnalyticsLogger.logMapEvent(context, "SingularDeeplink", new DeeplinkData(deeplink, passthrough, isDeferred, isPandora));
                            // This event and the caught flag are recorded for every resolved link,
                            // Pandora or not.
                            AnalyticsLogger.logEvent(context, "SingularDeeplinkPandora");
                            AttributionManager.getInstance(context).setSingularDeeplinkCaught();
                        } catch (Exception e) {
                            try {
                                String paramsDump;
                                try {
                                    // Serializing the params can throw, so the dump falls back to
                                    // the exception's class and message.
                                    paramsDump = new Gson().toJson(singularLinkParams);
                                }
                                catch (Exception ex) {
                                    paramsDump = "(Exception) " + ex.getClass().getName() + ": " + ex.getMessage();
                                }
                                AnalyticsLogger.logDetailedErrorEvent(context, "SingularLinkHandler_onResolved_Failed",
                                        "exception", e.getClass().getName() + ": " + e.getMessage(),
                                        "stackTrace", Arrays.toString(e.getStackTrace()),
                                        "params", paramsDump);
                                AnalyticsLogger.flush();
                            } catch (Exception ex) {
                                AnalyticsLogger.logEvent(context, "SingularLinkHandler_onResolved_Catch_Failed");
                                AnalyticsLogger.flush();
                            }
                        }
                    }
                });
            }

            // Singular starts only after the config is complete, link handler included.
            Singular.init(context, config);
            Log.i("TR@CK_App", "[@PAND] Singular has been initialised");
            AnalyticsLogger.logParamEvent(context, "SingularInit", "withIntent", intent != null);
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            reportInitFailure(context, noClassDefFoundError, "Singular_no_class");
            throw noClassDefFoundError;
        }
        catch (Exception exception) {
            reportInitFailure(context, exception, "Singular");
        }
    }

    /**
     * Starts AppLovin with provider unknown to read the country from its configuration and pass it
     * to AdConfig; mediation itself starts later in initAds.
     */
    @Keep
    public static void startLoadingAdConfig(final Context context) {
        AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
        settings.setExtraParameter("initialization_delay_ms", "10");
        settings.setVerboseLogging(!debugEnabled);
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(settings, context);
        appLovinSdk.setMediationProvider("unknown");
        long initAttemptTime = getElapsedMs();
        Log.d("TR@CK_App", "startLoadingAdConfig: init AppLovinAdk (for country)");
        appLovinSdk.initializeSdk(configuration -> {
            final long initDurationMs = getElapsedMs() - initAttemptTime;
            String country = configuration.getCountryCode();
            if (country == null || country.length() <= 0) {
                country = "YY";
            }
            final String finalCountryCode = country;
            Log.d("TR@CK_App", "Applovin UNKNOWN initialized, country = " + finalCountryCode);
            AnalyticsLogger.logMapEvent(context, "MAX_initialized_0", new HashMap<String, Object>() {{
                put("init_duration_ms", initDurationMs);
                put("max_country", finalCountryCode);
            }});
            // The country, or YY when missing, goes to AdConfig; this callback does not set
            // adConfigReady, which onAdConfigLoaded does.
            AdConfig.Companion.setCountry(context, finalCountryCode);
        });
    }

    /**
     * Set by onConsentGranted; onAdConfigLoaded reads it to decide whether to start ads.
     */
    public static boolean consentGranted = false;

    @Keep
    public static void onConsentGranted(Context context) {
        // Set before any SDK call, so it stays true even when one of them throws.
        consentGranted = true;
        try {
            AppMetrica.setLocationTracking(true);
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            reportInitFailure(context, noClassDefFoundError, "Metrika_no_class");
            throw noClassDefFoundError;
        }
        catch (Exception exception) {
            reportInitFailure(context, exception, "Metrika");
        }
        // A missing class stops the loop by rethrowing; any other exception is logged and the next
        // network is tried.
        for (AdNetwork network : consentPlatforms) {
            try {
                switch (network) {
                    case FYBER:
                        if (!restrictedUser) {
                            InneractiveAdManager.setGdprConsent(true);
                        }
                        break;
                    case MAX:
                        if (!restrictedUser) {
                            AppLovinPrivacySettings.setHasUserConsent(true, context);
                            AppLovinPrivacySettings.setDoNotSell(false, context);
                        }
                        break;
                    case META:
                        FacebookSdk.setAutoLogAppEventsEnabled(false);
                        break;
                }
            }
            catch (NoClassDefFoundError noClassDefFoundError) {
                AnalyticsLogger.logErrorEvent(context,
                        "Consent_failed_" + network.getDisplayName(),
                        "message", noClassDefFoundError.getMessage(),
                        "stackTrace", Arrays.toString(noClassDefFoundError.getStackTrace()));
                AnalyticsLogger.flush();
                throw noClassDefFoundError;
            }
            catch (Exception exception) {
                AnalyticsLogger.logErrorEvent(context,
                        "Consent_failed_" + "onConsentGranted",
                        "message", exception.getMessage(),
                        "stackTrace", Arrays.toString(exception.getStackTrace()));
                AnalyticsLogger.flush();
            }
        }
        // If onMediationPlatformResolved already started ads, this is skipped; otherwise ads start
        // only once the ad config is in, and initAds's own flag blocks a second start.
        if (!initAdsTriggered) {
            Log.d("TR@CK_App", "onConsentGranted: adConfigHasCome = " + adConfigReady);
            if (adConfigReady) {
                initAds(context);
            }
        }
    }

    /**
     * Calls initAds with no condition; the started flag makes repeat calls return at once.
     */
    public static void onInitAdsNecessary(Context context) {
        Log.d("TR@CK_App", "onInitAdsIsNecessary: initAdsStarted = " + initAdsStarted);
        initAds(context);
    }

    public static boolean isRestricted() {
        return restrictedUser;
    }

    @Keep
    public static AdConfig getAdConfig(Context context) {
        return AdConfig.Companion.getInstance(context);
    }

    @Keep
    public static AppVersionManager getAppVersionManager(Context context) {
        return AppVersionManager.Companion.getInstance(context);
    }

    public static boolean mediationDebuggerEnabled;

    /**
     * Milliseconds since init began, e.g. a start of 5,000 and a current reading of 5,750 give
     * 750; before init it returns -1.
     */
    public static synchronized long getElapsedMs() {
        if (startTimeMs != -1) {
            return System.nanoTime() / 1000000L - startTimeMs;
        }
        return -1;
    }

    public static boolean isAppCreated() {
        // True only when the process state is exactly CREATED; STARTED or RESUMED give false.
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.CREATED;
    }

    public static void addInitCallback(Task task) {
        initCallbacks.add(task);
    }

    public static void addAdLifecycleListener(AdLifecycleListener listener) {
        adLifecycleListeners.add(listener);
    }

    public static void removeAdLifecycleListener(AdLifecycleListener listener) {
        adLifecycleListeners.remove(listener);
    }

    public static XPromoConfigLoader getXpromoManager() {
        return xpromoManager;
    }

    public static boolean isAdsReady() {
        return adsReady;
    }

    /**
     * Runs a copy, so the loop does not iterate initCallbacks itself, then clears the list so
     * tasks queued before this call are not run again by a later call.
     */
    public static void notifyAdsReady() {
        adsReady = true;
        ArrayList<Task> tasks = new ArrayList<>(initCallbacks);

        for (Task task : tasks) {
            task.run();
        }
        tasks.clear();
        initCallbacks.clear();
    }

    /**
     * Private so the class is used only through its static members.
     */
    private SmartManager() {
    }
}
