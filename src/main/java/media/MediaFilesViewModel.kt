/*
 * Configures the base scan view model for media files. getScanner returns one DefaultConfig made
 * per view model, and getScanConfig returns ScanConfig.MEDIA_FILES.
 */
package media

import android.app.Application
import app.config4.DefaultConfig
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import app.scan.BaseRemoverService

class MediaFilesViewModel(application: Application) : BaseMainViewModel(application) {
    private val fileSource: BaseRemoverService = DefaultConfig()
    private val mediaType = ScanConfig.MEDIA_FILES

    override fun getScanner(): BaseRemoverService = fileSource

    override fun getScanConfig(): ScanConfig = mediaType
}
