/*
 * The scan checks fill in one app's finding through the mutable lists the getters return and
 * through the source-flag setter. isMenace decides whether a scan keeps the finding, and
 * isHighRisk looks only at the permissions. toJson and fromJson use the same keys, so a stored set
 * can be read back.
 */
package y1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import x1.ProblemItem;

/**
 * What the scan found in one app: listed permissions it asks for, listed (ad) activities it
 * contains, and whether it came from a known store.
 */
public class AppProblem extends ProblemItem {
    private final String packageName;
    private final List<PermissionInfo> permissions = new ArrayList<>();
    private final List<String> ads = new ArrayList<>();
    /**
     * Starts true, so an app counts as from a known source until inspectSignatures sets it.
     */
    private boolean fromKnownSource = true;

    public AppProblem(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public ProblemType getType() {
        return ProblemType.AppProblem;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the live list, not a copy; ScanFilters adds to it directly.
     */
    public List<PermissionInfo> getPermissions() {
        return permissions;
    }

    public List<String> getAds() {
        return ads;
    }

    public boolean isFromKnownSource() {
        return fromKnownSource;
    }

    public void setFromKnownSource(boolean fromKnownSource) {
        this.fromKnownSource = fromKnownSource;
    }

    /** Anything found makes the app a menace. */
    public boolean isMenace() {
        // For example, an app with no listed permissions and no ads still returns true when an
        // unknown store installed it.
        return !permissions.isEmpty() || !ads.isEmpty() || !fromKnownSource;
    }

    /** High risk when one of its listed permissions is marked dangerous. */
    public boolean isHighRisk() {
        for (PermissionInfo permission : permissions)
            if (permission.isDangerous()) return true;
        return false;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONArray jsonPermissions = new JSONArray();
        for (PermissionInfo permission : permissions) jsonPermissions.put(permission.toJson());
        // "type" holds the enum name, which ProblemItem.fromJson compares to choose the subclass.
        return new JSONObject()
                .put("type", getType().name())
                .put("packageName", packageName)
                .put("permissions", jsonPermissions)
                .put("ads", new JSONArray(ads))
                .put("fromKnownSource", fromKnownSource);
    }

    public static AppProblem fromJson(JSONObject json) throws JSONException {
        AppProblem problem = new AppProblem(json.getString("packageName"));
        JSONArray jsonPermissions = json.getJSONArray("permissions");
        for (int i = 0; i < jsonPermissions.length(); i++) {
            JSONObject permission = jsonPermissions.getJSONObject(i);
            // Reads the keys PermissionInfo.toJson writes. A missing key throws, so the whole
            // entry fails to load.
            problem.permissions.add(new PermissionInfo(permission.getString("permissionName"), permission.getInt("dangerous")));
        }
        JSONArray jsonAds = json.getJSONArray("ads");
        for (int i = 0; i < jsonAds.length(); i++) problem.ads.add(jsonAds.getString(i));
        problem.fromKnownSource = json.getBoolean("fromKnownSource");
        return problem;
    }
}
