/*
 * Wraps a no-argument action so invoking the instance runs it.
 */
package unnamed

class ActionWrapper(private val f: () -> Unit) : () -> Unit {
    override fun invoke() = f()
}
