/*
 * Records app-install attribution, tracks in-app ad actions and sends both to a remote attribution
 * service. One shared manager keeps its state in the "attribution" preferences file and caches the
 * parsed objects in fields. registerInstall drives the main flow. If no install info is stored, it
 * connects to the install referrer service. The listener feeds parseReferrer, which builds and
 * saves installInfo and calls registerInstall again. Once the advertising id is ready, the
 * install, a conversion and any queued app actions are posted through a lazily built Retrofit
 * service. Most methods synchronize on the manager, so preference reads, the cached fields and the
 * one-send-at-a-time flag change together.
 */
package org.fentavik.rest.attribution;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.fentavik.R;
import org.fentavik.SmartManager;
import org.fentavik.version.AppVersionManager;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import core.ContextHolder;

import app.tracking.AdParams;
import app.tracking.AnalyticsLogger;
import app.tracking.CountryResolver;
import app.tracking.DeeplinkTracker;

import unnamed.AdActionEvent;
import unnamed.AdSessionPayload;
import unnamed.AdvertisingIdInfo;
import unnamed.AdvertisingIdLoader;
import unnamed.AnalyticsReporter;
import unnamed.AttributionData;
import unnamed.Decryptor;
import unnamed.ErrorResponse;
import unnamed.ReferrerStateListener;
import unnamed.RetryCallback;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Holds the cached attribution state and the preference keys used for it: LocalInstallInfo,
 * InstallInfo, AdParams, AppActions, ParsedParams, referrer and the *Registered flags.
 */
public final class AttributionManager {
    /**
     * Shared manager returned by getInstance; it is created on the first call and reused after
     * that.
     */
    public static AttributionManager instance = null;
    public SharedPreferences prefs;
    /**
     * Cached ad params, filled by loadAdParams or by the ad_params entry in parseReferrer.
     */
    public AdParams adParams = null;
    /**
     * Device-side install info built from local data only; parseReferrer copies it as the base for
     * installInfo.
     */
    public AttributionData localInstallInfo = null;
    /**
     * Install info that includes the referrer fields; it stays null until loaded from preferences
     * or built by parseReferrer.
     */
    public AttributionData installInfo = null;
    /**
     * Built on the first getApiService call and reused after that, so its base URL is fixed at
     * that moment.
     */
    public AttributionApi apiService;
    /**
     * True while an app-actions request is in flight; it is cleared after a successful response or
     * in giveUp.
     */
    public boolean sendInProgress = false;
    /**
     * Counts sendPendingAppActions requests; it is used only in log messages.
     */
    public long requestCount = 0;
    /**
     * Kept so that repeated registerInstall calls reuse one referrer client.
     */
    public InstallReferrerClient referrerClient;
    /**
     * Starts null and becomes true only through setSingularDeeplinkCaught in this class.
     */
    public Boolean singularDeeplinkCaught = null;

    /**
     * Opens the private "attribution" preferences and stores the context in ContextHolder. Later
     * code that has no context argument reads it from there, such as loadInstallInfo2,
     * fillInstallInfo and getApiService.
     */
    public AttributionManager(@NonNull Context context) {
        prefs = context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
        ContextHolder.setContext(context);
    }

