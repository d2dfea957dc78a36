/*
 * Binds BaseMainViewModel to Instagram: getScanConfig returns ScanConfig.INSTAGRAM, and getScanner
 * returns the single InstagramConfig created with each view model.
 */
package app.instagram

import android.app.Application
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import app.scan.BaseRemoverService
import instagram.config.InstagramConfig

class InstagramAppConfig(application: Application) : BaseMainViewModel(application) {

    private val platform: ScanConfig = ScanConfig.INSTAGRAM

    override fun getScanConfig(): ScanConfig {
        return platform
    }

    private val store: BaseRemoverService = InstagramConfig()

    override fun getScanner(): BaseRemoverService {
        return store
    }
}
