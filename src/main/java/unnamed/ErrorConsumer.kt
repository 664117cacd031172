/*
 * Adapts a Kotlin error callback to an RxJava Consumer of Throwable.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val onError: (Throwable) -> Unit): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError.invoke(t)
    }
}
