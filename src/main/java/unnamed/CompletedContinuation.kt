/*
 * Immutable record of a result with optional cancelHandler, onCancellation, idempotentResume and
 * cancelCause values, each null unless given.
 */
package unnamed

import kotlin.jvm.JvmField

import kotlinx.coroutines.CancelHandler

data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
