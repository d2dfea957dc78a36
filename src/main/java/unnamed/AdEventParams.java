/*
 * A HashMap of event parameters filled by one of two constructors. The first takes the values one
 * by one and adds fields read from AdConfig and from SmartManager's restriction flag. The second
 * takes install data from AttributionData and adds the install time, ad unit and cost, but reads
 * nothing from AdConfig. Both write smart_ver as the same Long.
 */
package unnamed;

import java.util.HashMap;

import org.fentavik.SmartManager;
import org.fentavik.config.AdConfig;

public final class AdEventParams extends HashMap<String, Object> {

    public AdEventParams(
            String installDate,
            long installVersion,
            String appVersionCode,
            String adType,
            String feature,
            String featureSource,
            String placement,
            AdConfig adConfig
    ) {
        put("install_date_UTC", installDate);
        // installVersion is boxed as a Long, not converted to a string as version is.
        put("install_version", installVersion);
        put("version", appVersionCode);
        put("ad_type", adType);
        put("feature", feature);
        put("feature_source", featureSource);
        put("placement", placement);

        put("smart_ver", 109L);
        put("mediation_platform", adConfig.getMediationPlatform());
        // The timeout is looked up for this ad type, so each type can report its own value.
        put("timeout_ms", adConfig.getLoadTimeoutMs(adType));
        put("attribution_country", adConfig.getAttributionCountry());
            put("ad_config_name", adConfig.getAdConfigName());
        // The flag reflects SmartManager's state at construction time and is not refreshed later.
        put("cmp_is_used", SmartManager.isRestricted());
    }

    public AdEventParams(AttributionData installInfo, String version, String adType, String adUnit, String feature, String featureSource, String placement, double adCost) {
        put("install_date_UTC", installInfo.installDate);
        put("install_time_UTC", installInfo.installTime);
        put("install_version", installInfo.appVersion);
        put("version", version);
        put("smart_ver", 109L);
        put("ad_type", adType);
        put("ad_unit", adUnit);
        put("feature", feature);
        put("feature_source", featureSource);
        put("placement", placement);
        // The cost is boxed as a Double.
        put("cost", adCost);
    }
}
