/* Stand-in for the Singular SDK (com.singular.sdk, not served here): only the members the app calls;
 * it records the configuration and sends nothing. A config with a link intent has its handler called
 * on init with that link (a direct link: the intent's data, not deferred). */
package com.singular.sdk;

import android.content.Context;

import java.util.Map;

public class Singular {
    private static SingularConfig config;

    public static boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        if (singularConfig.linkHandler != null && singularConfig.linkIntent.getData() != null) {
            singularConfig.linkHandler.onResolved(
                    new SingularLinkParams(singularConfig.linkIntent.getData().toString(), null, false));
        }
        return true;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static boolean customRevenue(String eventName, String currency, double amount, Map<String, Object> attributes) {
        return config != null;
    }
}
