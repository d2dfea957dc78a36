/*
 * Builds the event's parameter map in the constructor. The current version, load time and both
 * update flags come from the caller, and the recommended and required versions come from the
 * config that getConfigOrDefault returns.
 */
package unnamed;

import java.util.HashMap;

import appversion.AppVersionConfig;
import org.fentavik.version.AppVersionManager;

/** Parameters of the RemoteAppVersionApplied event. */
public final class RemoteAppVersionApplied extends HashMap<String, Object> {
    public RemoteAppVersionApplied(long currentVersion, long loadTimeMs, AppVersionManager manager, boolean hasUpdate, boolean isRequired) {
        AppVersionConfig config = manager.getConfigOrDefault();
        put("version", currentVersion);
        put("recommended_version", config.getRecommendedVersion());
        put("required_version", config.getRequiredVersion());
        put("load_duration_ms", loadTimeMs);
        put("hasUpdate", hasUpdate);
        put("updateRequired", isRequired);
    }
}
