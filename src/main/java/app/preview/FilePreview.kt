/*
 * Serializable record of a file's path, modification time, size and optional resolution.
 */
package app.preview

import java.io.Serializable

data class FilePreview(val path: String, val modifiedDate: Long, val size: Long, val resolution: String?) : Serializable
