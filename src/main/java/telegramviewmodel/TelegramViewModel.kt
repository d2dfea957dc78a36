/*
 * Main-screen view model for the app: each instance holds its own TelegramInstallChecker and
 * answers ScanConfig.TELEGRAM, both handed to the base class through its overrides.
 */
package telegramviewmodel

import android.app.Application
import app.quadalia.ScanConfig
import app.quadalia.scan.BaseMainViewModel
import app.scan.BaseRemoverService
import telegram.TelegramInstallChecker

class TelegramViewModel(application: Application) : BaseMainViewModel(application) {
    private val scanner: BaseRemoverService = TelegramInstallChecker()

    override fun getScanner(): BaseRemoverService = scanner

    override fun getScanConfig(): ScanConfig = ScanConfig.TELEGRAM
}
