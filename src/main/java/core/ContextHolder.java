/*
 * A static holder for one Context, which stays null until setContext runs.
 */
package core;

import android.content.Context;

/** The application context, for code that has none at hand; AttributionManager sets it. */
public final class ContextHolder {
    private static Context context;

    public static void setContext(Context value) {
        // Prefers the application context, which outlives any activity, and keeps the given
        // context only when that is null.
        context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
    }

    public static Context getContext() {
        return context;
    }
}
