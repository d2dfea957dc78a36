/*
 * Provides a main view model that plugs the WhatsApp status repository in as its scanner and
 * selects the WhatsApp scan configuration; getScanner builds a new repository on every call.
 */
package app.whatsapp

import android.app.Application
import app.quadalia.ScanConfig
import app.scan.BaseRemoverService
import app.quadalia.scan.BaseMainViewModel
import whatsapp.StatusRepositoryImpl

class WhatsAppApplication(app: Application) : BaseMainViewModel(app) {
    override fun getScanner(): BaseRemoverService = StatusRepositoryImpl()
    override fun getScanConfig(): ScanConfig = ScanConfig.WHATSAPP
}
