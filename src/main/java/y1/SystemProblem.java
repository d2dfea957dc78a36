/*
 * A finding about a device setting rather than an app, keyed by its Settings.Global name, so
 * equality and the stores treat it like an app finding keyed by package. It reads its live state
 * through isResolved, takes its title, icon and message from resources, and opens the developer
 * settings screen. Its JSON holds only the type and the key.
 */
package y1;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.talrolor.fox.R;

import org.json.JSONException;
import org.json.JSONObject;

import x1.ProblemItem;

/**
 * A risky system setting, named by its Settings.Global key: USB debugging (adb_enabled) left on.
 */
public class SystemProblem extends ProblemItem {
    public static final String USB_DEBUGGING = Settings.Global.ADB_ENABLED;

    private final String setting;

    public SystemProblem(String setting) {
        this.setting = setting;
    }

    @Override
    public ProblemType getType() {
        return ProblemType.SystemProblem;
    }

    @Override
    public String getPackageName() {
        return setting;
    }

    /** True once the setting is off again. */
    public boolean isResolved(Context context) {
        // A missing setting defaults to 0 and counts as resolved; any nonzero value, for example
        // 1, means it is still on.
        return Settings.Global.getInt(context.getContentResolver(), setting, 0) == 0;
    }

    public boolean isHighRisk() {
        return false;
    }

    public void openSettings(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed must be an Activity.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.ic_information);
    }

    public String getTitle(Context context) {
        return context.getString(R.string.usb_debugging_title);
    }

    public Drawable getWarningIcon(Context context) {
        return getIcon(context);
    }

    public String getWarningTitle(Context context) {
        return getTitle(context);
    }

    public String getWarningMessage(Context context) {
        return context.getString(R.string.usb_debugging_message);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Only the type and the key are written, matching the two fields ProblemItem.fromJson
        // reads for this type.
        return new JSONObject().put("type", getType().name()).put("packageName", setting);
    }
}
