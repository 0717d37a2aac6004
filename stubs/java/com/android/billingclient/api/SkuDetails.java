/* Stand-in for the Play Billing client library (not served by any registry): a product the store offers; every requested sku exists. */
package com.android.billingclient.api;

/**
 * Unlike Play Billing's SkuDetails, holds no price or title.
 */
public final class SkuDetails {

    final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
