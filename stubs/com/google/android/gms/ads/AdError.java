/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. It loads nothing; every
 * load ends in the failure callback (no fill), so callers move on as they would without an ad. */
package com.google.android.gms.ads;

/**
 * Has no getCause, which the SDK's AdError offers for an underlying error.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
