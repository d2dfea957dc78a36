package unnamed;

import java.util.HashMap;

public final class AdEventParams extends HashMap<String, Object> {
    /**
     * installInfo must be non-null because its fields are read directly. smart_ver is stored as a
     * fixed Long and cost as a boxed Double.
     */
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
        put("cost", adCost);
    }
}
