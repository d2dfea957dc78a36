/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. It loads nothing; every
 * load ends in the failure callback (no fill), so callers move on as they would without an ad. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
