/*
 * Declares a one-method contract for anything that supplies an Int.
 */
package app.common

interface NumberProvider {
    fun getNumber(): Int
}
