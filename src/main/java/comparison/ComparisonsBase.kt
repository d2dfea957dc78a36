package comparison

/**
 * No members; open so ComparatorHolder can extend it.
 */
internal open class ComparisonsBase
