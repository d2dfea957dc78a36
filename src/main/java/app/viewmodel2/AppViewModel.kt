/*
 * Supplies BaseMainViewModel with a PackageConfig scanner and the FACEBOOK scan config.
 */
package app.viewmodel2

import android.app.Application
import app.config.PackageConfig
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import app.scan.BaseRemoverService

class AppViewModel(application: Application) : BaseMainViewModel(application) {
    /**
     * One scanner is created per view model, and every getScanner call returns that same instance.
     */
    private val scanner: BaseRemoverService = PackageConfig()
    override fun getScanner(): BaseRemoverService = scanner
    override fun getScanConfig(): ScanConfig = ScanConfig.FACEBOOK
}
