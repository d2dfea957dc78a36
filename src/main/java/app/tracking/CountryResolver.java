/*
 * Static helpers over install attribution data from AttributionManager. Each query loads that data
 * afresh with loadInstallInfo2(false) and gives a fixed answer ("YY", empty UtmParams or false)
 * when it is null. The class also keeps a listener list that notifyInitialized flags and calls in
 * order, a helper that starts a named background thread, and a device-based country lookup.
 */
package app.tracking;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Locale;

import org.fentavik.rest.attribution.AttributionManager;
import unnamed.AttributionData;

public class CountryResolver {
    /**
     * Set only by notifyInitialized; listeners added afterwards are not called by this class.
     */
    public static volatile boolean initialized;

    /**
     * Add listeners before notifyInitialized runs or on its thread; changing the list during its
     * loop breaks the iteration.
     */
    public static final ArrayList<InitListener> listeners = new ArrayList<>();


    public static AttributionData getAttributionData(final Context context) {
        return AttributionManager.getInstance(context).loadInstallInfo2(false);
    }

    public static void addListener(final InitListener listener) {
        listeners.add(listener);
    }

    public static String getAttributionId(final Context context) {
        final AttributionData data = getAttributionData(context);
        // This country comes from attribution data, not from the device.
        if (data != null) return data.getCountry();
        else return "YY";
    }

    public static UtmParams getUtmParams(Context context) {
        AttributionData data = getAttributionData(context);
        if (data != null)
            return new UtmParams(data.utmSource, data.utmMedium, data.utmCampaign, data.utmTerm, data.utmContent);
        else return new UtmParams();
    }

    public static boolean hasParamKey(Context context, String key) {
        AttributionData data = getAttributionData(context);
        if (data != null) {
            boolean hasKey = false;
            // A null key always gives false.
            if (key != null) {
                // only the first 16 tokens are checked
                String[] tokens = data.getTokens();
                // Needs at least 16 tokens, since indexes up to 15 are read without a length
                // check; null entries just fail to match.
                for (int i = 0; i < 16; i++)
                    if (key.equals(tokens[i])) {
                        hasKey = true;
                        break;
                    }
            }
            return hasKey;
        } else return false;
    }

    public static boolean hasLinkData(Context context) {
        final AttributionData data = getAttributionData(context);
        // Counts as link data only when a click ID is present.
        return data != null && data.singularClickId != null;
    }

    public static boolean isAttributed(Context context) {
        return getAttributionData(context) != null;
    }

    /** Runs the task on a new background thread. */
    public static void runInBackground(Runnable task) {
        // Each call starts a new thread named "CountryResolver"; there is no pooling.
        new Thread(task, "CountryResolver").start();
    }

    /**
     * The device's own country, for when no attribution data has come yet: the SIM's, else the
     * network's, else the locale's; upper case, "YY" when none is known.
     */
    public static String resolveCountry(Context context) {
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                country = tm.getSimCountryIso();
                if (country == null || country.isEmpty()) country = tm.getNetworkCountryIso();
            }
        } catch (Exception ignored) {
        }
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        // E.g. "de" from the SIM becomes "DE"; Locale.US keeps the case mapping independent of the
        // device language.
        return country == null || country.isEmpty() ? "YY" : country.toUpperCase(Locale.US);
    }

    public static void notifyInitialized() {
        initialized = true;
        // Listeners run on the calling thread, in the order they were added.
        for (InitListener listener : listeners)
            listener.onInitialized();
    }
}
