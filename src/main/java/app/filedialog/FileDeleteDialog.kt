/*
 * A builder-style launcher: setStartIndex returns the same instance so it can chain before show.
 * show starts the viewer by its class name string and passes the paths, index and feature name as
 * extras.
 */
package app.filedialog

import android.content.Context
import android.content.Intent

/**
 * Opens the media cleaners' image viewer (ImageViewerActivity) on a list of images, at startIndex;
 * featureName goes with it for the viewer's analytics.
 */
class FileDeleteDialog(
    private val context: Context,
    private val paths: ArrayList<String>,
    private val featureName: String,
) {
    private var startIndex = 0

    fun setStartIndex(index: Int): FileDeleteDialog {
        startIndex = index
        return this
    }

    /**
     * startIndex defaults to 0, the first path, and isn't checked against the size of paths.
     */
    fun show() {
        context.startActivity(
            Intent().setClassName(context, "com.rc.features.quadalia.base.ui.imageviewer.ImageViewerActivity")
                .putStringArrayListExtra("file_path", paths)
                .putExtra("start_position", startIndex)
                .putExtra("feature_source", featureName)
        )
    }
}
