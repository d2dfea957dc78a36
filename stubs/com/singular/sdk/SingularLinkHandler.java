/* Stand-in for the Singular SDK (com.singular.sdk, not served here): only the members the app calls;
 * it records the configuration and sends nothing. */
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
