package app.photoupload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * This class provides methods to upload photos to the Staging endpoint.
 */
object PhotoStagingRequests {

    /**
     * Creates a staging request for the provided image [Uri].
     *
     * This method determines how to stage the image based on the [Uri] type:
     * - If the [Uri] points to a file, it delegates to [createFileStagingRequest].
     * - If it points to a content URI, the [Uri] itself is attached using
     *   [GraphRequest.ParcelableResourceWithMimeType].
     *
     * @param token The current user's access token.
     * @param imageUri The [Uri] of the image to be staged (either file:// or content://).
     * @param callback Optional callback triggered when the request completes.
     * @return A [GraphRequest] object ready to be executed.
     * @throws FacebookException if the URI is neither a file nor content URI.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(token: AccessToken?,
                             imageUri: Uri,
                             callback: GraphRequest.Callback?
    ): GraphRequest =
        if (Utility.isFileUri(imageUri)) {
                // A file Uri without a path gets the same error as an unsupported scheme.
                val imagePath = imageUri.path
                if (imagePath != null) createFileStagingRequest(token, File(imagePath), callback)
                else {
                    throw FacebookException("The image Uri must be either a file:// or content:// Uri")
                }
            } else if (Utility.isContentUri(imageUri)) {
                // content Uris are attached directly with their mime type
                val imageAttachment = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
                // A capacity of 1 fits the single "file" attachment. The Graph endpoint reads the
                // upload from that key.
                val parameters = Bundle(1)
                parameters.putParcelable("file", imageAttachment)
                // The mime type is fixed to image/png whatever the actual image format is.
                GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback)
            } else {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }

    /**
     * Creates a staging request for a local image file.
     *
     * This method opens the file in read-only mode and wraps it in a
     * [GraphRequest.ParcelableResourceWithMimeType] to be sent to the staging resource endpoint.
     *
     * @param token The current user's access token.
     * @param imageFile The [File] to be staged.
     * @param callback Optional callback triggered when the request completes.
     * @return A [GraphRequest] object ready to be executed.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFileStagingRequest(
        token: AccessToken?,
        imageFile: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // open throws FileNotFoundException when the file is missing. That is why both functions
        // declare it.
        val imageFD = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY)
        // The descriptor's ownership passes to the attachment. It is not closed here.
        val imageAttachment = GraphRequest.ParcelableResourceWithMimeType(imageFD, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", imageAttachment)
        return GraphRequest(
            token,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }
}
