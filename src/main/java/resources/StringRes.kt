/*
 * One static string id, media_list_unknown, for the list rows.
 */
package resources

import com.talrolor.fox.R

/**
 * Strings of the media cleaners' detail list rows.
 */
object StringRes {
    val UNKNOWN: Int = R.string.media_list_unknown
}
