/*
 * Holds one install's attribution record, whose @SerializedName keys set the JSON names Gson uses.
 * The getters replace null or empty values with fixed defaults. addCoreParams, addDeviceParams and
 * addTokenParams each put a fixed key set into the caller's map and return that same map, so calls
 * can chain. decodeUrl URL-decodes text values as they are put. copyFrom overwrites this record
 * field by field from another one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class AttributionData {
    /**
     * Returns null or empty input unchanged. A '+' decodes to a space. Input with a malformed '%'
     * escape is returned raw.
     */
    public static String decodeUrl(String value) {
        // For example, "summer%20sale+2" decodes to "summer sale 2". Checking null first matters
        // because URLDecoder.decode throws NullPointerException on null.
        if (value == null || value.length() == 0) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // UTF-8 is always supported, so this fallback is reached only by a malformed escape,
            // and returns the raw input.
            return value;
        }
    }

    @SerializedName("installId")
    public String installId;

    @SerializedName("testDevice")
    public boolean testDevice;

    @SerializedName("gaid")
    public String gaid;

    @SerializedName("gaidFilled")
    public boolean gaidFilled;

    @SerializedName("androidId")
    public String androidId;

    @SerializedName("apiLevel")
    public int apiLevel;

    @SerializedName("osRelease")
    public String osRelease;

    @SerializedName("osIncremental")
    public String osIncremental;

    @SerializedName("osBuildNumber")
    public String osBuildNumber;

    @SerializedName("securityPatch")
    public String securityPatch;

    @SerializedName("referrerClickTimeSeconds")
    public long referrerClickTimeSeconds;

    @SerializedName("installBeginTimeSeconds")
    public long installBeginTimeSeconds;

    /**
     * In event maps this goes out under "timeZoneRawOffset", not its JSON key "tzRawOffset".
     */
    @SerializedName("tzRawOffset")
    public int tzRawOffset;

    /**
     * clientInstallDate, clientInstallTime, packageName, smartVersion and languageIso3 are carried
     * by copyFrom, but none of the add…Params methods put them into a map.
     */
    @SerializedName("clientInstallDate")
    public String clientInstallDate;

    @SerializedName("clientInstallTime")
    public String clientInstallTime;

    /**
     * installDate and installTime reach the Attribution event as install_date_UTC and
     * install_time_UTC through AnalyticsReporter.reportAttribution.
     */
    @SerializedName("installDate")
    public String installDate;

    @SerializedName("installTime")
    public String installTime;

    @SerializedName("packageName")
    public String packageName;

    /**
     * This long is boxed into the Attribution event under "install_version".
     */
    @SerializedName("appVersion")
    public long appVersion;

    @SerializedName("smartVersion")
    public long smartVersion;

    /**
     * This is put raw under "tid". hasTid treats null and "" alike as absent.
     */
    @SerializedName("tid")
    public String tid;

    @SerializedName("currency")
    public String currency;

    /**
     * payout is kept and sent as a String, never parsed as a number.
     */
    @SerializedName("payout")
    public String payout;

    /**
     * The Attribution event puts this field raw, so an empty string stays empty there, while
     * getConversionAction turns "" into null.
     */
    @SerializedName("conversionAction")
    public String conversionAction;

    @SerializedName("country")
    public String country;

    @SerializedName("city")
    public String city;

    @SerializedName("network")
    public String network;

    @SerializedName("source")
    public String source;

    /**
     * Unlike network and source, sub has no fallback, and getSub returns it as stored.
     */
    @SerializedName("sub")
    public String sub;

    @SerializedName("clickID")
    public String clickId;

    @SerializedName("externalID")
    public String externalId;

    @SerializedName("user")
    public String user;

    @SerializedName("affiliateUser")
    public String affiliateUser;

    @SerializedName("campaignID")
    public String campaignId;

    @SerializedName("landerID")
    public String landerId;

    @SerializedName("offerID")
    public String offerId;

    @SerializedName("campaignPath")
    public String campaignPath;

    /**
     * None of the add…Params methods write this field; reportAttribution puts it under
     * "singularClickId" itself.
     */
    @SerializedName("singularClickId")
    public String singularClickId;

    @SerializedName("isp")
    public String isp;

    @SerializedName("browser")
    public String browser;

    @SerializedName("browserVersion")
    public String browserVersion;

    @SerializedName("os")
    public String os;

    @SerializedName("osVersion")
    public String osVersion;

    @SerializedName("languageClick")
    public String languageClick;

    @SerializedName("language")
    public String language;

    @SerializedName("languageIso3")
    public String languageIso3;

    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("deviceBrandClick")
    public String deviceBrandClick;

    @SerializedName("deviceModelClick")
    public String deviceModelClick;

    @SerializedName("deviceBrand")
    public String deviceBrand;

    @SerializedName("deviceModel")
    public String deviceModel;

    @SerializedName("screenResolution")
    public String screenResolution;

    /**
     * An Integer rather than an int, so a record without this key leaves it null. Neither copyFrom
     * nor any add…Params method reads or writes it.
     */
    @SerializedName("actionsCount")
    public Integer actionsCount;

    @SerializedName("installReferrer")
    public String installReferrer;

    /**
     * These start null, so a JSON record without the key keeps them null, and they then reach
     * event maps as null values.
     */
    @SerializedName("screenDiagonal")
    public String screenDiagonal = null;

    /**
     * UTM values are stored as received, still URL-encoded if they arrived that way, and copyFrom
     * keeps them so. Decoding happens only in AnalyticsReporter.reportAttribution.
     */
    @SerializedName("utm_source")
    public String utmSource = null;

    @SerializedName("utm_medium")
    public String utmMedium = null;

    @SerializedName("utm_campaign")
    public String utmCampaign = null;

    @SerializedName("utm_term")
    public String utmTerm = null;

    @SerializedName("utm_content")
    public String utmContent = null;

    /**
     * token1 to token15 are listed by hand in addTokenParams, getTokens and copyFrom, so a new
     * token field must be added to all three.
     */
    @SerializedName("token1")
    public String token1 = null;

    @SerializedName("token2")
    public String token2 = null;

    @SerializedName("token3")
    public String token3 = null;

    @SerializedName("token4")
    public String token4 = null;

    @SerializedName("token5")
    public String token5 = null;

    @SerializedName("token6")
    public String token6 = null;

    @SerializedName("token7")
    public String token7 = null;

    @SerializedName("token8")
    public String token8 = null;

    @SerializedName("token9")
    public String token9 = null;

    @SerializedName("token10")
    public String token10 = null;

    @SerializedName("token11")
    public String token11 = null;

    @SerializedName("token12")
    public String token12 = null;

    @SerializedName("token13")
    public String token13 = null;

    @SerializedName("token14")
    public String token14 = null;

    @SerializedName("token15")
    public String token15 = null;

    @NonNull
    public final String getCountry() {
        // For example, null or "" gives "YY", while "DE" is returned as is.
        return (country == null || country.isEmpty()) ? "YY" : country;
    }

    /**
     * True only for a non-null, non-empty tid; both null and "" count as missing.
     */
    public final boolean hasTid() {
        return tid != null && !tid.isEmpty();
    }

    @NonNull
    public final String getCurrency() {
        // Null or "" becomes "USD", so callers never get an empty currency.
        return (currency == null || currency.isEmpty()) ? "USD" : currency;
    }

    @NonNull
    public final String getNetwork() {
        // Null or "" becomes "Default". addCoreParams URL-decodes the result afterwards, which
        // leaves "Default" unchanged.
        return (network == null || network.isEmpty()) ? "Default" : network;
    }

    @NonNull
    public final String getSource() {
        return (source == null || source.isEmpty()) ? "Default" : source;
    }

    /**
     * This may return null, and AnalyticsReporter.setUserProperties passes that straight to both
     * SDKs.
     */
    public final String getSub() {
        return this.sub;
    }

    public final String getConversionAction() {
        // Folds "" into null, so callers see either null or a non-empty value.
        return (conversionAction == null || conversionAction.isEmpty()) ? null : conversionAction;
    }

    /**
     * tid, clickId, externalId, user, campaignId, landerId and offerId go in raw. country goes in
     * through its getter without decoding. city, network, source, sub, affiliateUser and
     * campaignPath are URL-decoded. Keys use camelCase such as "clickId", which differs from the
     * JSON key "clickID".
     */
    public final HashMap<String, Object> addCoreParams(HashMap<String, Object> hashMap) {
        hashMap.put("tid", this.tid);
        hashMap.put("country", getCountry());
        hashMap.put("city", decodeUrl(this.city));
        hashMap.put("network", decodeUrl(getNetwork()));
        hashMap.put("source", decodeUrl(getSource()));
        hashMap.put("sub", decodeUrl(this.sub));
        hashMap.put("clickId", this.clickId);
        hashMap.put("externalId", this.externalId);
        hashMap.put("user", this.user);
        hashMap.put("affiliateUser", decodeUrl(this.affiliateUser));
        hashMap.put("campaignId", this.campaignId);
        hashMap.put("landerId", this.landerId);
        hashMap.put("offerId", this.offerId);
        hashMap.put("campaignPath", decodeUrl(this.campaignPath));
        return hashMap;
    }

    /**
     * All values go in without URL-decoding, and primitives are boxed. Some event keys differ from
     * the field's JSON key, such as "ISP", "OS" and "timeZoneRawOffset".
     */
    public final HashMap<String, Object> addDeviceParams(HashMap<String, Object> hashMap) {
        hashMap.put("ISP", this.isp);
        hashMap.put("browser", this.browser);
        hashMap.put("browserVersion", this.browserVersion);
        hashMap.put("OS", this.os);
        hashMap.put("osVersion", this.osVersion);
        hashMap.put("languageClick", this.languageClick);
        hashMap.put("language", this.language);
        hashMap.put("deviceType", this.deviceType);
        hashMap.put("deviceBrandClick", this.deviceBrandClick);
        hashMap.put("deviceModelClick", this.deviceModelClick);
        hashMap.put("deviceBrand", this.deviceBrand);
        hashMap.put("deviceModel", this.deviceModel);
        hashMap.put("screenResolution", this.screenResolution);
        hashMap.put("screenDiagonal", this.screenDiagonal);
        hashMap.put("installId", this.installId);
        hashMap.put("testDevice", Boolean.valueOf(this.testDevice));
        hashMap.put("gaid", this.gaid);
        hashMap.put("gaidFilled", Boolean.valueOf(this.gaidFilled));
        hashMap.put("androidId", this.androidId);
        hashMap.put("apiLevel", Integer.valueOf(this.apiLevel));
        hashMap.put("osRelease", this.osRelease);
        hashMap.put("osIncremental", this.osIncremental);
        hashMap.put("osBuildNumber", this.osBuildNumber);
        hashMap.put("securityPatch", this.securityPatch);
        hashMap.put("referrerClickTimeSeconds", Long.valueOf(this.referrerClickTimeSeconds));
        hashMap.put("installBeginTimeSeconds", Long.valueOf(this.installBeginTimeSeconds));
        hashMap.put("timeZoneRawOffset", Integer.valueOf(this.tzRawOffset));
        hashMap.put("installReferrer", this.installReferrer);
        return hashMap;
    }

    /**
     * HashMap accepts null values, so all 15 keys are always present even when their tokens are
     * null.
     */
    public final HashMap<String, Object> addTokenParams(HashMap<String, Object> hashMap) {
        hashMap.put("token1", this.token1);
        hashMap.put("token2", this.token2);
        hashMap.put("token3", this.token3);
        hashMap.put("token4", this.token4);
        hashMap.put("token5", this.token5);
        hashMap.put("token6", this.token6);
        hashMap.put("token7", this.token7);
        hashMap.put("token8", this.token8);
        hashMap.put("token9", this.token9);
        hashMap.put("token10", this.token10);
        hashMap.put("token11", this.token11);
        hashMap.put("token12", this.token12);
        hashMap.put("token13", this.token13);
        hashMap.put("token14", this.token14);
        hashMap.put("token15", this.token15);
        return hashMap;
    }

    /**
     * Index 0 is a null placeholder, so tokenN sits at index N. The array has length 16, and
     * getTokens()[3] is token3.
     */
    public final String[] getTokens() {
        return new String[]{null, this.token1, this.token2, this.token3, this.token4, this.token5, this.token6, this.token7, this.token8, this.token9, this.token10, this.token11, this.token12, this.token13, this.token14, this.token15};
    }

    /**
     * Copies references and primitives one field at a time, so any new field has to be added here
     * by hand. A null other throws NullPointerException on the first line.
     */
    public final void copyFrom(AttributionData other) {
        this.installId = other.installId;
        this.testDevice = other.testDevice;
        this.gaid = other.gaid;
        this.gaidFilled = other.gaidFilled;
        this.androidId = other.androidId;
        this.apiLevel = other.apiLevel;
        this.osRelease = other.osRelease;
        this.osIncremental = other.osIncremental;
        this.osBuildNumber = other.osBuildNumber;
        this.securityPatch = other.securityPatch;
        this.referrerClickTimeSeconds = other.referrerClickTimeSeconds;
        this.installBeginTimeSeconds = other.installBeginTimeSeconds;
        this.tzRawOffset = other.tzRawOffset;
        this.clientInstallDate = other.clientInstallDate;
        this.clientInstallTime = other.clientInstallTime;
        this.installDate = other.installDate;
        this.installTime = other.installTime;
        this.packageName = other.packageName;
        this.appVersion = other.appVersion;
        this.smartVersion = other.smartVersion;
        this.tid = other.tid;
        this.currency = other.currency;
        this.payout = other.payout;
        this.conversionAction = other.conversionAction;
        this.languageClick = other.languageClick;
        this.language = other.language;
        this.languageIso3 = other.languageIso3;
        this.country = other.country;
        this.city = other.city;
        this.network = other.network;
        this.source = other.source;
        this.sub = other.sub;
        this.clickId = other.clickId;
        this.externalId = other.externalId;
        this.user = other.user;
        this.affiliateUser = other.affiliateUser;
        this.campaignId = other.campaignId;
        this.landerId = other.landerId;
        this.offerId = other.offerId;
        this.campaignPath = other.campaignPath;
        this.singularClickId = other.singularClickId;
        this.isp = other.isp;
        this.browser = other.browser;
        this.browserVersion = other.browserVersion;
        this.os = other.os;
        this.osVersion = other.osVersion;
        this.deviceType = other.deviceType;
        this.deviceBrandClick = other.deviceBrandClick;
        this.deviceModelClick = other.deviceModelClick;
        this.deviceBrand = other.deviceBrand;
        this.deviceModel = other.deviceModel;
        this.screenResolution = other.screenResolution;
        this.screenDiagonal = other.screenDiagonal;
        this.utmSource = other.utmSource;
        this.utmMedium = other.utmMedium;
        this.utmCampaign = other.utmCampaign;
        this.utmTerm = other.utmTerm;
        this.utmContent = other.utmContent;
        this.token1 = other.token1;
        this.token2 = other.token2;
        this.token3 = other.token3;
        this.token4 = other.token4;
        this.token5 = other.token5;
        this.token6 = other.token6;
        this.token7 = other.token7;
        this.token8 = other.token8;
        this.token9 = other.token9;
        this.token10 = other.token10;
        this.token11 = other.token11;
        this.token12 = other.token12;
        this.token13 = other.token13;
        this.token14 = other.token14;
        this.token15 = other.token15;
        this.installReferrer = other.installReferrer;
    }
}
