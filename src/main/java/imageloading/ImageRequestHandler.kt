/*
 * Picasso asks canHandleRequest first and calls load only for requests it accepted: here, those
 * whose uri path names a file isVideo accepts.
 */
package imageloading

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import app.util2.isVideo
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import java.io.File

/**
 * Lets Picasso show a video file: its thumbnail frame stands for it.
 */
class ImageRequestHandler : RequestHandler() {

    /**
     * A null uri or path gives null, which is not true, so such requests are left to other
     * handlers.
     */
    override fun canHandleRequest(data: Request): Boolean =
        data.uri?.path?.let { File(it).isVideo() } == true

    override fun load(request: Request, networkPolicy: Int): Result? {
        // createVideoThumbnail returns null when no frame can be read; load then returns null and
        // no bitmap is delivered.
        @Suppress("DEPRECATION")
        val bitmap: Bitmap = ThumbnailUtils.createVideoThumbnail(
            request.uri.path!!, MediaStore.Images.Thumbnails.MINI_KIND
        ) ?: return null
        return Result(bitmap, Picasso.LoadedFrom.DISK)
    }
}
