/*
 * Fetches the advertising ID once on a background AsyncTask and caches it in a static holder.
 * startLoading records a millisecond start time and runs the single shared task. doInBackground
 * queries AdvertisingIdClient, stores the result under the class lock, and logs how the ID
 * classifies and how long loading took. onPostExecute then pushes the IDs to AttributionManager
 * and refreshes user properties. Readers get their copy from getCachedInfoCopy.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import org.fentavik.rest.attribution.AttributionManager;
import app.tracking.AnalyticsLogger;

public final class AdvertisingIdLoader {
    public static AdvertisingIdInfo cachedInfo = new AdvertisingIdInfo(null, false);
    /**
     * Volatile because it is set by startLoading and read on the background thread; -1 means
     * loading has not started.
     */
    public static volatile long startTimeMs = -1;

    public static long getStartTimeMs() {
        return startTimeMs;
    }

    public static AsyncTask<Context, Integer, Context> loadTask = (new AsyncTask<Context, Integer, Context>() {
        @Override
        public final Context doInBackground(Context[] args) {
            Context ctx = args[0];
            Log.d("TR@CK_AdvId", "Requesting advertising ID...");
            String adId = null;

            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the fetch failed, adInfo is null and getId throws. The catch then logs GaidFailed
            // with the message, and adId stays null.
            try {
                adId = adInfo.getId();
            } catch (Exception e) {
                e.printStackTrace();

                // report failure message
                AnalyticsLogger.logEventWithParam(ctx, "GaidFailed", "error", e.getMessage());
            }

            // The class lock pairs with getCachedInfoCopy, so a reader never copies half of a
            // replaced entry.
            synchronized (AdvertisingIdLoader.class) {
                setCachedInfo(new AdvertisingIdInfo(adId, true));
            }

            long startTime = getStartTimeMs();
            long delta = -1;
            // Both times come from nanoTime divided by 1,000,000, so delta is elapsed
            // milliseconds. It stays -1 if no start time was recorded.
            if (startTime != -1)
                delta = System.nanoTime()/1000000 - startTime;

            if (AnalyticsLogger.loggingEnabled)
                AnalyticsLogger.logEventWithParams(ctx, "GaidLoaded", "gaidType", classifyGaid(adId), "gaidLoadTimeMs", delta);

            Log.d("TR@CK_AdvId", "Advertising ID loaded after " + delta + "ms");

            return ctx;
        }

        @Override
        public final void onPostExecute(Context ctx) {
            try {
                AttributionManager mgr = AttributionManager.getInstance(ctx);

                mgr.updateInstallInfoIds(ctx);
            } catch (Exception e) {
                Log.d("TR@CK_AdvId", "Saving advertising ID...");
            }

            // User properties are refreshed even when updating the install IDs failed.
            AnalyticsReporter.setUserProperties(ctx);
        }
    });

    public static String classifyGaid(String adId) {
        // Null is checked first so that isEmpty is never called on null.
        if (adId == null) return "null";
        if (adId.isEmpty()) return "empty";
        // The all-zeros ID is reported as "zero" rather than "normal".
        if (adId.equals("00000000-0000-0000-0000-000000000000")) return "zero";

        return "normal";
    }

    public static synchronized void startLoading(Context ctx) {
        startTimeMs = System.nanoTime()/1000000;
        // An AsyncTask can execute only once, so a second call to startLoading throws
        // IllegalStateException.
        loadTask.execute(ctx);
    }

    public static void setCachedInfo(AdvertisingIdInfo info) {
        cachedInfo = info;
    }

    /**
     * Returns a new object, so callers can't change the shared cached instance.
     */
    public static AdvertisingIdInfo getCachedInfoCopy() {
        synchronized (AdvertisingIdLoader.class) {
            return new AdvertisingIdInfo(cachedInfo.id, cachedInfo.limitAdTracking);
        }
    }
}
