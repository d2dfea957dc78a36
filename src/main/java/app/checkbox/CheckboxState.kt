/*
 * Holds a nullable flag that toggle flips and clear sets to null.
 */
package app.checkbox

data class CheckboxState(var state: Boolean? = false) {
    fun toggle(): Boolean {
        // Null becomes true, so toggle never leaves state null.
        state = state?.not() ?: true
        return state!!
    }

    fun clear() {
        state = null
    }
}
