/*
 * Rounds to the nearest whole number with ties going up, so 49.5 gives 50; NaN throws.
 */
package progress

import kotlin.math.roundToInt

/**
 * Turns a fraction already expressed in percent into the whole percent a progress bar shows.
 */
object ProgressCalc {
    fun percent(value: Float): Int = value.roundToInt()
}
