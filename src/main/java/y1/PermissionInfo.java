/*
 * An immutable permission name with an integer dangerous flag, written under the keys that
 * AppProblem.fromJson reads back.
 */
package y1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A permission from permis.json; dangerous is 1 for the permissions that make an app high risk.
 */
public class PermissionInfo {
    private final String name;
    private final int dangerous;

    public PermissionInfo(String name, int dangerous) {
        this.name = name;
        this.dangerous = dangerous;
    }

    public String getName() {
        return name;
    }

    public boolean isDangerous() {
        // Any value other than exactly 1, for example 0 or 2, counts as not dangerous.
        return dangerous == 1;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("permissionName", name).put("dangerous", dangerous);
    }
}
