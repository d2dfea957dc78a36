/*
 * Callbacks a file walk uses to report progress as a percentage, a file count and a byte total.
 */
package listener

/**
 * Told by a remover's file walk how far it is: percent of the counted files, files found, bytes found.
 */
interface ProgressListener {
    fun onPercentChanged(percent: Int)
    fun onCountChanged(count: Int)
    fun onSizeChanged(size: Long)
}
