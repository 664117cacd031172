package unnamed

import com.torvetor.mods.model.billing.BillingManager

/**
 * Tries again to run callback once the manager is connected.
 */
fun connectRetry(manager: BillingManager, callback: (Unit) -> Unit, attempt: Int) =
    Runnable { manager.runWhenConnected(callback) }
