/*
 * Holds an image's identity and file data, then the mutable measurements and selection that the
 * scan and the list set.
 */
package model

import java.io.Serializable

/**
 * One MediaStore image of the duplicate scan. The scan fills width, height and the 32x32 colour
 * channels; the result list marks it selected. It travels to the details screen as a Serializable
 * extra, without the channels.
 */
class ImageItem(val id: String, val path: String, val size: Long, val date: Long) : Serializable {
    var width = 0
    var height = 0
    /**
     * These fields are transient, so they read as null after the item is deserialized.
     */
    @Transient var redChannel: ByteArray? = null
    @Transient var greenChannel: ByteArray? = null
    @Transient var blueChannel: ByteArray? = null
    var isSelected = false
}
