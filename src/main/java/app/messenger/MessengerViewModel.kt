/*
 * Supplies the shared main-screen view model with its messenger-specific pieces: the MESSENGER
 * scan config and a MessengerInstallChecker as the scanner, both fixed at construction and
 * returned unchanged on every call.
 */
package app.messenger

import android.app.Application
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import messenger.MessengerInstallChecker
import app.scan.BaseRemoverService

class MessengerViewModel(
    application: Application
) : BaseMainViewModel(application) {

    private val serviceType = ScanConfig.MESSENGER
    private val storage = MessengerInstallChecker()

    override fun getScanConfig(): ScanConfig {
        return serviceType
    }

    override fun getScanner(): BaseRemoverService {
        return storage
    }
}
