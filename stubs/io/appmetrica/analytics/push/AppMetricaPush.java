/* Stand-in for AppMetrica Push (io.appmetrica.analytics:push, not served here): activation only;
 * no push channel is opened. */
package io.appmetrica.analytics.push;

import android.content.Context;

public final class AppMetricaPush {
    private static boolean activated;

    public static void activate(Context context) {
        activated = true;
    }

    public static boolean isActivated() {
        return activated;
    }
}
