/*
 * Okio sink that drains buffer segments into a blocking OutputStream. It checks the timeout before
 * each chunk and recycles segments once they are emptied. Flush and close pass straight through to
 * the wrapped stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import java.io.OutputStream
import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

class OutputStreamSink(
    val out: OutputStream,
    val timeout: Timeout
) : Sink {

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a negative byteCount or one larger than the buffer, so head stays non-null while
        // bytes remain.
        checkOffsetAndCount(source.size, 0, byteCount)

        var remainingByteCount = byteCount

        while (remainingByteCount > 0) {
            timeout.throwIfReached()

            val head = source.head!!
            // Copies at most one segment per pass. For example, 100 bytes requested from a 60-byte
            // head copies 60 now and 40 on the next pass.
            val toCopy = minOf(remainingByteCount, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remainingByteCount -= toCopy
            // Size is reduced by hand so the buffer stays consistent with the advanced head
            // position.
            source.size -= toCopy.toLong()

            // Return fully consumed segments to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    @Throws(IOException::class)
    override fun flush(): Unit =
        out.flush()

    @Throws(IOException::class)
    override fun close(): Unit =
        out.close()

    override fun timeout(): Timeout =
        timeout

    override fun toString(): String =
        "sink($out)"
}
