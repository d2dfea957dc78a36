// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): a store
// that is reachable but sells nothing, so every query answers "unpaid". Only a test may complete a
// purchase (BillingClient.completeTestPurchase). No network.
package com.android.billingclient.api;

public final class BillingResult {
    /**
     * Only a code; the real result also carries a debug message.
     */
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
