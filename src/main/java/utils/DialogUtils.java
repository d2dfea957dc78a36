/*
 * Static helpers. getAppName falls back to the package name, and the storage figures come from
 * StatFs on the primary external storage directory. The RAM figures come from a fresh
 * ActivityManager.MemoryInfo read on each call, and formatSize turns a byte count into text.
 */
package utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * Storage and memory figures for the device info screen, in bytes, and their display form; package
 * look-ups for the screens that list installed apps.
 */
public class DialogUtils {

    /**
     * The app's label, or the package name when the package is not installed.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks for no extra metadata, since only the label is needed.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** Size of the shared storage the user sees. */
    public static long getTotalStorage() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }

    /** What apps can still write on that storage. */
    public static long getFreeStorage() {
        // Available bytes leave out blocks reserved for the system, so this can be lower than the
        // free block count.
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
    }

    public static long getAvailableRam(Context context) {
        return readMemoryInfo(context).availMem;
    }

    public static long getTotalRam(Context context) {
        return readMemoryInfo(context).totalMem;
    }

    /**
     * Each RAM getter queries afresh, so a total and an available figure read in two calls may
     * come from different moments.
     */
    private static ActivityManager.MemoryInfo readMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    /** For example 1610612736 gives "1.5 GB": one decimal, in the largest unit of 1024 that fits. */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // The loop stops at TB, so 2^50 bytes gives "1024.0 TB". Negative sizes skip the loop and
        // print in B.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
