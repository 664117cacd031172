/*
 * Counts flow emissions by incrementing the shared IntRef and ignores each emitted value.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class IntCounterCollector<T>(private val counter: Ref.IntRef): FlowCollector<T> {

    override suspend fun emit(value: T) {
        counter.element++
    }
}
