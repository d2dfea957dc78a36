/*
 * Turns ad revenue signals into analytics events from three sources: MAX paid callbacks, AdMob
 * paid callbacks, and estimated opens priced from a slot RPM. Each entry point first builds one
 * shared parameter map in buildEventParams from attribution data, app version, per-ad-type
 * counters and ad configuration. It then logs events and may forward the revenue to Singular,
 * AttributionManager, AppMetrica and Firebase through reportRevenueToSdks, and ends with a flush.
 * SmartManager.paidEventsEnabled splits the work: the two paid-callback methods send PaidAction
 * only when it is true, while reportAdOpened sends it only when it is false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AppMetrica;

import java.util.Currency;
import java.util.HashMap;

import mediation.MediationPlatform;
import org.fentavik.SmartManager;
import org.fentavik.config.AdConfig;
import org.fentavik.rest.attribution.AttributionManager;
import org.fentavik.version.AppVersionManager;
import app.tracking.AnalyticsLogger;

public final class AdRevenueTracker extends AnalyticsLogger {
    /**
     * Returns a fresh map per call. Callers add keys to it afterwards, and a later put replaces an
     * earlier value under the same key.
     */
    public static AdEventParams buildEventParams(Context ctx, AttributionData install, String adType, String source, String country, String network, String campaign, double revenue) {
        long appVersionCode = AppVersionManager.Companion.getInstance(ctx).getAppVersionCode();

        // The version code is passed as a decimal string, so 1234 becomes "1234".
        AdEventParams params = new AdEventParams(install, Long.valueOf(appVersionCode).toString(), adType, source, country, network, campaign, revenue);

        params.put("currency", install.getCurrency());
        params.put("payout", install.payout);
        params.put("conversionAction", install.conversionAction);


        install.addCoreParams(params);

        params.put("singularClickId", install.singularClickId);

        // Each UTM value goes through decodeUrl before it is stored.
        params.put("utm_source", AttributionData.decodeUrl(install.utmSource));
        params.put("utm_medium", AttributionData.decodeUrl(install.utmMedium));
        params.put("utm_campaign", AttributionData.decodeUrl(install.utmCampaign));
        params.put("utm_term", AttributionData.decodeUrl(install.utmTerm));
        params.put("utm_content", AttributionData.decodeUrl(install.utmContent));

        install.addTokenParams(params);

        // The counters come from a private SharedPreferences file named after the ad type, such as
        // "INTR". Missing keys read as 0, and this method only reads them.
        SharedPreferences prefs = ctx.getSharedPreferences(adType, Context.MODE_PRIVATE);
        int showTries = prefs.getInt("showTries", 0);
        int impressions = prefs.getInt("impressions", 0);

        params.put("try_no", showTries);
        params.put("impression_no", impressions);

        // AD CONFIGURATION
        AdConfig cfg = AdConfig.Companion.getInstance(ctx);
        // The load timeout is looked up for this ad type.
        params.put("timeout_ms", cfg.getLoadTimeoutMs(adType));
        params.put("attribution_country", cfg.getAttributionCountry());
        params.put("ad_config_name", cfg.getAdConfigName());
        params.put("mediation_platform", cfg.getMediationPlatform());

        // The max_country key is present only under MAX mediation; for any other platform it is
        // absent, not null.
        if (cfg.getMediationPlatform() == MediationPlatform.MAX)
            params.put("max_country", cfg.getMaxCountry());

        // CMP
        params.put("cmp_is_used", SmartManager.isRestricted());

        return params;
    }

    public static void reportMaxAdRevenue(Context ctx,
                                           MaxAd maxAd,
                                           String adType,
                                           String adCountry,
                                           String adSource,
                                           String adCampaign) {

        AttributionManager mgr = AttributionManager.getInstance(ctx);
        AttributionData install = mgr.loadInstallInfo2(true);
        // Negative revenue is clamped to 0 so RPM and all reports stay non-negative.
        double revenue = maxAd.getRevenue();
        if (revenue < 0) revenue = 0;

        // RPM is revenue per thousand impressions; for example, 0.0025 USD gives an RPM of 2.5.
        double RPM = revenue * 1000;
        String adUnitId = maxAd.getAdUnitId();
        String format = maxAd.getFormat().getLabel();

        HashMap<String, Object> adParams = buildEventParams(ctx, install, adType, adUnitId, adCountry, adSource, adCampaign, revenue);

        if (SmartManager.paidEventsEnabled) {
            AnalyticsLogger.logEvent(ctx, "PaidAction", adParams);
            // MAX revenue is always reported to Singular in USD.
            Singular.customRevenue("PaidAction", "USD", revenue, adParams);
            // The MAX path passes the ad unit id and leaves networkCode null and unitCode 0,
            // unlike the AdMob path.
            AttributionManager.addAppAction(ctx, adType, RPM, revenue, null, 0, adUnitId,
                    adCountry, adSource, adCampaign);
        }

        // This overwrites the install currency set in buildEventParams. Because it happens after
        // PaidAction is logged, PaidAction carries the install currency and AdPaid carries USD.
        adParams.put("currency", "USD");
        adParams.put("precision", maxAd.getRevenuePrecision());
        adParams.put("ad_network", maxAd.getNetworkName());
        adParams.put("format", format);
        adParams.put("latency", maxAd.getRequestLatencyMillis());

        // AdPaid is logged whatever the paid-events flag is.
        AnalyticsLogger.logEvent(ctx, "AdPaid", adParams);

        if (SmartManager.paidEventsEnabled) {
            // send revenue to Yandex
            reportRevenueToSdks(ctx, adUnitId, adType, RPM, revenue, "USD", install.getCountry(),
                    install.getNetwork(), install.getSource(), install.getSub(),
                    maxAd.getNetworkName(), adCampaign);
        }

        // The flush runs after every event of this call has been queued.
        AnalyticsLogger.flush();
    }

    public static void reportAdMobRevenue(Context ctx,
                                          String adId,
                                          AdValue adValue,
                                          String adType,
                                          String adCountry,
                                          String adSource,
                                          String adCampaign) {
        // install info
        AttributionManager mgr = AttributionManager.getInstance(ctx);
        AttributionData install = mgr.loadInstallInfo2(true);

        // ad revenue
        double revenue = adValue.getValueMicros() / 1000000.0;
        // Dividing by 1000000.0 keeps the division in floating point. For example, 2500 micros
        // gives revenue 0.0025 and RPM 2.5.
        double RPM = revenue * 1000;

        HashMap<String, Object> adParams = buildEventParams(ctx, install, adType, adId, adCountry, adSource, adCampaign, revenue);

        if (SmartManager.paidEventsEnabled) {
            // When paid events are on, adId must look like "network/unit" with a numeric second
            // segment. Without a "/", parts[1] throws ArrayIndexOutOfBoundsException, and a
            // non-numeric segment throws NumberFormatException, both before any event is logged.
            // Any segments after the second are ignored.
            String[] parts = adId.split("/");
            String networkCode = parts[0];
            long unitCode = Long.parseLong(parts[1]);

            String currencyCode = adValue.getCurrencyCode();

            AnalyticsLogger.logEvent(ctx, "PaidAction", adParams);
            // Unlike the MAX path, Singular gets the currency code reported by the AdValue.
            Singular.customRevenue("PaidAction", currencyCode, revenue, adParams);
            // This path sends the parsed network and unit codes and passes null for the ad unit
            // id.
            AttributionManager.addAppAction(ctx, adType, RPM, revenue, networkCode, unitCode, null,
                    adCountry, adSource, adCampaign);
        }

        // The AdValue currency code and precision type replace or add to the map only after
        // PaidAction has been logged.
        adParams.put("currency", adValue.getCurrencyCode());
        adParams.put("precisionType", adValue.getPrecisionType());
        adParams.put("ad_network", "Google AdMob");

        AnalyticsLogger.logEvent(ctx, "AdPaid", adParams);

        if (SmartManager.paidEventsEnabled) {
            // send revenue to Yandex
            reportRevenueToSdks(ctx, adId, adType, RPM, revenue, adValue.getCurrencyCode(),
                    install.getCountry(), install.getNetwork(), install.getSource(), install.getSub(),
                    "AdMob", adCampaign);
        }

        AnalyticsLogger.flush();
    }

    /**
     * The creative and campaign parameters fill the AppMetrica payload keys "network" and
     * "source". The AppMetrica and Firebase steps each catch their own exceptions, so a failure in
     * one doesn't stop the other.
     */
    public static void reportRevenueToSdks(Context ctx, String adId, String adType, double RPM, double revenue, String currency, String country, String creative, String campaign, String sub, String mediationNetwork, String adCampaign) {
        // send revenue to Yandex AppMetrica
        try {
            HashMap<String, String> extras = new HashMap<>();
            // The RPM goes into the payload as its Double string, for example "2.5".
            extras.put("RPM", Double.toString(RPM));
            extras.put("country", country);
            extras.put("network", creative);
            extras.put("source", campaign);
            extras.put("sub", sub);

            // Currency.getInstance throws for a null or unknown code. The catch below then skips
            // the AppMetrica report, and the Firebase step still runs.
            AdRevenue rev = AdRevenue
                    .newBuilder(revenue, Currency.getInstance(currency))
                    .withAdNetwork(mediationNetwork)
                    .withAdUnitId(adId)
                    .withAdType(AdTypeMapper.toAdType(adType))
                    .withAdPlacementName(adCampaign)
                    .withPayload(extras)
                    .build();
            AppMetrica.reportAdRevenue(rev);
        } catch (Exception e) {
            Log.d("TR@CK_Events", "logYandexPurchase error: " + e.getMessage());
        }

        // send ad revenue event to Firebase
        if (SmartManager.debugEnabled) {
            // The whole Firebase step runs only when SmartManager.debugEnabled is true. A null
            // network name leaves forced false.
            boolean forced = false;
            // A name containing "Google" or "AdMob", such as "Google AdMob", marks the revenue as
            // forced.
            if (mediationNetwork != null && (mediationNetwork.contains("Google") || mediationNetwork.contains("AdMob")))
                forced = true;

            // Forced revenue reaches Firebase only when SmartManager.autoInitEnabled is true;
            // other revenue always does.
            if (SmartManager.autoInitEnabled || !forced) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("ad_platform", AdConfig.Companion.getInstance(ctx).getMediationPlatform().getPlatformName());
                    bundle.putString("ad_source", mediationNetwork);
                    bundle.putString("ad_format", adType);
                    bundle.putString("ad_unit_name", adId);
                    bundle.putDouble("value", revenue);
                    bundle.putString("currency", "USD");

                    FirebaseAnalytics f = FirebaseAnalytics.getInstance(ctx);

                    // The event is named ad_impression_mediation only for non-forced revenue while
                    // verboseDefault is false. Otherwise it is ad_impression; for example, "AdMob"
                    // always gets ad_impression.
                    if (!forced && !SmartManager.verboseDefault)
                        f.logEvent("ad_impression_mediation", bundle);
                    else
                        f.logEvent("ad_impression", bundle);

                } catch (Exception ex) {
                    Log.d("TR@CK_Events", "Error write user properties to Firebase: " + ex.getMessage());
                }
            }
        }
    }

    public static void reportAdOpenedAdMob(Context ctx,
                                           String adUnitId,
                                           String networkCode,
                                           long unitCode,
                                           double RPM,
                                           String adType,
                                           String adCountry,
                                           String adSource,
                                           String adCampaign,
                                           AttributionData install) {
        // Same as reportAdOpened, with the mediation platform fixed to "AdMob".
        reportAdOpened(ctx, adUnitId, networkCode, unitCode, RPM, adType, adCountry, adSource, adCampaign, install, "AdMob");
    }

    public static void reportAdOpened(Context ctx,
                                      String adUnitId,
                                      String networkCode,
                                      long unitCode,
                                      double RPM,
                                      String adType,
                                      String adCountry,
                                      String adSource,
                                      String adCampaign,
                                      AttributionData install,
                                      String mediationPlatform) {
        // An open is priced at one impression of the slot's RPM; for example, RPM 2.5 gives
        // revenue 0.0025.
        double revenue = RPM / 1000;

        HashMap<String, Object> adParams = buildEventParams(ctx, install, adType, adUnitId, adCountry, adSource, adCampaign, revenue);

        // This is the reverse of the paid-callback methods: PaidAction is sent here only while
        // paid events are disabled.
        if (!SmartManager.paidEventsEnabled) {
            String currencyCode = install.getCurrency();

            AnalyticsLogger.logEvent(ctx, "PaidAction", adParams);
            Singular.customRevenue("PaidAction", currencyCode, revenue, adParams);
            // Network and unit codes come from the caller, and the ad unit id passed on is null.
            AttributionManager.addAppAction(ctx, adType, RPM, revenue, networkCode, unitCode, null,
                    adCountry, adSource, adCampaign);
        }

        // RPM is added after PaidAction is logged, so only the AdOpened event carries it.
        adParams.put("RPM", RPM);
        // The event name ends with the install currency, for example "AdOpened_USD".
        AnalyticsLogger.logEvent(ctx, "AdOpened_" + install.getCurrency(), adParams);

        if (!SmartManager.paidEventsEnabled) {
            reportRevenueToSdks(ctx, adUnitId, adType, RPM, revenue, install.getCurrency(),
                    install.getCountry(), install.getNetwork(), install.getSource(),
                    install.sub, mediationPlatform, adCampaign);
        }

        AnalyticsLogger.flush();
    }
}
