/*
 * Only starts the player activity, named by class string, with the path under "file_path" and the
 * feature under "feature_source". The context must be able to start activities.
 */
package app.archive

import android.content.Context
import android.content.Intent

/**
 * Plays a video file in the media cleaners' video player (VideoPlayerActivity); featureName goes
 * with it for the player's analytics.
 */
class ArchiveScanner(
    private val context: Context,
    private val path: String,
    private val featureName: String,
) {
    fun start() {
        context.startActivity(
            Intent().setClassName(context, "com.rc.features.quadalia.base.ui.videoplayer.VideoPlayerActivity")
                .putExtra("file_path", path)
                .putExtra("feature_source", featureName)
        )
    }
}
