/* Stand-in for the Play Billing client library (not served by any registry): the callback that receives the end of a billing flow. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** {@code purchases} is null when the flow ended without a purchase. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
