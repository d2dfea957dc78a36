package app.util3

/**
 * Calculates the final element of a bounded arithmetic progression.
 *
 * @param rangeEnd The end value of the range (used as the initial increment/decrement boundary)
 * @param rangeStart The start value of the range
 * @param stepValue The step/increment value for the progression
 * @return The final element of the progression as a Long
 *
 * @throws IllegalArgumentException if stepValue is 0
 */
internal fun getProgressionLastElementLong(rangeStart: Long, rangeEnd: Long, stepValue: Long): Long = when {
    // When start >= end, end is returned as is. Otherwise the result is the largest value <= end
    // reached from start. Example: start 0, end 10, step 3: (10 mod 3) - (0 mod 3) = 1, giving 9
    // (0, 3, 6, 9).
    stepValue > 0 -> if (rangeStart >= rangeEnd) rangeEnd else rangeEnd - differenceModuloLong(rangeEnd, rangeStart, stepValue)
    // Mirror case for a descending range, using the step's magnitude. Example: start 10, end 0,
    // step -3: (10 mod 3) - (0 mod 3) = 1, so 0 + 1 = 1 (10, 7, 4, 1).
    stepValue < 0 -> if (rangeStart <= rangeEnd) rangeEnd else rangeEnd + differenceModuloLong(rangeStart, rangeEnd, -stepValue)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the final element of an arithmetic progression given start value, end value, and step.
 *
 * @param rangeEnd The end value of the range
 * @param rangeStart The start value of the range (determines the starting point and direction)
 * @param stepValue The step size for the progression
 * @return The final element of the progression
 *
 * @throws IllegalArgumentException if stepValue is 0
 */
internal fun getProgressionLastElement(rangeStart: Int, rangeEnd: Int, stepValue: Int): Int = when {
    // Int counterpart of getProgressionLastElementLong with the same rules. Example: start 1, end
    // 10, step 3 gives a difference of 0, so 10 is returned.
    stepValue > 0 -> if (rangeStart >= rangeEnd) rangeEnd else rangeEnd - differenceModulo(rangeEnd, rangeStart, stepValue)
    stepValue < 0 -> if (rangeStart <= rangeEnd) rangeEnd else rangeEnd + differenceModulo(rangeStart, rangeEnd, -stepValue)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the difference between two values using modular arithmetic.
 *
 * @param dividend The first value in the modular difference calculation
 * @param divisor The second value in the modular difference calculation
 * @param modulus The modulus for the modular arithmetic
 * @return The result of ((dividend mod modulus) - (divisor mod modulus)) mod modulus
 */
private fun differenceModulo(dividend: Int, divisor: Int, modulus: Int): Int {
    val lhs = mod(dividend, modulus)
    val rhs = mod(divisor, modulus)
    // Both operands are already in [0, modulus), so the difference lies in (-modulus, modulus).
    // Reducing first avoids subtracting the raw values, which could overflow.
    val diff = lhs - rhs
    return mod(diff, modulus)
}

/**
 * Calculates the difference between two values using modular arithmetic.
 *
 * @param dividend The first value in the modular difference calculation
 * @param divisor The second value in the modular difference calculation
 * @param modulus The modulus for the modular arithmetic
 * @return The result of ((dividend mod modulus) - (divisor mod modulus)) mod modulus
 */
private fun differenceModuloLong(dividend: Long, divisor: Long, modulus: Long): Long {
    val lhs = modLong(dividend, modulus)
    val rhs = modLong(divisor, modulus)
    val diff = lhs - rhs
    return modLong(diff, modulus)
}

/**
 * Returns the modulo operation result, ensuring a non-negative result.
 *
 * @param value The dividend
 * @param divisor The divisor for the modulo operation
 */
private fun mod(value: Int, divisor: Int): Int {
    // Kotlin's % keeps the dividend's sign, e.g. -7 % 3 = -1. Adding the divisor gives 2, keeping
    // the result in [0, divisor) for a positive divisor.
    val r = value % divisor
    return if (r < 0) r + divisor else r
}

/**
 * Returns the modulo operation result, ensuring a non-negative result.
 *
 * @param value The dividend
 * @param divisor The divisor for the modulo operation
 * @return The modulo operation result
 */
private fun modLong(value: Long, divisor: Long): Long {
    // Same sign correction as mod, for Long values.
    val r = value % divisor
    return if (r < 0) r + divisor else r
}
