/*
 * Lists the ways a media view can be shown, including none.
 */
package app.mediaview

enum class DisplayMode { NONE, TILE, LIST }
