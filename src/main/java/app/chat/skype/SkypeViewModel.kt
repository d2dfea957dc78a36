/*
 * Plugs the Skype scan into the shared main-screen scan flow by giving BaseMainViewModel the SKYPE
 * scan config and a SkypeAppConfig-backed remover service.
 */
package app.chat.skype

import android.app.Application
import app.config2.SkypeAppConfig
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import app.scan.BaseRemoverService

class SkypeViewModel(application: Application) : BaseMainViewModel(application) {
    private val repository: BaseRemoverService = SkypeAppConfig()
    private val platform = ScanConfig.SKYPE

    override fun getScanConfig(): ScanConfig {
        return platform
    }

    override fun getScanner(): BaseRemoverService {
        return repository
    }
}
