/*
 * Adapts a Kotlin callback to an RxJava Consumer for emitted items.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

class NextConsumer(private val onNext: (Any?) -> Unit): Consumer<Any?> {
    override fun accept(t: Any?) {
        onNext.invoke(t)
    }
}
