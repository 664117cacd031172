/*
 * Iterates a char array in order, turning an out-of-range read into NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

class CharArrayIterator(private val array: CharArray) : CharIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed read leaves index at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
