/*
 * Ties the scanner service to the app's package name and to SnapchatSource, whose folders it
 * scans.
 */
package snapchat

import app.scan.BaseRemoverService
import media.source.Remover

/**
 * Snapchat's media scanner; AppRegistry also asks it whether Snapchat is installed.
 */
class SnapchatInstallChecker : BaseRemoverService() {
    override fun getPackageName(): String = "com.snapchat.android"
    override fun getScanConfig(): Remover = SnapchatSource
}
