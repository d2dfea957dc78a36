/*
 * Ties the scanner service to the app's package name, org.telegram.messenger, and to TelegramApp
 * as the Remover whose folders are scanned.
 */
package telegram

import app.scan.BaseRemoverService
import media.source.Remover
import media.telegram.TelegramApp

/**
 * Telegram's media scanner; AppRegistry also asks it whether Telegram is installed.
 */
class TelegramInstallChecker : BaseRemoverService() {
    override fun getPackageName(): String = "org.telegram.messenger"
    override fun getScanConfig(): Remover = TelegramApp
}
