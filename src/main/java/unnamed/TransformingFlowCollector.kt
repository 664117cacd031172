/*
 * Folds each incoming value into the shared state with transform and emits every running result
 * downstream. For example, with an adding transform and state 0, values 1, 2, 3 emit 1, 3, 6.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlowCollector<T>(
    private val state: Ref.ObjectRef<Any?>,
    private val transform: suspend (Any?, T) -> Any?,
    private val downstream: FlowCollector<Any?>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        state.element = transform.invoke(state.element, value)
        downstream.emit(state.element)
    }
}
