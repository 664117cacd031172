/*
 * A no-argument function that, when invoked, passes the purchases, the history records and two
 * values taken from the listener to a single metrica library call.
 */
package unnamed

import com.yandex.metrica.billing.v4.library.PurchaseHistoryResponseListenerImpl

class BillingHistoryLambda(
    private val listener: PurchaseHistoryResponseListenerImpl,
    private val purchases: Map<String, Any>,
    private val historyRecords: Map<String, Any>
) : () -> Unit {

    override fun invoke() {
        com.yandex.metrica.impl.ob.n.a(purchases, historyRecords, listener.d, listener.c.e())
    }
}
