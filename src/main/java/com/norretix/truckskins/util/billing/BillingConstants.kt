/*
 * Names the one subscription product and its type that the billing code queries and buys.
 */
package com.norretix.truckskins.util.billing

import com.android.billingclient.api.BillingClient

const val PRODUCT_ID = "com.printstrsucsubbs"

const val PRODUCT_TYPE = BillingClient.SkuType.SUBS
