/*
 * Main-screen view model for the app: each instance builds its own SnapchatInstallChecker and
 * answers ScanConfig.SNAPCHAT, both handed to the base class through the two overrides.
 */
package snapchatmodel

import android.app.Application
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import app.scan.BaseRemoverService
import snapchat.SnapchatInstallChecker

class SnapchatViewModel(application: Application) : BaseMainViewModel(application) {
    private val scanner: BaseRemoverService = SnapchatInstallChecker()

    override fun getScanner(): BaseRemoverService = scanner

    override fun getScanConfig(): ScanConfig = ScanConfig.SNAPCHAT
}
