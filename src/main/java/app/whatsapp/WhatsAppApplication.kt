package app.whatsapp

import android.app.Application
import app.quadalia.ScanConfig
import app.quadalia.repository.ScanRepository
import app.quadalia.scan.BaseMainViewModel
import app.whatsapp.repository.StatusRepositoryImpl

/**
 * Supplies the status scanner and the WhatsApp scan config to the shared base view model.
 */
class WhatsAppApplication(app: Application) : BaseMainViewModel(app) {
    override val scanner: ScanRepository = StatusRepositoryImpl()
    override val scanConfig: ScanConfig = ScanConfig.WHATSAPP
}
