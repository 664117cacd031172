package unnamed

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.torvetor.mods.model.billing.BillingManager

/**
 * Hands the details of productId to callback (the billing flow launcher) once the query succeeds.
 * The answer may come on a background thread, and the flow is launched on the main thread.
 */
fun productDetailsListener(
    productId: String,
    callback: (ProductDetails) -> Unit,
    manager: BillingManager
) = ProductDetailsResponseListener { billingResult, productDetailsList ->
    val productDetails = productDetailsList.firstOrNull { it.productId == productId }
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails != null) {
        Handler(Looper.getMainLooper()).post { callback(productDetails) }
    }
}
