/*
 * Wraps the private preferences file "alex" with typed getters and setters for app state. It keeps
 * a notification id counter, a full-version-reported flag, on/off and consent flags stored as the
 * strings "1" and "0", and timestamps for the last scan, the cool-down and each feature's use.
 * Timestamps are epoch milliseconds, and the default 0 means never recorded; the is...Unused
 * checks test exactly that. Some writers use commit, which writes synchronously, and others use
 * apply, which returns before the disk write.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AppPrefs {
    final private SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.prefs = context.getSharedPreferences("alex", Context.MODE_PRIVATE);
    }

    /**
     * Reads the stored counter, adds one and writes it back, so the first call returns 1 and each
     * later call returns the previous value plus one. Because commit blocks until the write is
     * done, the new value is persisted before the id is returned.
     */
    public static int nextNotificationId(Context context) {
        AppPrefs appPrefs = new AppPrefs(context);
        int id = appPrefs.prefs.getInt("notificationId", 0);
        id++;

        SharedPreferences.Editor editor = appPrefs.prefs.edit();
        editor.putInt("notificationId", id);
        editor.commit();

        return id;
    }

    /**
     * Any exception while opening or reading counts as not yet reported, such as a
     * ClassCastException when the key holds a non-boolean.
     */
    public static boolean isFullVersionReported(Context context) {
        try {
            AppPrefs appPrefs = new AppPrefs(context);
            return appPrefs.prefs.getBoolean("isFullVersionReported", false);
        } catch (Exception e) {
            return false;
        }
    }

    public static void markFullVersionReported(Context context) {
        AppPrefs appPrefs = new AppPrefs(context);
        SharedPreferences.Editor editor = appPrefs.prefs.edit();
        editor.putBoolean("isFullVersionReported", true);
        editor.apply();
    }

    public long getLastScan() {
        return prefs.getLong("lastscan", 0);
    }

    public boolean isAcceleratorOn() {
        // A missing key reads as "1", so the accelerator counts as on until disableAccelerator or
        // setAccelerator(false) stores "0".
        return prefs.getString("accelerator", "1").equals("1");
    }

    public boolean isAppManagerUnused() {
        return prefs.getLong("last_use_app_manager", 0) == 0;
    }

    public boolean isConsentUnset() {
        return prefs.getString("consent", "0").equals("0");
    }

    public boolean isDuplicateRemoverUnused() {
        return prefs.getLong("last_use_duplicate_remover", 0) == 0;
    }

    public boolean isGameAcceleratorUnused() {
        return prefs.getLong("last_use_game_accelerator", 0) == 0;
    }

    public boolean isNotificationsPermissionLogged() {
        return prefs.getBoolean("is_notifications_permission_logged", false);
    }

    /**
     * toHours truncates: 11 h 59 min after recordCoolDown gives 11 and false, while 12 h 0 min
     * gives 12 and true. A stored time later than now gives a negative delta and false.
     */
    public boolean isCoolDownElapsed() {
        long lastCoolDown = prefs.getLong("last_cool_down", 0);
        if (lastCoolDown <= 0) return true;

        long currentTimeMillis = new Date().getTime();
        long delta = currentTimeMillis - lastCoolDown;
        long diffHours = TimeUnit.MILLISECONDS.toHours(delta);
        return diffHours >= 12;
    }

    /**
     * Same rule as isCoolDownElapsed, but with a 24-hour threshold, so 23 h 59 min after
     * setLastScan still returns false.
     */
    public boolean isScanDue() {
        long lastScan = getLastScan();
        if (lastScan <= 0) return true;

        long currentTimeMillis = new Date().getTime();
        long delta = currentTimeMillis - lastScan;
        long diffHours = TimeUnit.MILLISECONDS.toHours(delta);
        return diffHours >= 24;
    }

    public boolean isWifiAcceleratorUnused() {
        return prefs.getLong("last_use_wifi_accelerator", 0) == 0;
    }


    public void disableAccelerator() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("accelerator", "0");
        editor.commit();
    }

    public void setAccelerator(boolean isOn) {
        SharedPreferences.Editor editor = prefs.edit();
        String value = isOn ? "1" : "0";
        editor.putString("accelerator", value);
        editor.commit();
    }

    public void giveConsent() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("consent", "1");
        editor.commit();
    }

    public void recordCoolDown() {
        Date now = new Date();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_cool_down", now.getTime());
        editor.apply();
    }

    /**
     * Stores the caller's value unchanged; isScanDue reads it as epoch milliseconds, and 0 or less
     * makes the next check due.
     */
    public void setLastScan(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("lastscan", time);
        editor.commit();
    }

    public void recordAppManagerUse() {
        Date now = new Date();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_use_app_manager", now.getTime());
        editor.apply();
    }

    public void recordDuplicateRemoverUse() {
        Date now = new Date();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_use_duplicate_remover", now.getTime());
        editor.apply();
    }

    public void recordGameAcceleratorUse() {
        Date now = new Date();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_use_game_accelerator", now.getTime());
        editor.apply();
    }

    public void recordWifiAcceleratorUse() {
        Date now = new Date();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_use_wifi_accelerator", now.getTime());
        editor.apply();
    }

    public void setNotificationsPermissionLogged(boolean is) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_notifications_permission_logged", is);
        editor.apply();
    }

}
