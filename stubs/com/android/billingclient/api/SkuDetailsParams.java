// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): a store
// that is reachable but sells nothing, so every query answers "unpaid". Only a test may complete a
// purchase (BillingClient.completeTestPurchase). No network.
package com.android.billingclient.api;

import java.util.List;

/**
 * The builder ignores the SKU list and the type, which the library's params keep.
 */
public class SkuDetailsParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSkusList(List<String> skus) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
