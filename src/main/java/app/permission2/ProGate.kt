/*
 * Declares checking a permission and requesting it from an activity, given a message and a
 * Runnable action.
 */
package app.permission2

import android.app.Activity
import android.content.Context

interface ProGate {
    fun requestPermission(activity: Activity, message: String, action: Runnable)
    fun hasPermission(context: Context): Boolean
}
