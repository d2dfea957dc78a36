/*
 * Display callback in three overloads; the widest adds an activity, ad type, placement, unit,
 * background flag and counters.
 */
package unnamed;

import android.app.Activity;

public interface AdDisplayListener {

    void display();

    void display(Activity context);

    void display(Activity context, String adType, String adWhere, String adUnit,
                 boolean isBackground, int impressions, int tries);
}
