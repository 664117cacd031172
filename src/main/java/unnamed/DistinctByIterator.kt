/*
 * Lazily yields only those source elements whose key has not been seen yet, so the first element
 * for each key is kept.
 */
package unnamed

import kotlin.collections.AbstractIterator

class DistinctByIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()
	override fun computeNext() {
		while (source.hasNext()) {
			val next = source.next()
			val key = keySelector(next)
			// add returns false for a repeated key, so that element is skipped.
			if (seenKeys.add(key)) {
				setNext(next)
				return
			}
		}
		done()
	}
}
