// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): a store
// that is reachable but sells nothing, so every query answers "unpaid". Only a test may complete a
// purchase (BillingClient.completeTestPurchase). No network.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> clients = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        clients.add(this);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing. The real build() throws without pending purchases enabled or without a
         * listener, while this build() accepts both.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Reports OK at once on the caller's thread, where the real client connects asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), Collections.emptyList());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
    }

    /** For tests only: the store completes a purchase of sku and tells every client. */
    public static void completeTestPurchase(String sku) {
        Purchase purchase = new Purchase(sku);
        purchases.add(purchase);
        for (BillingClient client : clients) {
            if (client.listener != null) {
                client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
            }
        }
    }
}
