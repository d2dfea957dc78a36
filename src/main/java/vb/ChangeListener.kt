/*
 * A single callback whose only argument is the AppData bound to the tapped row.
 */
package vb

import app.data.AppData

/**
 * Told which app a list row stands for when the row is tapped.
 */
interface ChangeListener {
    fun onChanged(data: AppData)
}
