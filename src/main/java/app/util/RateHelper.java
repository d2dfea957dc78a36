package app.util;

import android.content.Context;
import android.util.Log;

import com.talrolor.fox.R;

import app.tracking.AnalyticsLogger;

public class RateHelper {

    /**
     * Passing force as showNoButton means only forced calls heed the stored "disabled" flag; the
     * others, such as the drawer's rate item, always show. 0 launches makes the count check pass on
     * every call.
     */
    public static void show(final Context context, boolean force) {
        Log.d("CyFoxAppRate", "Show");
        RateDialog rd = new RateDialog(context, context.getString(R.string.rate_support_email));

        // Ratings of 4 or more go to the store; lower ratings open a feedback email since no
        // feedback listener is set.
        rd.setMinStars(4)
                .setListener(new RateDialog.RateListener() {
                    @Override
                    public void onRated(int rating, boolean rated) {
                        AnalyticsLogger.logEvent(context, rated ? "rated_ok" : "rated_bad");
                    }
                })
                .showAfter(force, 0);


    }

}
