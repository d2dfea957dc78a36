// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): a store
// that is reachable but sells nothing, so every query answers "unpaid". Only a test may complete a
// purchase (BillingClient.completeTestPurchase). No network.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    /**
     * Only the sku; the real Purchase parses the store's JSON.
     */
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }
}
