/*
 * Returns its argument unchanged, so callers get back the same resources they pass in.
 */
package resourcehelper

import android.content.res.Resources

/**
 * The resources an activity looks its strings and colours up in: the app's own.
 */
object ResourcesHelper {
    @JvmStatic
    fun getResources(resources: Resources): Resources = resources
}
