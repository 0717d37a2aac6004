/* Stand-in for the Play Billing client library (not served by any registry): one owned product, as the in-memory {@link BillingStore} holds it. Immutable. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    /** Purchase states. */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    /** The answer of {@link BillingClient#queryPurchases(String)}. */
    public static final class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = Collections.unmodifiableList(purchases);
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }

    private final String sku;
    final String type;
    private final String purchaseToken;
    private final boolean acknowledged;

    /**
     * Built from separate fields here, while Play Billing's Purchase is built from the purchase's
     * JSON and its signature.
     */
    Purchase(String sku, String type, String purchaseToken, boolean acknowledged) {
        this.sku = sku;
        this.type = type;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String getSku() {
        return sku;
    }

    /** Always {@link PurchaseState#PURCHASED}: the store holds nothing else. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
