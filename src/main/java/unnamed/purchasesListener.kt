package unnamed

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.PurchasesResponseListener
import com.torvetor.mods.model.billing.BillingManager

/**
 * Passes the owned purchases to the manager on the main thread, where its observers update views.
 */
fun purchasesListener(manager: BillingManager) =
    PurchasesResponseListener { billingResult, purchases ->
        Handler(Looper.getMainLooper()).post { manager.processPurchases(billingResult, purchases) }
    }
