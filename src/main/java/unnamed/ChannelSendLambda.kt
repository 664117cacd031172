package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// Sends the element and reports a failure as a closed result instead of throwing.
@OptIn(InternalCoroutinesApi::class)
suspend fun <E> CoroutineScope.sendCatching(channel: SendChannel<E>, element: E): ChannelResult<Unit> =
    try {
        // Any Throwable from send, cancellation included, becomes a closed result instead of
        // propagating.
        channel.send(element)
        ChannelResult.success(Unit)
    } catch (e: Throwable) {
        ChannelResult.closed(e)
    }
