/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. It loads nothing; every
 * load ends in the failure callback (no fill), so callers move on as they would without an ad. */
package com.google.android.gms.ads;

/**
 * Carries no response info, which the SDK's LoadAdError gives through getResponseInfo.
 */
public final class LoadAdError extends AdError {
    /** What this stand-in reports for every load. */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