    /**
     * The null check is not synchronized, so the first call should happen before other threads use
     * the manager.
     */
    @NonNull
    public static AttributionManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new AttributionManager(context);
        }
        return instance;
    }

    /**
     * Returns the cached local info, or builds it in one of three ways. It copies installInfo if
     * that is in memory, parses the stored JSON, or generates fresh device data; a fresh or
     * regenerated copy is committed at once.
     */
    public final synchronized AttributionData loadLocalInstallInfo(Context context) {
        if (localInstallInfo != null) {
            return localInstallInfo;
        }
        SharedPreferences.Editor ed = prefs.edit();
        // When installInfo already exists, LocalInstallRegistered is also set to true, so
        // registerLocalInstall will not send a pre-install for it.
        if (installInfo != null) {
            localInstallInfo = new AttributionData();
            localInstallInfo.copyFrom(installInfo);
            ed.putString("LocalInstallInfo", (new Gson()).toJson(localInstallInfo));
            ed.putBoolean("LocalInstallRegistered", true);
            ed.commit();
        } else {
            String json = prefs.getString("LocalInstallInfo", null);
            if (json != null && !json.isEmpty()) {
                try {
                    localInstallInfo = (new Gson()).fromJson(json, AttributionData.class);
                } catch (Exception e) {
                    Log.d("TR@CK_Attribution", "Error during local install info load: " + e.getMessage());
                    localInstallInfo = new AttributionData();
                    fillInstallInfo(context, localInstallInfo);
                    ed.putString("LocalInstallInfo", (new Gson()).toJson(localInstallInfo));
                    ed.commit();
                }
            } else {
                localInstallInfo = new AttributionData();
                fillInstallInfo(context, localInstallInfo);
                ed.putString("LocalInstallInfo", (new Gson()).toJson(localInstallInfo));
                ed.commit();
            }
        }
        return localInstallInfo;
    }

    /**
     * Returns installInfo from memory or from the InstallInfo preference. When nothing usable is
     * found, the flag chooses between a new empty AttributionData (true) and null (false). The
     * field is only set when parsing succeeds.
     */
    public final synchronized AttributionData loadInstallInfo2(boolean defaultNull) {
        if (this.installInfo != null) {
            return this.installInfo;
        }
        String data = this.prefs.getString("InstallInfo", null);
        if (data != null && !data.isEmpty()) {
            try {
                this.installInfo = (new Gson()).fromJson(data, AttributionData.class);
                // An appVersion of 0 in stored JSON is filled from the current version code in
                // memory only; it is not written back.
                if (installInfo.appVersion == 0) {
                    installInfo.appVersion = AppVersionManager.Companion.getInstance(ContextHolder.getContext()).getAppVersionCode();
                }
                // If the stored JSON decodes to null, reading appVersion throws first, so this
                // case ends in the catch below.
                return this.installInfo != null ? this.installInfo : (defaultNull ? new AttributionData() : null);
            } catch (Exception e) {
                Log.d("TR@CK_Attribution", "Error during install info load: " + e.getMessage());
                return defaultNull ? new AttributionData() : null;
            }
        } else {
            Log.d("TR@CK_Attribution", "loadInstallInfo(): install info is empty");
        }
        return defaultNull ? new AttributionData() : null;
    }

    @NonNull
    public final synchronized AdParams loadAdParams() {
        if (adParams != null) {
            return adParams;
        }
        String data = prefs.getString("AdParams", null);
        if (data != null && !data.isEmpty()) {
            try {
                adParams = (new Gson()).fromJson(data, AdParams.class);
            } catch (JsonSyntaxException e) {
                adParams = new AdParams();
                Log.d("TR@CK_Attribution", "Ad params parse exception: " + e.getMessage());
            }
        } else {
            adParams = new AdParams();
        }
        // The stored interstitial override, set by setInterOverride, is copied into the static
        // field on the first load.
        data = prefs.getString("AdParamsInterOverride", null);
        if (data != null) {
            AdParams.interstitialOverride = data;
        }
        return adParams;
    }

    /**
     * Sends the device-side install info at most until LocalInstallRegistered is set. The info is
     * always created and saved first, but the request goes out only when
     * SmartManager.localInstallTracking is on.
     */
    public final void registerLocalInstall(Context context) {
        synchronized (this) {
            if (prefs.getBoolean("LocalInstallRegistered", false)) {
                Log.d("TR@CK_Attribution", "Local install is already registered or permanent skip enabled");
                return;
            }
            loadLocalInstallInfo(context);
            if (SmartManager.localInstallTracking) {
                synchronized (this) {
                    // The inner lock is on the same monitor and is re-entrant, so it adds no extra
                    // blocking.
                    getApiService().registerPreInstall(localInstallInfo).enqueue(new PreInstallCallback(this, context, this));
                }
            }
        }
    }

    public final void registerInstall(Context context) {
        synchronized (this) {
            // When the install is already registered, the listener is still notified from the
            // saved referrer and a pending conversion is still tried.
            if (prefs.getBoolean("InstallRegistered", false)) {
                Log.d("TR@CK_Attribution", "Install is already registered or permanent skip enabled");
                notifyReferrerListener(0, context, true);
                registerConversion(context);
            } else {
                this.loadInstallInfo2(false);
                // Install is sent only when the advertising id is present or explicitly ignored.
                // Without install info the referrer is fetched from the store, and parseReferrer
                // rebuilds installInfo and calls back into this method; with install info but no
                // advertising id yet, updateInstallInfoIds calls back once the id is loaded.
                if (this.installInfo != null && (SmartManager.ignoreAdvertisingId || this.installInfo.gaidFilled)) {
                    notifyReferrerListener(0, context, true);
                    // Without a tid, and with trackWithoutTid off, the install is marked
                    // registered without any request, so later calls take the already-registered
                    // branch.
                    if (SmartManager.trackWithoutTid || this.installInfo.hasTid()) {
                        synchronized (this) {
                            // The stored app-actions payload is an AttributionData, and its
                            // actionsCount is copied so the install reports how many actions were
                            // created so far.
                            AttributionData prevInfo = loadAppActions();
                            this.installInfo.actionsCount = prevInfo.actionsCount;
                            getApiService().registerInstall(this.installInfo).enqueue(new InstallCallback(this, context, this));
                        }
                        registerConversion(context);
                        // The actions are reloaded after the install request is queued; any
                        // actions saved before install info was ready are sent now.
                        AdSessionPayload appActions = this.loadAppActions();
                        if (appActions.actions.size() > 0) {
                            Log.d("TR@CK_Attribution", "Trying to send app actions accumulated before install info was ready");
                            sendPendingAppActions(context, appActions);
                        }
                    } else {
                        this.prefs.edit().putBoolean("InstallRegistered", true).apply();
                    }
                } else if (this.installInfo == null) {
                    Log.d("TR@CK_Attribution", "Empty install info, connecting to GP...");
                    // The client is created once; each call without install info starts a new
                    // connection, and its listener continues the flow.
                    if (referrerClient == null) {
                        referrerClient = InstallReferrerClient.newBuilder(context).build();
                    }
                    referrerClient.startConnection(new ReferrerStateListener(this, this, context));
                }
            }
        }
    }

    /**
     * Reports to the app-level referrer listener, if one is set. On success it passes the stored
     * raw referrer and the key/value map that parseReferrer saved under ParsedParams; on failure
     * it logs and flushes an analytics event, then passes the warning code.
     */
    public final void notifyReferrerListener(int warningCode, Context context, boolean succeed) {
        if (SmartManager.installReferrerListener == null) {
            Log.d("TR@CK_Attribution", "InstallReferrerListener is empty during notification call");
            return;
        }
        if (succeed) {
            Hashtable<String, String> params = new Hashtable<>();
            String paramJson = prefs.getString("ParsedParams", null);
            if (paramJson != null) {
                // With no saved map the listener gets an empty table, not null.
                params = (new Gson()).fromJson(paramJson, new HashtableTypeToken().getType());
            }
            SmartManager.installReferrerListener.onReferrerReady(prefs.getString("referrer", null), params);
        } else {
            AnalyticsLogger.logEventWithParam(context, "InstallRefFailed", "error", warningCode);
            AnalyticsLogger.flush();
            SmartManager.installReferrerListener.onReferrerFailed(warningCode);
        }
    }

    /**
     * Posts a conversion once, and only after the ConversionActionTriggered preference is true. A
     * missing tid (unless trackWithoutTid is on) or a null clickId marks the conversion registered
     * without sending. If installInfo is still null nothing is marked, so a later call tries
     * again.
     */
    public final void registerConversion(Context context) {
        synchronized (this) {
            if (prefs.getBoolean("ConversionRegistered", false)) {
                Log.d("TR@CK_Attribution", "Conversion is already registered or permanent skip enabled");
                return;
            }
            if (prefs.getBoolean("ConversionActionTriggered", false)) {
                this.loadInstallInfo2(false);
                if (this.installInfo != null) {
                    if (SmartManager.trackWithoutTid || this.installInfo.hasTid()) {
                        if (this.installInfo.clickId != null) {
                            synchronized (this) {
                                AttributionData prevInfo = loadAppActions();
                                this.installInfo.actionsCount = prevInfo.actionsCount;
                                getApiService().registerConversion(this.installInfo).enqueue(new ConversionCallback(this, context, this));
                            }
                            // Returning here leaves ConversionRegistered unset, so marking it
                            // after the request is left to ConversionCallback.
                            return;
                        }
                    }
                    this.prefs.edit().putBoolean("ConversionRegistered", true).apply();
                }
            }
        }
    }

    /**
     * The flag is committed synchronously before the deeplink listeners are notified, so they see
     * the saved value.
     */
    public final synchronized void setSingularDeeplinkCaught() {
        singularDeeplinkCaught = true;
        Log.d("TR@CK_Attribution", "[@PAND] saving singularDeeplinkWasCaught to true");
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("SingularDeeplink", true);
        ed.commit();
        DeeplinkTracker.notifyDeeplinkListeners();
    }

    /**
     * A null override is ignored; otherwise it is saved for loadAdParams and applied to the static
     * field at once.
     */
    public final synchronized void setInterOverride(String interOverride) {
        if (interOverride != null) {
            Log.d("TR@CK_Attribution", "setInterOverride: " + interOverride);
            prefs.edit().putString("AdParamsInterOverride", interOverride).apply();
            AdParams.interstitialOverride = interOverride;
        }
    }

    /**
     * Rebuilds installInfo from the local info plus the referrer query string and saves it with
     * the parsed key/value map. Afterward it re-enters registerInstall and reports attribution and
     * ad settings. Any exception while parsing or saving is logged and ends the method early, so
     * neither registration nor reporting happens then.
     */
    public final synchronized void parseReferrer(Context context, String referrer, DateTime now, long clickDate, long installDate) {
        AnalyticsLogger.logEvent(context, "InstallRefReceived");
        AnalyticsLogger.flush();
        try {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("referrer", referrer);
            loadLocalInstallInfo(context);
            // Any earlier installInfo is replaced; copying the local info keeps the same installId
            // and device fields.
            installInfo = new AttributionData();
            installInfo.copyFrom(localInstallInfo);
            installInfo.installReferrer = referrer;
            installInfo.installBeginTimeSeconds = installDate;
            installInfo.referrerClickTimeSeconds = clickDate;
            // Both timestamps are formatted in UTC from the same instant, so the date always
            // matches the time's date part.
            installInfo.installDate = now.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd");
            installInfo.installTime = now.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss");
            Hashtable<String, String> params = new Hashtable<>();
            if (referrer != null && referrer.length() > 0) {
                // Example: "tid=abc&clickid=x=y&foo" sets tid to "abc" and clickid to "x=y" (the
                // split limit of 2 keeps later '=' signs), and skips "foo" because it has no '='.
                for (String pair : referrer.split("&")) {
                    if (!pair.isEmpty() && pair.contains("=")) {
                        String[] parts = pair.split("=", 2);
                        String key = parts[0];
                        String value = parts[1];
                        switch (key) {
                            // The value is URL-safe base64 of encrypted JSON. A decrypt failure
                            // throws to the outer catch and stops the whole parse.
                            case "ad_params": {
                                Log.d("TR@CK_Attribution", "Raw ad params " + value);
                                value = toStandardBase64(value);
                                Log.d("TR@CK_Attribution", "Urldecoded ad params " + value);
                                Decryptor crypter = new Decryptor("REPLACE_WITH_KEY");
                                String adParamsJson = crypter.decrypt(value);
                                Log.d("TR@CK_Attribution", "Read ad params " + adParamsJson);
                                Gson gson = new Gson();
                                try {
                                    // If parsing throws, adParams keeps whatever value it held
                                    // before this call.
                                    adParams = gson.fromJson(adParamsJson, AdParams.class);
                                } catch (JsonSyntaxException e) {
                                    Log.d("TR@CK_Attribution", "Ad params parse exception: " + e.getMessage());
                                }
                                if (adParams != null) {
                                    ed.putString("AdParams", adParamsJson);
                                }
                                break;
                            }
                            case "tid":
                                installInfo.tid = value;
                                break;
                            case "currency":
                                installInfo.currency = value;
                                break;
                            case "payout":
                                installInfo.payout = value;
                                break;
                            case "country":
                                installInfo.country = value;
                                break;
                            case "city":
                                installInfo.city = value;
                                break;
                            case "network":
                                installInfo.network = value;
                                break;
                            case "source":
                                installInfo.source = value;
                                break;
                            case "sub":
                                installInfo.sub = value;
                                break;
                            case "clickid":
                                installInfo.clickId = value;
                                break;
                            case "externalid":
                                installInfo.externalId = value;
                                break;
                            case "user":
                                installInfo.user = value;
                                break;
                            case "affiliate_user":
                                installInfo.affiliateUser = value;
                                break;
                            case "campaignid":
                                installInfo.campaignId = value;
                                break;
                            case "landerid":
                                installInfo.landerId = value;
                                break;
                            case "offerid":
                                installInfo.offerId = value;
                                break;
                            case "campaign_path":
                                installInfo.campaignPath = value;
                                break;
                            case "singular_click_id":
                                installInfo.singularClickId = value;
                                break;
                            case "isp":
                                installInfo.isp = value;
                                break;
                            case "browser":
                                installInfo.browser = value;
                                break;
                            case "browserversion":
                                installInfo.browserVersion = value;
                                break;
                            case "os":
                                installInfo.os = value;
                                break;
                            case "osversion":
                                installInfo.osVersion = value;
                                break;
                            case "language":
                                installInfo.languageClick = value;
                                break;
                            case "device":
                                installInfo.deviceType = value;
                                break;
                            case "brand":
                                installInfo.deviceBrandClick = value;
                                break;
                            case "model":
                                installInfo.deviceModelClick = value;
                                break;
                            case "size":
                                installInfo.screenResolution = value;
                                break;
                            case "diagonal":
                                installInfo.screenDiagonal = value;
                                break;
                            case "token1":
                                installInfo.token1 = value;
                                break;
                            case "token2":
                                installInfo.token2 = value;
                                break;
                            case "token3":
                                installInfo.token3 = value;
                                break;
                            case "token4":
                                installInfo.token4 = value;
                                break;
                            case "token5":
                                installInfo.token5 = value;
                                break;
                            case "token6":
                                installInfo.token6 = value;
                                break;
                            case "token7":
                                installInfo.token7 = value;
                                break;
                            case "token8":
                                installInfo.token8 = value;
                                break;
                            case "token9":
                                installInfo.token9 = value;
                                break;
                            case "token10":
                                installInfo.token10 = value;
                                break;
                            case "token11":
                                installInfo.token11 = value;
                                break;
                            case "token12":
                                installInfo.token12 = value;
                                break;
                            case "token13":
                                installInfo.token13 = value;
                                break;
                            case "token14":
                                installInfo.token14 = value;
                                break;
                            case "token15":
                                installInfo.token15 = value;
                                break;
                            case "utm_source":
                                installInfo.utmSource = value;
                                break;
                            case "utm_medium":
                                installInfo.utmMedium = value;
                                break;
                            case "utm_campaign":
                                installInfo.utmCampaign = value;
                                break;
                            case "utm_term":
                                installInfo.utmTerm = value;
                                break;
                            case "utm_content":
                                installInfo.utmContent = value;
                                break;
                            case "conversion_action":
                                installInfo.conversionAction = value;
                                break;
                        }
                        // Unknown keys are not in the switch but still go into the map; only
                        // ad_params is left out of it.
                        if (!key.equals("ad_params")) {
                            Log.d("TR@CK_Attribution", "Parsed  " + key + " = " + value);
                            params.put(key, value);
                        }
                    }
                }
            }
            // The advertising id is taken from the cached loader state; if it is not filled here,
            // updateInstallInfoIds fills it later.
            AdvertisingIdInfo adInfo = AdvertisingIdLoader.getCachedInfoCopy();
            if (adInfo.limitAdTracking) {
                installInfo.gaid = adInfo.id;
                installInfo.gaidFilled = true;
            }
            ed.putString("InstallInfo", (new Gson()).toJson(installInfo));
            ed.putString("ParsedParams", (new Gson()).toJson(params));
            // The data is committed before registerInstall runs, so a restart after this point
            // finds InstallInfo saved.
            ed.commit();
        } catch (Exception ex) {
            AnalyticsLogger.logError(context, "InstallRefParseError", "error", ex.getMessage(), "stackTrace", Arrays.toString(ex.getStackTrace()));
            return;
        }
        // Logging hasTid here, after a successful parse, shows whether the install will be sent
        // when trackWithoutTid is off.
        AnalyticsLogger.logEventWithParam(context, "InstallRefParsed", "hasTid", installInfo.hasTid());
        this.registerInstall(context);
        AnalyticsReporter.reportAttribution(context, installInfo);
        // Falls back to stored or default params when the referrer had no ad_params entry.
        AnalyticsReporter.reportAdSettings(context, adParams != null ? adParams : loadAdParams());
        AnalyticsLogger.flush();
        CountryResolver.notifyInitialized();
    }

    /**
     * Fills the advertising id into stored install info that lacks it, saves the info, and retries
     * registerInstall. Install info that already has the id is left alone, so repeated calls do
     * nothing.
     */
    public final synchronized void updateInstallInfoIds(Context context) {
        AdvertisingIdInfo adInfo = AdvertisingIdLoader.getCachedInfoCopy();
        if (adInfo.limitAdTracking) {
            loadInstallInfo2(false);
            if (this.installInfo != null && !this.installInfo.gaidFilled) {
                SharedPreferences.Editor ed = prefs.edit();
                installInfo.gaid = adInfo.id;
                installInfo.gaidFilled = true;
                ed.putString("InstallInfo", (new Gson()).toJson(installInfo));
                ed.commit();
                registerInstall(context);
            }
        }
    }

    // Converts URL-safe base64 to the standard alphabet and restores the '=' padding
    public static String toStandardBase64(String input) {
        // Example: "ab-_cd" (6 chars) becomes "ab+/cd"; added = 3 - (6+3)%4 = 2, so "==" is
        // appended, giving 8 chars.
        input = input.replace('-', '+').replace('_', '/');
        int added = 3 - (input.length() + 3) % 4;
        if (added > 0) {
            // Formatting 0 with width `added` gives that many zeros, which are then turned into
            // '=' signs.
            String zeros = String.format("%0" + added + "d", 0);
            input += zeros.replace("0", "=");
        }
        return input;
    }

    // App actions handling

    public final void sendPendingAppActions(Context context, AdSessionPayload batch) {
        synchronized (this) {
            if (sendInProgress) {
                Log.d("TR@CK_Attribution", "Tried to send pending app actions (" + batch.actions.size() + ") but sending is already active");
                return;
            }
            sendInProgress = true;
            requestCount++;
            Log.d("TR@CK_Attribution", "Send pending app actions. Request #" + requestCount + " (" + batch.actions.size() + ")");
            batch.populateVersions(context);
            final AttributionManager manager = this;
            // The anonymous callback holds the last batch sent, so that on success only those
            // actions are removed from the queue.
            getApiService().sendActions(batch).enqueue(new RetryCallback<ResponseBody>(context, "sendAppActions") {
                public AdSessionPayload sentBatch;

                {
                    sentBatch = batch;
                }

                @Override
                public void retry() {
                    synchronized (manager) {
                        sentBatch = getAppActions(manager);
                        sentBatch.populateVersions(context);
                        log("Retry send pending app actions (" + sentBatch.actions.size() + ")");
                        apiServiceOf(manager).sendActions(sentBatch).enqueue(this);
                    }
                }

                @Override
                public void giveUp(String message) {
                    log("App actions registration failed: " + message);
                    clearSendInProgress(manager);
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> rawResponse) {
                    synchronized (manager) {
                        ResponseBody responseBody = rawResponse.body();
                        if (responseBody == null) {
                            Log.d("TR@CK_Attribution", "App actions registration error - no response");
                            handleFailure(call, "App actions registration error - no response");
                            return;
                        }
                        String responseString = null;
                        AdSessionPayload appActions;
                        try {
                            responseString = responseBody.string();
                            ErrorResponse resp = (new Gson()).fromJson(responseString, ErrorResponse.class);
                            if (resp == null) {
                                String message = "App actions registration invalid response: " + responseString;
                                Log.d("TR@CK_Attribution", message);
                                handleFailure(call, message);
                                return;
                            }
                            if (resp.code != 0) {
                                String message = "App actions registration error #" + resp.code + ": " + resp.message;
                                Log.d("TR@CK_Attribution", message);
                                handleFailure(call, message);
                                return;
                            }
                            log("App actions registration done (" + sentBatch.actions.size() + ")");
                            appActions = getAppActions(manager);
                            // Iterating backward keeps indexes valid while removing. Equal actions
                            // added again after the send would also be removed.
                            for (int i = appActions.actions.size() - 1; i >= 0; i--) {
                                if (sentBatch.actions.contains(appActions.actions.get(i))) {
                                    appActions.actions.remove(i);
                                }
                            }
                            saveAppActions(manager, appActions);
                        } catch (Exception ex) {
                            String message = "Error during app actions response processing: " + ex.getMessage() +
                                    ", response: " + (responseString != null ? responseString : "<empty>");
                            Log.d("TR@CK_Attribution", message);
                            handleFailure(call, message);
                            return;
                        }
                        clearSendInProgress(manager);
                        // After the flag is cleared, any actions left or added meanwhile start a
                        // new send. The chain repeats until the queue is empty or a request fails.
                        if (appActions.actions.size() > 0) {
                            log("Send pending app actions recursively (" + appActions.actions.size() + ")");
                            sendAppActionsStatic(manager, context, appActions);
                        }
                    }
                }
            });
        }
    }

    /**
     * These static helpers give the anonymous callback and addAppAction access to the manager's
     * fields and methods.
     */
    public static void clearSendInProgress(AttributionManager manager) {
        manager.sendInProgress = false;
    }

    public static AttributionApi apiServiceOf(AttributionManager manager) {
        return manager.getApiService();
    }

    /**
     * Commits the queue synchronously, so the next loadAppActions sees it at once.
     */
    public static void saveAppActions(AttributionManager manager, AdSessionPayload appActions) {
        synchronized (manager) {
            SharedPreferences.Editor ed = manager.prefs.edit();
            String json = (new Gson()).toJson(appActions);
            Log.d("TR@CK_Attribution", "Saving actions " + json);
            ed.putString("AppActions", json);
            ed.commit();
        }
    }

    public static void sendAppActionsStatic(AttributionManager manager, Context context, AdSessionPayload batch) {
        manager.sendPendingAppActions(context, batch);
    }

    public static AdSessionPayload getAppActions(AttributionManager manager) {
        return manager.loadAppActions();
    }

    @NonNull
    public final synchronized AdSessionPayload loadAppActions() {
        AdSessionPayload appActions = null;
        String data = prefs.getString("AppActions", null);
        if (data != null && !data.isEmpty()) {
            try {
                appActions = (new Gson()).fromJson(data, AdSessionPayload.class);
            } catch (Exception ignored) { }
        }
        if (appActions == null) {
            appActions = new AdSessionPayload();
        }
        // Install info fields are copied over the payload each time. Passing true makes sure the
        // argument is never null, and the call may also load installInfo into memory.
        appActions.copyFrom(this.loadInstallInfo2(true));
        return appActions;
    }

    public static AttributionData getLocalInstallInfo(AttributionManager manager) {
        return manager.localInstallInfo;
    }

    public static AttributionData getInstallInfo(AttributionManager manager) {
        return manager.installInfo;
    }

    public static SharedPreferences getPrefs(AttributionManager manager) {
        return manager.prefs;
    }

    public static InstallReferrerClient referrerClientOf(AttributionManager manager) {
        return manager.referrerClient;
    }

    public static void requireInstance(AttributionManager manager) {
        // Throws NullPointerException for a null manager
        manager.getClass();
    }

    /**
     * Fills device, OS, locale, app and time data into the given info. Each call gets a new random
     * installId. If reading ANDROID_ID fails, the failure is logged and androidId is left as it
     * was.
     */
    public static void fillInstallInfo(Context context, AttributionData info) {
        String androidId;
        // IDs
        info.installId = UUID.randomUUID().toString();
        info.testDevice = SmartManager.debugEnabled;
        try {
            androidId = Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            info.androidId = androidId;
        } catch (Exception ex) {
            AnalyticsLogger.logError(context, "AndroidIdGetError", "error", ex.getMessage(), "stackTrace", Arrays.toString(ex.getStackTrace()));
        }
        // Android info
        info.apiLevel = Build.VERSION.SDK_INT;
        info.osRelease = Build.VERSION.RELEASE;
        info.osIncremental = Build.VERSION.INCREMENTAL;
        info.osBuildNumber = Build.DISPLAY;
        info.securityPatch = Build.VERSION.SECURITY_PATCH;
        // Device info
        info.deviceBrand = Build.BRAND;
        info.deviceModel = Build.MODEL;
        // Locale info
        info.language = LocaleList.getDefault().get(0).getLanguage();
        info.languageIso3 = LocaleList.getDefault().get(0).getISO3Language();
        // App info
        info.packageName = context.getPackageName();
        info.appVersion = AppVersionManager.Companion.getInstance(context).getAppVersionCode();
        info.smartVersion = 109L;
        info.tzRawOffset = TimeZone.getDefault().getRawOffset();
        DateTime now = DateTime.now();
        // Install date and time are in UTC from one instant, like the referrer-based fields in
        // parseReferrer.
        info.clientInstallDate = now.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd");
        info.clientInstallTime = now.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss");
        AdvertisingIdInfo adInfo = AdvertisingIdLoader.getCachedInfoCopy();
        if (adInfo.limitAdTracking) {
            info.gaid = adInfo.id;
            info.gaidFilled = true;
        }
    }

    /**
     * Adds one ad action to the saved queue and sends the queue if install info allows it. The
     * action is saved before any send attempt, so it is kept when install info is missing or a
     * send is already running.
     */
    public static void addAppAction(Context context, String action, double value, double costs, String currency, long ecpm, String cpmType, String placement, String inter, String ttl) {
        AttributionManager m = AttributionManager.getInstance(context);
        synchronized (m) {
            m.loadInstallInfo2(false);
            AdSessionPayload appActions = AttributionManager.getAppActions(m);
            Log.d("TR@CK_Attribution", "Creating action no." + appActions.actionsCount);
            appActions.actions.add(new AdActionEvent(
                    DateTime.now().withZone(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss"),
                    action,
                    value,
                    costs,
                    currency,
                    ecpm,
                    cpmType,
                    appActions.actionsCount++,
                    placement,
                    inter,
                    ttl));
            AttributionManager.saveAppActions(m, appActions);
            // Without loaded install info, or without a tid while trackWithoutTid is off, the
            // action waits until registerInstall sends the queue.
            if (m.installInfo != null && (SmartManager.trackWithoutTid || m.installInfo.hasTid())) {
                Log.d("TR@CK_Attribution", "Trying to send app actions");
                AttributionManager.sendAppActionsStatic(m, context, appActions);
            } else {
                Log.d("TR@CK_Attribution", "Install info is not loaded yet - skip app action send");
            }
        }
    }

    /**
     * Passes 0 for both the referrer click time and the install-begin time.
     */
    public static void handleReferrer(Context context, String referrerUrl, DateTime installDate) {
        AttributionManager m = AttributionManager.getInstance(context);
        m.parseReferrer(context, referrerUrl, installDate, 0, 0);
    }

    public static void notifyReferrerFailed(AttributionManager m, Context context, int responseCode) {
        m.notifyReferrerListener(responseCode, context, false);
    }

    /**
     * clickDate becomes referrerClickTimeSeconds and serverClickDate becomes
     * installBeginTimeSeconds.
     */
    public static void processReferrer(AttributionManager m, Context context, String referrerUrl, DateTime installDate, long clickDate, long serverClickDate) {
        m.parseReferrer(context, referrerUrl, installDate, clickDate, serverClickDate);
    }

    // API Service

    public final AttributionApi getApiService() {
        // The base URL is chosen once: the main URL if installInfo with a tid is in memory,
        // otherwise the fallback URL. A service built before the tid arrives keeps the fallback.
        if (apiService == null) {
            // Lenient Gson lets the converter accept server JSON that strict parsing would reject.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(ContextHolder.getContext().getString(installInfo != null && installInfo.hasTid() ? R.string.attribution_main_url : R.string.attribution_fallback_url))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            apiService = adapter.create(AttributionApi.class);
        }
        return apiService;
    }
}
