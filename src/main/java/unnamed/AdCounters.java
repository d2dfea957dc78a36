/*
 * Keeps two per-ad-type counters, impressions and show tries, in a private SharedPreferences file
 * named after the ad type. Each increment reads the stored value (a missing key reads as 0, so the
 * first call returns 1), adds one, writes it with apply(), and returns it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdCounters {
    public SharedPreferences prefs;

    public AdCounters(Context context, String adType) {
        prefs = context.getSharedPreferences(adType, Context.MODE_PRIVATE);
    }

    public final int incrementImpressions() {
        int impressionsNo = prefs.getInt("impressions", 0) + 1;
        prefs.edit().putInt("impressions", impressionsNo).apply();
        return impressionsNo;
    }

    public final int incrementShowTries() {
        int tryNo = prefs.getInt("showTries", 0) + 1;
        prefs.edit().putInt("showTries", tryNo).apply();
        return tryNo;
    }
}
