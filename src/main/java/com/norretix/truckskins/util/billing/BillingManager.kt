/*
 * Wraps a Play Billing client for one subscription product and reports through callbacks whether
 * that product is owned. Construction builds the client, connects, and queries existing purchases,
 * handing the result to the optional init listener; checkPurchases repeats this with a new
 * listener. subscribe fetches product details and launches the purchase flow, whose outcome
 * arrives in onPurchasesUpdated and goes to the subscribe listener. Both paths acknowledge
 * purchased items and write one shared flag that isPurchased reads, and every client call goes
 * through executeServiceRequest, which connects first when needed.
 */
package com.norretix.truckskins.util.billing

import android.arch.lifecycle.DefaultLifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.support.v7.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

class BillingManager(
        private val activity: AppCompatActivity,
        private var initListener: ((Boolean) -> Unit)? = null
) : PurchasesUpdatedListener {

    /**
     * Set only after a setup that ends with OK, and cleared on disconnect; it decides whether a
     * request runs at once or waits for a new connection.
     */
    private var mIsServiceConnected = false
    private val mBillingClient: BillingClient
    private lateinit var purchaseListener: (Boolean) -> Unit

    init {
        // Registering this object as the listener routes purchase-flow results to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build()
        executeServiceRequest(Runnable { queryPurchases() })
        // destroy runs when the activity reaches ON_DESTROY.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroy()
            }
        })
    }


    companion object {
        /**
         * Held in the companion, so every BillingManager reads and writes the same ownership flag;
         * it stays false until a query or a purchase sets it.
         */
        private var purchased: Boolean = false
    }

    fun checkPurchases(listener: (Boolean) -> Unit) {
        initListener = listener
        executeServiceRequest(Runnable { queryPurchases() })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: MutableList<Purchase>?) {
        // True only for an OK result that contains PRODUCT_ID in the PURCHASED state; a cancelled
        // flow, for example, gives a non-OK code and stores false.
        purchased = billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK && isPurchaseSuccess(purchases, PRODUCT_ID)
        purchaseListener.invoke(purchased)
    }

    private fun queryPurchases() {
        val billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        // When subscriptions are reported unsupported, the result is false and purchases are not
        // queried.
        purchased = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchasesResult = mBillingClient.queryPurchases(PRODUCT_TYPE)
            isUpgraded(purchasesResult, PRODUCT_ID)
        } else {
            false
        }
        // Called after every completed query, including a false result; with a null listener the
        // flag is only stored.
        initListener?.invoke(purchased)
    }

    fun subscribe(purchaseListener: (Boolean) -> Unit) {
        this.purchaseListener = purchaseListener

        val skuList: MutableList<String> = ArrayList()
        skuList.add(PRODUCT_ID)
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(PRODUCT_TYPE)
        mBillingClient.querySkuDetailsAsync(params.build())
        { billingResult, skuDetailsList ->
            // Process the result.

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && skuDetailsList.size > 0) {
                val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.first())
                        .build()
                mBillingClient.launchBillingFlow(activity, flowParams)
            }
        }
    }

    private fun executeServiceRequest(runnable: Runnable) {
        if (mIsServiceConnected) {
            runnable.run()
        } else { // If billing service was disconnected, we try to reconnect
            // The runnable runs only after a setup that ends with OK; any other setup result drops
            // it with no retry and no callback.
            startServiceConnection(runnable)
        }
    }

    /**
     * Start a connection to the Google Billing Client.
     */
    private fun startServiceConnection(executeOnSuccess: Runnable?) {
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                mIsServiceConnected = false
            }

            override fun onBillingSetupFinished(billingResult: BillingResult?) {
                if (billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK) { // The billing client is ready. You can query purchases here.
                    mIsServiceConnected = true
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run()
                    }
                }
            }
        })
    }

    fun isPurchased(): Boolean {
        return purchased
    }

    private fun destroy() {
        if (mBillingClient.isReady())
        { mBillingClient.endConnection() }
    }

    private fun isUpgraded(purchasesResult: Purchase.PurchasesResult, sku: String): Boolean {
        val responseCode = purchasesResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val purchases = purchasesResult.purchasesList
            // Each purchase is acknowledged before its SKU is checked, and the loop stops at the
            // first PURCHASED entry for the SKU and returns true.
            purchases.forEach {
                acknowledgePurchase(it)
                if (it.sku == sku && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    return true
                }
            }
        }
        return false
    }

    private fun isPurchaseSuccess(purchases: MutableList<Purchase>?, sku: String): Boolean {
        if (purchases == null) return false
        purchases.forEach {
            acknowledgePurchase(it)
            if (it.sku == sku && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                return true
            }
        }
        return false
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Only purchased, unacknowledged items are acknowledged; pending ones are skipped, and the
        // response is not inspected.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build(),
                    AcknowledgePurchaseResponseListener { })
        }
    }
}
