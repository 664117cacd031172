package unnamed

import java.util.Comparator

/**
 * A comparator that imposes [the natural ordering][Comparable].
 */
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
	/**
	 * Reversing returns the shared ReverseOrderComparator instead of wrapping this instance.
	 */
	override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
