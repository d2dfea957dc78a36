/*
 * One method and no default body; implementers act on the positive choice in onConfirm.
 */
package media.listeners

/**
 * Told when the user accepts a yes/no dialog.
 */
interface ConfirmCallback {
    fun onConfirm()
}
