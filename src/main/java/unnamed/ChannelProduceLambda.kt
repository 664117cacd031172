package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

suspend inline fun <R> ProducerScope<R>.ChannelProduceLambda(
    source: ReceiveChannel<R>,
    crossinline block: suspend (element: R) -> R
) {
    // The source is cancelled once consumed, with the failure cause if one was thrown.
    source.consume {
        // Elements keep source order; send suspends while the output channel is full.
        for (e in this) send(block(e))
    }
}
