/*
 * Gives each list item style a fixed integer code from 0 to 2.
 */
package app.mediaview

enum class ItemStyle(val value: Int) {
    TRASH(0),
    TILE(1),
    NORMAL(2)
}
