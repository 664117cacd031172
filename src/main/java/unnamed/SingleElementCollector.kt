/*
 * Collects a flow into a shared reference that must start as the NULL marker, so a second emission
 * fails the require with IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class SingleElementCollector<T>(val elementRef: Ref.ObjectRef<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        require(elementRef.element === NULL) { "Flow has more than one element" }
        elementRef.element = value
    }
}
