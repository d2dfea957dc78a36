/*
 * Singleton comparator that swaps compareTo operands to invert natural order; reversed() returns
 * NaturalOrderComparator, so the two pair up.
 */
package comparison

internal object ReverseOrderComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
