package model

/**
 * A titled group of images the scan found alike; images is the scan result's own list.
 */
class DuplicateGroup(val title: String, val images: ArrayList<ImageItem>)
