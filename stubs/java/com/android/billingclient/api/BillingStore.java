/* Stand-in for the Play Billing client library (not served by any registry): the in-memory store behind the BillingClient stand-in, one per process. It starts empty, so every
   query answers unpaid; only a test's own call to recordPurchaseForTest adds a purchase. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The purchases the {@link BillingClient} stand-in reports. Empty unless a test records one: nothing of the
 * app, no start-up, setting or system property fills it.
 */
public final class BillingStore {

    private static final List<Purchase> PURCHASES = new ArrayList<>();
    private static long lastToken;

    private BillingStore() {
    }

    /**
     * Test hook, called only by tests: records that the user owns {@code sku} of {@code type} (e.g.
     * {@link BillingClient.SkuType#SUBS}), in state PURCHASED, not acknowledged, with a new token. It
     * replaces an earlier purchase of the same sku and type.
     */
    public static synchronized void recordPurchaseForTest(String sku, String type) {
        remove(sku, type);
        lastToken++;
        PURCHASES.add(new Purchase(sku, type, "test-purchase-token-" + lastToken, false));
    }

    /** Called only by tests: forgets every purchase (back to unpaid). */
    public static synchronized void clearForTest() {
        PURCHASES.clear();
    }

    static synchronized List<Purchase> purchasesOfType(String type) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : PURCHASES) {
            if (purchase.type.equals(type)) {
                found.add(purchase);
            }
        }
        return found;
    }

    /** The purchase of {@code sku} of {@code type}, or null. */
    static synchronized Purchase find(String sku, String type) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.getSku().equals(sku) && purchase.type.equals(type)) {
                return purchase;
            }
        }
        return null;
    }

    /** Marks the stored purchase with {@code token} acknowledged; an unknown token changes nothing. */
    static synchronized void acknowledge(String token) {
        for (int i = 0; i < PURCHASES.size(); i++) {
            Purchase purchase = PURCHASES.get(i);
            if (purchase.getPurchaseToken().equals(token)) {
                PURCHASES.set(i, new Purchase(purchase.getSku(), purchase.type, token, true));
            }
        }
    }

    private static void remove(String sku, String type) {
        for (Iterator<Purchase> it = PURCHASES.iterator(); it.hasNext(); ) {
            Purchase purchase = it.next();
            if (purchase.getSku().equals(sku) && purchase.type.equals(type)) {
                it.remove();
            }
        }
    }
}
