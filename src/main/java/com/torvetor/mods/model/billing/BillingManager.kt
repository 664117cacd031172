/*
 * Wraps the Play Billing client for one activity and keeps one subscription flag shared by all
 * instances. Construction connects and queries existing purchases. subscribe either reports the
 * cached flag or fetches product details and hands them to BillingFlowLauncher. Query and flow
 * results both pass through processPurchases, which updates the flag, acknowledges purchases and
 * notifies observers when the flag flips; flow results also reach the subscribe listener.
 */
package com.torvetor.mods.model.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import java.util.Observable
import java.util.Observer
import unnamed.acknowledgeListener
import unnamed.connectRetry
import unnamed.productDetailsListener
import unnamed.purchasesListener

class BillingManager(internal val activity: Activity) : PurchasesUpdatedListener {

    companion object {

        /**
         * Static, so observers registered through the companion hear changes made by any instance.
         */
        private val monitor = BillingMonitor()

        /**
         * Shared across instances; stays false until processPurchases sees a purchase in the
         * PURCHASED state.
         */
        var purchased = false


        fun registerObserver(observer: BillingObserver) {
            monitor.addObserver(observer)
        }

        fun removeObserver(observer: BillingObserver) {
            monitor.deleteObserver(observer)
        }
    }


    /**
     * Set to null by destroy, and every use is null-safe, so later calls become no-ops.
     */
    internal var billingClient: BillingClient? = null

    /**
     * Only the latest subscribe listener is kept; destroy clears it.
     */
    private var purchaseCallback: ((Boolean) -> Unit)? = null

    private var connected = false

    private var destroyed = false

    /**
     * Registering this as the listener routes flow results to onPurchasesUpdated.
     */
    init {
        billingClient = BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        runWhenConnected {
            queryPurchases()
        }
    }

    /**
     * Returns the offer token of the offer that has the lowest priced pricing phase,
     * or an empty string if there is none.
     */
    internal fun leastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>?): String {
        var leastPricedOfferToken = ""
        offerDetails?.let { list ->
            var leastPrice = Long.MAX_VALUE
            // The comparison is strict, so on equal prices the first offer keeps the token.
            // Example: offer A with phases 0 and 4990000 micros and offer B with 2990000 gives A's
            // token.
            if (list.isNotEmpty()) {
                for (offerDetail in offerDetails) {
                    for (price in offerDetail.pricingPhases.pricingPhaseList) {
                        price.priceAmountMicros.takeIf { it < leastPrice }?.let {
                            leastPrice = it
                            leastPricedOfferToken = offerDetail.offerToken
                        }
                    }
                }
            }
        }
        return leastPricedOfferToken
    }

    /**
     * The query always names BillingConstants.PREMIUM_SUB; productId only reaches the listener,
     * together with the callback.
     */
    private fun queryProductDetails(productId: String, callback: (ProductDetails) -> Unit) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(BillingConstants.PREMIUM_SUB)
                            .setProductType(BillingConstants.PRODUCT_TYPE)
                            .build()
                    )
                )
                .build()
        billingClient?.queryProductDetailsAsync(
            queryProductDetailsParams,
            productDetailsListener(productId, callback, this)
        )
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingConstants.PRODUCT_TYPE)
            .build()
        billingClient?.queryPurchasesAsync(params, purchasesListener(this))
    }

    /**
     * Runs the callback synchronously when connected; otherwise hands it to connect.
     */
    internal fun runWhenConnected(callback: (Unit) -> Unit) {
        if (connected) {
            callback(Unit)
        } else {
            connect(callback)
        }
    }

    /**
     * An error code or a null list clears the flag without notifying observers. Otherwise each
     * purchase overwrites the flag in turn, so the last one decides. Example: starting from false,
     * [PURCHASED, PENDING] ends false and notifies twice, once for each flip. Every purchase is
     * also sent for acknowledgement.
     */
    internal fun processPurchases(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val purchased = billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null
        if (!purchased) {
            BillingManager.purchased = false
        } else {
            for (purchase in purchases!!) {
                val wasPurchased = BillingManager.purchased
                BillingManager.purchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener(this))
                if (wasPurchased != BillingManager.purchased) {
                    monitor.onBillingStateUpdated()
                }
            }
        }
    }

    /**
     * If the client already reports ready while connected is false, no new connection starts; a
     * retry is posted on the main thread after 500 ms unless destroy has run. A failed setup never
     * runs the callback.
     */
    private fun connect(callback: (Unit) -> Unit) {
        if (billingClient?.isReady == true) {
            if (!destroyed) {
                Handler(Looper.getMainLooper()).postDelayed(connectRetry(this, callback, 1), 500)
            }
        } else {
            billingClient?.startConnection(object: BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    showInfo("service is disconnected")
                    connected = false
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        showInfo("service is connected")
                        connected = true
                        destroyed = false
                        callback(Unit)
                    }
                }
            })
        }
    }

    /**
     * The client is ended and released only when it reports ready; the destroyed flag only keeps
     * connect from posting retries.
     */
    fun destroy() {
        purchaseCallback = null
        destroyed = true
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * If the flag is already true, the listener gets true at once and no flow starts; otherwise
     * the result comes later through onPurchasesUpdated.
     */
    fun subscribe(product: String, subscribeListener: (Boolean) -> Unit) {
        purchaseCallback = subscribeListener
        if (isPurchased()) {
            subscribeListener(isPurchased())
        } else {
            runWhenConnected {
                queryProductDetails(product, BillingFlowLauncher(this))
            }
        }
    }

    private fun showInfo(message: String) {
    }

    fun isPurchased(): Boolean {
        return purchased
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with the isPurchased() function above;
     * both read the same flag.
     */
    val isPurchased: Boolean @JvmName("isPurchasedValue") get() = purchased

    fun notifyPurchases() {
        runWhenConnected {
            queryPurchases()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        processPurchases(billingResult, purchases)
        // The purchase flow ends here, so its result goes back to the subscribe caller.
        purchaseCallback?.invoke(isPurchased())
    }

    /**
     * setChanged is required because java.util.Observable skips notifyObservers while its changed
     * flag is clear.
     */
    class BillingMonitor: Observable() {
        fun onBillingStateUpdated() {
            setChanged()
            notifyObservers()
        }
    }

    class BillingObserver(private val callback: () -> Unit): Observer {

        override fun update(o: Observable?, arg: Any?) {
            callback()
        }

    }
}
