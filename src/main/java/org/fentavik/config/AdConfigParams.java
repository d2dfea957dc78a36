package org.fentavik.config;

import meta.b_2;
import meta.c_2;

import java.util.List;

import mediation.MediationPlatform;
import mediation.MediationPlatformAdapter;

public class AdConfigParams {
    @c_2("configName")
    public String configName;
    @c_2("forceUpdate")
    public boolean forceUpdate;
    @c_2("isApplied")
    public boolean applied;
    /**
     * This field carries an extra adapter annotation, unlike the plain fields around it.
     */
    @b_2(MediationPlatformAdapter.class) @c_2("mediationPlatform")
    public MediationPlatform mediationPlatform;
    @c_2("appOpensDisabled")
    public boolean appOpensDisabled;
    @c_2("bannersDisabled")
    public boolean bannersDisabled;
    @c_2("interstitialTimeoutMs")
    public int interstitialTimeoutMs;
    @c_2("nativeAdsDisabled")
    public boolean nativeAdsDisabled;
    @c_2("interstitialsDisabled")
    public boolean interstitialsDisabled;
    @c_2("rewardedsDisabled")
    public boolean rewardedsDisabled;
    @c_2("adsDisabled")
    public boolean adsDisabled;
    @c_2("maxSettings")
    public AdConfigTitles maxSettings;
    @c_2("smartSettings")
    public AdConfigSmartSettings smartSettings;

    public static class AdConfigSmartSettings {
        /**
         * The key is the single letter "i", unlike the descriptive keys elsewhere.
         */
        @c_2("i")
        public List<String> ids;
    }

    /**
     * Despite its name, this class only carries the interstitial unit id read from maxSettings.
     */
    public static class AdConfigTitles
    {
        @c_2("interstitialUnitId")
        public String interstitialUnitId;
    }
}
