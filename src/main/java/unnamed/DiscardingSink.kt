/*
 * Okio sink that consumes written bytes by skipping them from the source buffer and keeps nothing.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

class DiscardingSink : Sink {
    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)
    override fun flush() {}
    override fun timeout() = Timeout.NONE
    override fun close() {}
}
