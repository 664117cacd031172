package unnamed

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.torvetor.mods.model.billing.BillingManager

/**
 * The purchase state is already set when the acknowledgement answers, so nothing is left to do.
 */
fun acknowledgeListener(manager: BillingManager) = AcknowledgePurchaseResponseListener { }
