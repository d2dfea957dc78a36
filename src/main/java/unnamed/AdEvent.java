/*
 * Abstract base for ad analytics events. The constructor keeps the context, app id and ad type,
 * reads the app version code, and builds an AdEventParams map from the install data, the feature
 * and placement fields, and the shared AdConfig. When MAX is the mediation platform, it also adds
 * that platform's country. A static helper turns durations into capped whole seconds.
 */
package unnamed;

import android.content.Context;

import mediation.MediationPlatform;
import org.fentavik.config.AdConfig;
import org.fentavik.version.AppVersionManager;

public abstract class AdEvent {

    public final Context context;
    public final AdEventParams eventParams;
    public final String appId;
    public final String adType;

    public AdEvent(
            Context context,
            String appId,
            String installDate,
            long installVersion,
            String adType,
            String feature,
            String featureSource,
            String placement
    ) {
        this.context = context;
        this.appId = appId;
        this.adType = adType;
        // The numeric version code is stored as its decimal string, for example 412 becomes "412".
        String appVersionCode = Long
                .valueOf(AppVersionManager.Companion.getInstance(context).getAppVersionCode())
                .toString();

        final AdConfig adConfig = AdConfig.Companion.getInstance(context);
        eventParams = new AdEventParams(
                installDate,
                installVersion,
                appVersionCode,
                adType,
                feature,
                featureSource,
                placement,
                adConfig
        );
        // This runs after the map is built, so max_country is present only for MAX.
        if (adConfig.getMediationPlatform() == MediationPlatform.MAX) {
            eventParams.put("max_country", adConfig.getMaxCountry());
        }
    }

    // Converts milliseconds to whole seconds, clamped to [-20, 20]; values under 100 ms in magnitude become 0.
    public static int toClampedSeconds(long duration) {
        // Positive values round up and negative values round down before capping: 150 gives 1,
        // 25000 gives 20, -1500 gives -2, and 99 gives 0.
        return (duration > -100 && duration < 100) ? 0 : (int) (
                duration > 0
                ? Math.min(Math.ceil(duration / 1000.0), 20.0)
                : Math.max(Math.floor(duration / 1000.0), -20.0)
        );
    }
}
