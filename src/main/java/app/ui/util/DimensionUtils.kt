/*
 * Converts dp to pixels using the display density, e.g. 16 dp at density 2.0 gives 32f before
 * ProgressCalc.roundToInt.
 */
package app.ui.util

import android.content.Context
import android.util.TypedValue
import app.math.ProgressCalc

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {
        return ProgressCalc.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), context.resources.displayMetrics))
    }
}
