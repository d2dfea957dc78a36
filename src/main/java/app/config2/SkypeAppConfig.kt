package app.config2

import cleaner.ScanConfig
import app.scan.BaseRemoverService
import waste.WasteSettings

/**
 * Pairs the package name below with the shared WasteSettings scan configuration.
 */
class SkypeAppConfig : BaseRemoverService() {
    override fun getPackageName(): String = "com.skype.raider"
    override fun getScanConfig(): ScanConfig = WasteSettings
}
