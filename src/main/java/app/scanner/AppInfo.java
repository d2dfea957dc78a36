/*
 * Holds one installed app's display data and a mutable selected flag that the app list reads and
 * toggles.
 */
package app.scanner;

import android.graphics.drawable.Drawable;

public class AppInfo {
    /**
     * icon, size and timestamp stay null under the no-argument constructor; selected is a
     * primitive, so it starts false.
     */
    Drawable icon;String label; String packageName; String version; int riskLevel; Long size; Long timestamp;private boolean selected;

    public String getLabel() {
        return label;
    }
    public Long getTimestamp() {
        return timestamp;
    }
    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    /** The key the app list is sorted on: the label, ignoring case. */
    public String getSortName() {
        return label.toLowerCase();
    }

    public AppInfo() {
        label = "";
        packageName = "";
        version = "";
        riskLevel = 0;
    }

    /**
     * Autoboxes the primitive flag, so the result is never null.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public AppInfo(String label, String packageName, String version, int riskLevel, Drawable icon, Long size, Long timestamp, Boolean selected) {
        this.label = label;
        this.packageName = packageName;
        this.version = version;
        this.riskLevel = riskLevel;
        this.icon = icon;
        this.size = size;
        this.timestamp = timestamp;
        // Boolean.TRUE.equals turns a null argument into false instead of failing on unboxing.
        this.selected = Boolean.TRUE.equals(selected);
    }
}
