/*
 * Checks whether time and now fall on the same calendar day in the default zone by formatting both
 * as yyyyMMdd. Today gives a bare time such as 14:05; any other day also adds day and month.
 */
package app.notification.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time line of a held-back notification: its time of day, with the date for older days.
 */
object NotificationDateFormatter {
    fun format(time: Long): String {
        val sameDay = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val pattern = if (sameDay.format(Date(time)) == sameDay.format(Date())) "HH:mm" else "dd MMM, HH:mm"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
