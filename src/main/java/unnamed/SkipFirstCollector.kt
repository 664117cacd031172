/*
 * Forwards values downstream only after counter reaches count, bumping the shared IntRef for each
 * value dropped; starting from zero with count 2, two are skipped.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class SkipFirstCollector<T>(
    private val counter: Ref.IntRef,
    private val count: Int,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (counter.element < count) ++counter.element // otherwise, emit
        else downstream.emit(value)
    }
}
