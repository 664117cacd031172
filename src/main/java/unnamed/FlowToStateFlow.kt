/*
 * Collects a flow in a given scope and hands callers a state flow through the deferred, which
 * StateFlowCollector completes on the first emitted value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Collects [flow] into a state flow handed out through [deferred]; a failure completes [deferred] exceptionally.
class FlowToStateFlow<T>(private val flow: Flow<T>, private val deferred: CompletableDeferred<StateFlow<T>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Empty box shared with the collector, which creates the state flow on the first
            // value.
            val state = Ref.ObjectRef<MutableStateFlow<T>>()
            flow.collect(StateFlowCollector<T>(state, scope, deferred))
        } catch (error: Throwable) {
            deferred.completeExceptionally(error)
            throw error
        }
    }
}
