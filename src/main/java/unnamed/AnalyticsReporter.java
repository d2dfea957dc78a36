/*
 * Sends three kinds of analytics reports. reportAttribution flattens an AttributionData into one
 * event map and logs it as "Attribution": fixed install and version keys go in first, then the
 * core, device, UTM and token fields. reportAdSettings joins each ad-unit id list, replaces it
 * with an MD5 hex digest and logs "AdSettingsApplied". setUserProperties writes the cached
 * advertising id and attribution fields to Firebase and AppMetrica user profiles. The first two
 * turn any exception into an error event, while the third guards each SDK write in its own try
 * block.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.profile.Attribute;
import io.appmetrica.analytics.profile.UserProfile;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;

import app.tracking.AdParams;
import app.tracking.AnalyticsLogger;
import org.fentavik.rest.attribution.AttributionManager;
import org.fentavik.version.AppVersionManager;

public final class AnalyticsReporter extends AnalyticsLogger {
    public static void reportAttribution(final Context context, final AttributionData data) {
        try {
            // The version code is read as a long and turned into its decimal string before the
            // anonymous map below captures it.
            final String versionCode = Long.valueOf(AppVersionManager.Companion.getInstance(context).getAppVersionCode()).toString();
            // Double-brace initialisation makes an anonymous HashMap subclass whose initialiser
            // runs these puts at construction. It can read versionCode and data because both are
            // final.
            HashMap<String, Object> hashMap = new HashMap<String, Object>() {
                {
                    put("install_date_UTC", data.installDate);
                    put("install_time_UTC", data.installTime);
                    put("install_version", data.appVersion);
                    put("version", versionCode);
                    put("smart_ver", 109L);
                }
            };

            // getCurrency gives "USD" when the stored currency is null or empty, so this key is
            // never empty.
            hashMap.put("currency", data.getCurrency());
            hashMap.put("payout", data.payout);
            hashMap.put("conversionAction", data.conversionAction);
            hashMap.put("singularClickId", data.singularClickId);
            // addCoreParams and addDeviceParams write into the map they are given and return that
            // same map. The chain therefore fills hashMap in place, and params is the same object.
            HashMap<String, Object> params = data.addDeviceParams(data.addCoreParams(hashMap));
            // UTM values are URL-decoded only here, for example "spring%20sale" becomes "spring
            // sale". Null or empty values pass through unchanged.
            params.put("utm_source", AttributionData.decodeUrl(data.utmSource));
            params.put("utm_medium", AttributionData.decodeUrl(data.utmMedium));
            params.put("utm_campaign", AttributionData.decodeUrl(data.utmCampaign));
            params.put("utm_term", AttributionData.decodeUrl(data.utmTerm));
            params.put("utm_content", AttributionData.decodeUrl(data.utmContent));
            // The 15 token keys are added last, and null tokens are still present as keys with
            // null values.
            AnalyticsLogger.logEvent(context, "Attribution", data.addTokenParams(params));
        } catch (Exception e) {
            // Any exception, including a NullPointerException from null data, becomes an
            // "AttributionLogError" event carrying the message and the stack trace as text.
            // Nothing is rethrown.
            AnalyticsLogger.logEventPairs(context, "AttributionLogError", "error", e.getMessage(), "stackTrace", Arrays.toString(e.getStackTrace()));
        }
    }

    public static void reportAdSettings(Context context, AdParams adConfig) {
        // This holds the caught exception so the error event can be logged after the try block.
        // That line is reached only when the return at the end of the try is skipped.
        Throwable error;
        try {
            // TextUtils.join gives "" for an empty list and "a,b" for ids a and b. A null list
            // throws here and lands in the outer catch.
            String interstitialIds = TextUtils.join(",", adConfig.getInterstitialIds(context));
            String rewardedIds = TextUtils.join(",", adConfig.getRewardedIds(context));
            String bannerIds = TextUtils.join(",", adConfig.getBannerIds(context));
            String bigBannerIds = TextUtils.join(",", adConfig.getBannerBigIds(context));
            String nativeIds = TextUtils.join(",", adConfig.getNativeIds(context));
            Log.d("TR@CK_Events", "Parsed interstitials " + interstitialIds);
            Log.d("TR@CK_Events", "Parsed rewardeds " + rewardedIds);
            Log.d("TR@CK_Events", "Parsed banners " + bannerIds);
            Log.d("TR@CK_Events", "Parsed big banners " + bigBannerIds);
            Log.d("TR@CK_Events", "Parsed native ads " + nativeIds);
            // each id list is reported as its MD5 hex digest
            if (interstitialIds != null) {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(interstitialIds.getBytes());
                    interstitialIds = HexEncoder.toHex(md5.digest());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                interstitialIds = "default";
            }
            if (rewardedIds != null) {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(rewardedIds.getBytes());
                    rewardedIds = HexEncoder.toHex(md5.digest());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                rewardedIds = "default";
            }
            if (bannerIds != null) {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(bannerIds.getBytes());
                    bannerIds = HexEncoder.toHex(md5.digest());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                bannerIds = "default";
            }
            if (bigBannerIds != null) {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(bigBannerIds.getBytes());
                    bigBannerIds = HexEncoder.toHex(md5.digest());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                bigBannerIds = "default";
            }
            if (nativeIds != null) {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(nativeIds.getBytes());
                    nativeIds = HexEncoder.toHex(md5.digest());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                nativeIds = "default";
            }
            // Final copies are needed because the anonymous map below can capture only effectively
            // final locals, and the five strings above were reassigned.
            final String intr = interstitialIds;
            final String rewa = rewardedIds;
            final String bsma = bannerIds;
            final String bmed = bigBannerIds;
            final String nati = nativeIds;
            // The keys are the same four-letter codes that AdTypeMapper reads. The values are
            // digests, not the raw ids.
            AnalyticsLogger.logEvent(context, "AdSettingsApplied", new HashMap<String, Object>() {
                {
                    put("INTR", intr);
                    put("REWA", rewa);
                    put("BSMA", bsma);
                    put("BMED", bmed);
                    put("NATI", nati);
                }
            });
            // This debug line prints only the interstitial and the two banner digests.
            Log.d("TR@CK_Events", "AdSettingsApplied intr=" + interstitialIds + ", bsma=" + bannerIds + ", bmed=" + bigBannerIds);
            return;
        } catch (Exception e) {
            error = e;
        }
        // This runs only after an exception in the try above. The message may be null.
        AnalyticsLogger.logEventPairs(context, "AdSettingsApplyError", "error", error.getMessage(), "stackTrace", Arrays.toString(error.getStackTrace()));
    }

    public static void setUserProperties(Context context) {
        // Only a cached copy of the advertising id info is read here, so nothing is loaded at this
        // point.
        AdvertisingIdInfo adIdInfo = AdvertisingIdLoader.getCachedInfoCopy();
        StringBuilder builder;
        // Writing goes ahead only when limitAdTracking is true and the id is non-null and
        // non-empty. Every other case falls through to the skip log at the end.
        if (adIdInfo.limitAdTracking) {
            String adId = adIdInfo.id;
            if (adId != null) {
                if (adId.length() != 0) {
                    AttributionManager manager = AttributionManager.getInstance(context);
                    AdParams adConfig = manager.loadAdParams();
                    AttributionData data = manager.loadInstallInfo2(true);
                    // When hasMultipleInterstitials is false, the method returns here without
                    // writing to either SDK and without the skip log.
                    if (!adConfig.hasMultipleInterstitials(context)) {
                        Log.d("TR@CK_Events", "Abort setting user properties - revenue tracking unavailable");
                        return;
                    }

                    builder = StringBuilders.startBuilder("setting user properties, Ad ID ");
                    builder.append(adIdInfo.id);
                    Log.d("TR@CK_Events", builder.toString());

                    try {
                        // Firebase and AppMetrica are written in separate try blocks, so a failure
                        // in one still lets the other run.
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                        analytics.setUserId(adIdInfo.id);
                        // Country falls back to "YY" and network and source fall back to
                        // "Default", but sub has no fallback and may be null.
                        analytics.setUserProperty("currency", data.getCurrency());
                        analytics.setUserProperty("country", data.getCountry());
                        analytics.setUserProperty("network", data.getNetwork());
                        analytics.setUserProperty("source", data.getSource());
                        analytics.setUserProperty("sub", data.getSub());
                    } catch (Exception e) {
                        StringBuilder message = StringBuilders.startBuilder("Error write user properties to Firebase: ");
                        message.append(e.getMessage());
                        Log.d("TR@CK_Events", message.toString());
                    }

                    try {
                        // The profile id is set before the report so the five attributes, the same
                        // ones sent to Firebase, attach to this id.
                        AppMetrica.setUserProfileID(adIdInfo.id);
                        AppMetrica.reportUserProfile(
                            UserProfile.newBuilder()
                                .apply(Attribute.customString("currency").withValue(data.getCurrency()))
                                .apply(Attribute.customString("country").withValue(data.getCountry()))
                                .apply(Attribute.customString("network").withValue(data.getNetwork()))
                                .apply(Attribute.customString("source").withValue(data.getSource()))
                                .apply(Attribute.customString("sub").withValue(data.getSub()))
                                .build()
                        );
                    } catch (Exception e) {
                        StringBuilder message = StringBuilders.startBuilder("Error write user properties to Yandex: ");
                        message.append(e.getMessage());
                        Log.d("TR@CK_Events", message.toString());
                    }

                    // This return keeps the success path from reaching the skip log below.
                    return;
                }
            }
        }

        // This builds a log line such as "Skip setting user properties, Ad ID loaded false =
        // <null>", with "<null>" standing in for a missing id.
        builder = StringBuilders.startBuilder("Skip setting user properties, Ad ID loaded ");
        builder.append(adIdInfo.limitAdTracking);
        builder.append(" = ");
        String adId = adIdInfo.id;
        if (adId == null) {
            adId = "<null>";
        }

        builder.append(adId);
        Log.d("TR@CK_Events", builder.toString());
    }
}
