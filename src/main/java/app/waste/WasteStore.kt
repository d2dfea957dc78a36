/*
 * Persists four waste size counters and the last removal time in the private "dana"
 * SharedPreferences file. Each write uses apply, so reads see the new value at once while the disk
 * write may lag. markRemoveDone stamps the current time, and isCleanupDue checks it against an
 * eight-hour window.
 */
package app.waste

import android.content.Context
import java.util.Date
import java.util.concurrent.TimeUnit

internal class WasteStore(context: Context) {
    private val preferences = context.getSharedPreferences("dana", Context.MODE_PRIVATE)

    /**
     * A missing key reads as 0, the same value clearSizes writes.
     */
    var cacheSize: Int
        get() = preferences.getInt("waste_cache_size", 0)
        set(size) {
            val editor = preferences.edit()
            editor.putInt("waste_cache_size", size)
            editor.apply()
        }

    var temporarySize: Int
        get() = preferences.getInt("waste_temporary_size", 0)
        set(size) {
            val editor = preferences.edit()
            editor.putInt("waste_temporary_size", size)
            editor.apply()
        }

    var residualSize: Int
        get() = preferences.getInt("waste_residual_size", 0)
        set(size) {
            val editor = preferences.edit()
            editor.putInt("waste_residual_size", size)
            editor.apply()
        }

    var trashSize: Int
        get() = preferences.getInt("waste_trash_size", 0)
        set(size) {
            val editor = preferences.edit()
            editor.putInt("waste_trash_size", size)
            editor.apply()
        }

    val isCleanupDue: Boolean
        get() {
            // When no removal time is stored, the default 0 makes cleanup due.
            val lastRemove = preferences.getLong("last_waste_remove", 0)
            var result = true

            if (lastRemove > 0) {
                val difference = Date().time - lastRemove
                // Whole hours are compared. For example, 7h59m gives 7 and so false, while 8h
                // gives true. A stored time ahead of the clock gives a negative difference and
                // false.
                result = TimeUnit.MILLISECONDS.toHours(difference) >= 8
            }

            return result
        }

    /**
     * Zeroes all four counters in one edit, so hasAllSizes reads false afterwards. The last
     * removal time is kept.
     */
    fun clearSizes() {
        val editor = preferences.edit()
        editor.putInt("waste_cache_size", 0)
        editor.putInt("waste_temporary_size", 0)
        editor.putInt("waste_residual_size", 0)
        editor.putInt("waste_trash_size", 0)
        editor.apply()
    }

    /**
     * True only if every counter is nonzero; a single 0 makes it false.
     */
    val hasAllSizes: Boolean
        get() = cacheSize != 0 && temporarySize != 0 && residualSize != 0 && trashSize != 0

    fun markRemoveDone() {
        val now = Date()
        val editor = preferences.edit()
        editor.putLong("last_waste_remove", now.time)
        editor.apply()
    }
}
