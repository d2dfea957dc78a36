/*
 * Plugs one package name and the MessengerSource scan set into BaseRemoverService and overrides
 * nothing else.
 */
package messenger

import app.scan.BaseRemoverService
import app.sources.MessengerSource
import media.source.Remover

/**
 * Messenger's media scanner; AppRegistry also asks it whether Messenger is installed.
 */
class MessengerInstallChecker : BaseRemoverService() {
    override fun getPackageName(): String = "com.facebook.orca"
    override fun getScanConfig(): Remover = MessengerSource
}
