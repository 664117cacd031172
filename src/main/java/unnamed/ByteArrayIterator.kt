/*
 * Walks a byte array from index 0 and turns a read past the end into NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a sequence of bytes.
 */
internal class ByteArrayIterator(private val array: ByteArray) : ByteIterator() {
    private var position = 0
    override fun hasNext(): Boolean = position < array.size
	override fun nextByte(): Byte {
		try {
			return array[position++]
		}
		catch (e: ArrayIndexOutOfBoundsException) {
			// Undoes the increment, so a failed read leaves position at array.size and hasNext
			// stays false.
			position--
			throw NoSuchElementException(e.message)
		}
	}
}
