/*
 * Wraps a no-argument block so that invoking this object simply runs it.
 */
package unnamed

class UnitCallbackLambda(
    private val block: () -> Unit
): () -> Unit {

    override fun invoke() {
        block.invoke()
    }
}
