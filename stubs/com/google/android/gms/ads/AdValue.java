/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. It loads nothing; every
 * load ends in the failure callback (no fill), so callers move on as they would without an ad. */
package com.google.android.gms.ads;

public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
