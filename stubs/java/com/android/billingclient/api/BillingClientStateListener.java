/* Stand-in for the Play Billing client library (not served by any registry): the callbacks of startConnection. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
