/*
 * Describes one scannable media source: folders, extensions, scan mode, content Uri if any, and
 * how results are shown.
 */
package media.source

import android.net.Uri
import app.mediaview.DisplayMode
import app.mediaview.ItemStyle
import app.mediaview.MediaCategory

interface DataType {
    val tag: String
    val category: MediaCategory
    val contentUri: Uri?
    val path: List<String>
    val extensions: List<String>
    val filterType: ScanMode
    val displayType: ItemStyle
    val layout: DisplayMode
}
