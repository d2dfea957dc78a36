/*
 * Singleton comparator that defers to each value's own compareTo; reversed() hands back the shared
 * ReverseOrderComparator rather than building a wrapper.
 */
package comparison

internal object NaturalOrderComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
