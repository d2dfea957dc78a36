/*
 * Gson-serialized payload that extends AttributionData with a list of ad action events and two
 * version fields; populateVersions must be called to fill those fields, otherwise both stay null.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import org.fentavik.version.AppVersionManager;

/**
 * Class used to serialize/deserialize list of ad session actions and its properties
 */
public final class AdSessionPayload extends AttributionData {

    // Actions
    @SerializedName("actions")
    public ArrayList<AdActionEvent> actions = new ArrayList<>();

    // Version info
    @SerializedName("currentAppVersion")
    public Long currentAppVersion;

    @SerializedName("currentSmartVersion")
    public Long currentSmartVersion;

    public AdSessionPayload() {
        super();
        // Resets the inherited actionsCount field to 0 so a new payload starts with no counted
        // actions.
        actionsCount = 0;
    }

    public final void populateVersions(Context context) {
        currentAppVersion = AppVersionManager.Companion.getInstance(context).getAppVersionCode();
        currentSmartVersion = 109L;
    }

}
