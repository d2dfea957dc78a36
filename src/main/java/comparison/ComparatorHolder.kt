/*
 * Open internal subclass of ComparisonsBase that declares no members of its own.
 */
package comparison

internal open class ComparatorHolder : ComparisonsBase()
