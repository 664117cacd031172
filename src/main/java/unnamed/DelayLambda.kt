/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun DelayLambda(delayMillis: Long) {
    delay(delayMillis)
}
