package comparison

/**
 * Compares two nullable [Comparable] objects.
 *
 * Any non-null object is considered "greater" than a `null` value.
 */
internal fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Same reference, including both null, compares equal before any null ordering.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

internal fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    return NaturalOrderComparator as Comparator<T>
}
