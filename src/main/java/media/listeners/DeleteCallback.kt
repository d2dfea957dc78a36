/*
 * Lets a delete operation report its progress as an integer.
 */
package media.listeners

interface DeleteCallback {
     fun onProgress(progress: Int)
}
