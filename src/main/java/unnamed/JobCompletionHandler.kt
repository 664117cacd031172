package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

// Interrupts the thread that created it once [job] completes.
// States: 0 = waiting, 1 = cancelled, 2 = interrupting, 3 = interrupted.
class JobCompletionHandler(val job: Job) : (Throwable?) -> Unit {
    val thread = Thread.currentThread()
    var disposableHandle: DisposableHandle? = null

    @Volatile
    private var _state = 0

    // Registers the completion handler and re-synchronizes the state (idempotent with `cancel`).
    @OptIn(InternalCoroutinesApi::class)
    fun register() {
        // With invokeImmediately, an already finished job runs invoke on this thread before the
        // loop, so the state may already be 2 or 3.
        disposableHandle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, this)
        while (true) {
            when (val current = _state) {
                // This compare-and-set changes nothing; it only confirms the state is still 0.
                0 -> if (stateUpdater.compareAndSet(this, 0, 0)) return
                // State 1 falls through to illegalState, so cancel must not run before register.
                2, 3 -> return
                else -> illegalState(current)
            }
        }
    }

    // Disposes the completion handle, or clears the interrupt flag if the thread was already interrupted.
    fun cancel() {
        while (true) {
            when (val current = _state) {
                0 -> if (stateUpdater.compareAndSet(this, 0, 1)) {
                    disposableHandle?.dispose()
                    return
                }
                // Spin until the interrupt is delivered, so the flag is cleared only after it has
                // been set.
                2 -> continue
                // Thread.interrupted clears the calling thread's interrupt flag.
                3 -> { Thread.interrupted(); return }
                else -> illegalState(current)
            }
        }
    }

    // Interrupts the captured thread on completion unless the handler was cancelled first.
    override fun invoke(result: Throwable?) {
        while (true) {
            when (val current = _state) {
                0 -> {
                    if (stateUpdater.compareAndSet(this, 0, 2)) {
                        thread.interrupt()
                        // This plain write is race-free because only the winner of the 0 to 2 swap
                        // gets here.
                        _state = 3
                        return
                    }
                }
                1, 2, 3 -> return
                else -> illegalState(current)
            }
        }
    }

    fun illegalState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")

    companion object {
        // The updater needs a volatile Int field named exactly "_state"; renaming it fails at
        // runtime.
        val stateUpdater = AtomicIntegerFieldUpdater.newUpdater(JobCompletionHandler::class.java, "_state")
    }
}
