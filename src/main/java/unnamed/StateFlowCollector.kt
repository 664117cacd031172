package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.job

// Keeps a lazily-created MutableStateFlow in a Ref box; on the first value it
// completes `deferred` with a FlowWithJob(stateFlow, scope.job).
class StateFlowCollector<T>(private val ref: Ref.ObjectRef<MutableStateFlow<T>>, private val scope: CoroutineScope, private val deferred: CompletableDeferred<StateFlow<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val flow = ref.element
        if (flow != null) {
            // A StateFlow skips values equal to the current one.
            flow.value = value
        } else {
            // The first value seeds the flow, since MutableStateFlow needs an initial value.
            val created = MutableStateFlow(value)
            // deferred is completed only here, so a flow that never emits leaves it pending.
            deferred.complete(FlowWithJob(created, scope.coroutineContext.job))
            ref.element = created
        }
    }
}
