/*
 * Adapts a no-argument callback into an error handler and ignores the Throwable it receives.
 */
package unnamed

class ThrowableCallbackLambda(
    private val callback: () -> Unit
): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        callback.invoke()
    }
}
