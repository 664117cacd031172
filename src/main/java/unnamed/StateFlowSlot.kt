package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.StateFlowKt
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
	companion object {
		val stateUpdater: AtomicReferenceFieldUpdater<StateFlowSlot, Any> = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
	}

	/**
	 * `null` while the slot is free, [StateFlowKt.NONE] once allocated,
	 * or the continuation suspended in [await].
	 */
	@Volatile
	private var _state: Any? = null

	override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
		// Only a free slot (null state) can be allocated; a slot in use returns false.
		if (_state != null) return false // not free
		_state = StateFlowKt.NONE // allocated
		return true
	}

	override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
		_state = null // free now
		return AbstractSharedFlowKt.EMPTY_RESUMES // nothing more to do
	}

	suspend fun await() = suspendCancellableCoroutine<Unit> { cont ->
		var suspended = true
		// Swap NONE for the continuation to suspend; the loop repeats only while the state reads
		// NONE again after a failed swap.
		while (!stateUpdater.compareAndSet(this, StateFlowKt.NONE, cont)) {
			// another state is already set, so there is no need to suspend
			if (stateUpdater.get(this) !== StateFlowKt.NONE) {
				suspended = false
				break
			}
		}
		// Another state was already set, so resume at once instead of waiting.
		if (!suspended) cont.resume(Unit)
	}
}
