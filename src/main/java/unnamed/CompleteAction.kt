/*
 * Adapts a Kotlin function into an RxJava Action that calls it when run.
 */
package unnamed

import io.reactivex.rxjava3.functions.Action

class CompleteAction(
    val onComplete: () -> Unit
) : Action {

    override fun run() {
        onComplete.invoke()
    }
}
