/*
 * Starts the Play purchase screen for a subscription. Invoked with product details, it picks the
 * cheapest offer's token through the manager, wraps both in flow parameters and launches the flow
 * on the manager's activity.
 */
package com.torvetor.mods.model.billing

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.common.collect.ImmutableList

internal class BillingFlowLauncher(private val manager: BillingManager): (ProductDetails) -> Unit {
    override fun invoke(productDetails: ProductDetails) {
        val offerToken = manager.leastPricedOfferToken(productDetails.subscriptionOfferDetails)
        val productDetailsParamsList =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Does nothing once destroy has cleared the client; the purchase outcome arrives later in
        // BillingManager.onPurchasesUpdated.
        manager.billingClient?.launchBillingFlow(manager.activity, billingFlowParams)
    }
}
