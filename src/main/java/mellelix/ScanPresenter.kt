/*
 * Four calls: a context, the images to compare, stopping, and detaching from the view.
 */
package mellelix

import android.content.Context
import model.ImageItem

/**
 * Runs the duplicate scan for a ScanView.
 */
interface ScanPresenter {
    fun init(context: Context)
    fun setImages(images: ArrayList<ImageItem>)
    fun stop()
    fun detach()
}
