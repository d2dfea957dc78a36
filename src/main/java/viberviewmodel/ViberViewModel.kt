/*
 * Supplies BaseMainViewModel with this screen's scan setup: ScanConfig.VIBER, and one
 * ViberInstallChecker that is created with the view model and returned on every call.
 */
package viberviewmodel

import android.app.Application
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import app.scan.BaseRemoverService
import viber.ViberInstallChecker

class ViberViewModel(application: Application) : BaseMainViewModel(application) {
    private val scanner: BaseRemoverService = ViberInstallChecker()

    override fun getScanner(): BaseRemoverService = scanner

    override fun getScanConfig(): ScanConfig = ScanConfig.VIBER
}
