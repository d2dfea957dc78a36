/*
 * Gson model of the remote ad configuration: each field is read from the JSON key in its
 * SerializedName, and mediationPlatform is converted by MediationPlatformAdapter. Keys absent from
 * the JSON leave booleans false, the int 0 and objects null.
 */
package org.fentavik.config;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mediation.MediationPlatform;

public class AdConfigParams {
    @SerializedName("configName")
    public String configName;
    @SerializedName("forceUpdate")
    public boolean forceUpdate;
    @SerializedName("isApplied")
    public boolean applied;
    @JsonAdapter(MediationPlatformAdapter.class) @SerializedName("mediationPlatform")
    public MediationPlatform mediationPlatform;
    @SerializedName("appOpensDisabled")
    public boolean appOpensDisabled;
    @SerializedName("bannersDisabled")
    public boolean bannersDisabled;
    @SerializedName("interstitialTimeoutMs")
    public int interstitialTimeoutMs;
    @SerializedName("nativeAdsDisabled")
    public boolean nativeAdsDisabled;
    @SerializedName("interstitialsDisabled")
    public boolean interstitialsDisabled;
    @SerializedName("rewardedsDisabled")
    public boolean rewardedsDisabled;
    @SerializedName("adsDisabled")
    public boolean adsDisabled;
    @SerializedName("maxSettings")
    public AdConfigTitles maxSettings;
    @SerializedName("smartSettings")
    public AdConfigSmartSettings smartSettings;

    public static class AdConfigSmartSettings {
        /**
         * The id list comes from the key i and is null when that key is missing.
         */
        @SerializedName("i")
        public List<String> ids;
    }

    /**
     * Holds only the interstitial unit id read under maxSettings.
     */
    public static class AdConfigTitles
    {
        @SerializedName("interstitialUnitId")
        public String interstitialUnitId;
    }
}
