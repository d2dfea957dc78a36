/*
 * Turns raw file data into display text: byte counts into KB, MB or GB strings, timestamps into
 * dates, and extensions into icon drawables.
 */
package app.util2

import app.quadalia.DrawableRes
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileFormatter {
    /**
     * BigDecimal(double) keeps the double's exact binary value, and HALF_EVEN then rounds it to
     * two places.
     */
    private fun formatTwoDecimals(value: Double): BigDecimal {
        val bd = BigDecimal(value)
        return bd.setScale(2, RoundingMode.HALF_EVEN)
    }

    /**
     * Each step divides by 1024 but moves up only past 1000. For example, 1,048,576 bytes is 1024
     * KB, which is over 1000, so it becomes "1.00 MB", while 1,024,000 bytes stays "1000.00 KB".
     * Zero gives "0.00 KB", and sizes above 1000 MB are always shown in GB.
     */
    fun formatSize(bytes: Long): String {
        val kilobytes = bytes / 1024.0
        if (kilobytes <= 1000) {
            return "${formatTwoDecimals(kilobytes)} KB"
        }
        val mb = kilobytes / 1024.0
        if (mb <= 1000) {
            return "${formatTwoDecimals(mb)} MB"
        }
        val gb = mb / 1024.0
        return "${formatTwoDecimals(gb)} GB"
    }

    fun formatDate(time: Long): String {
        return try {
            // Builds a new formatter on each call, using the default locale's month names and time
            // zone; any exception turns into "-".
            SimpleDateFormat("MMMM dd, yyyy HH:mm").format(Date(time))
        } catch (ignored: Exception) {
            "-"
        }
    }

    fun iconForExtension(extension: String): Int {
        // Matching is case-insensitive, so "PDF" and "pdf" get the same icon; unknown extensions
        // get the generic file icon.
        val ext = extension.lowercase(Locale.getDefault())
        return when {
            ext in listOf("doc", "docx", "docm") -> DrawableRes.iconDoc
            ext in listOf("xls", "xlsx", "gsheet", "csv") -> DrawableRes.iconSheet
            ext == "3gp" -> DrawableRes.icon3gp
            ext == "aac" -> DrawableRes.iconAac
            ext == "amr" -> DrawableRes.iconAmr
            ext == "avi" -> DrawableRes.iconAvi
            ext == "flv" -> DrawableRes.iconFlv
            ext == "gif" -> DrawableRes.iconGif
            ext == "html" -> DrawableRes.iconHtml
            ext == "m4a" -> DrawableRes.iconM4a
            ext == "m4v" -> DrawableRes.iconM4v
            ext == "mkv" -> DrawableRes.iconMkv
            ext == "mov" -> DrawableRes.iconMov
            ext == "mp3" -> DrawableRes.iconMp3
            ext == "ods" -> DrawableRes.iconOds
            ext == "odt" -> DrawableRes.iconOdt
            ext == "opus" -> DrawableRes.iconOpus
            ext == "pdf" -> DrawableRes.iconPdf
            ext == "wav" -> DrawableRes.iconWav
            ext == "wmv" -> DrawableRes.iconWmv
            else -> DrawableRes.iconFile
        }
    }
}
