/*
 * Answers one question from AppPrefs: whether a last-scan time above zero is recorded. get builds
 * a new helper on the application context on every call, so nothing is cached.
 */
package y1;

import android.content.Context;

import app.util.AppPrefs;

/** Tells whether a full scan has been done, from the last scan time the service records. */
public class ScanProgressHelper {
    private final AppPrefs prefs;

    private ScanProgressHelper(Context context) {
        prefs = new AppPrefs(context.getApplicationContext());
    }

    public static ScanProgressHelper get(Context context) {
        return new ScanProgressHelper(context);
    }

    public boolean isFirstScanDone() {
        return prefs.getLastScan() > 0;
    }
}
