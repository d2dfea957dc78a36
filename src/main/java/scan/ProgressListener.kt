/*
 * Callback contract: a Long progress update plus two Int-carrying notifications.
 */
package scan

interface ProgressListener {
    fun onProgress(progress: Long)
    fun onPopUp(value: Int)
    fun onCancel(value: Int)
}
