/*
 * Ties BaseRemoverService to the package com.viber.voip and to ViberModule as the sources it
 * scans.
 */
package viber

import app.scan.BaseRemoverService
import media.source.Remover

/**
 * Viber's media scanner; AppRegistry also asks it whether Viber is installed.
 */
class ViberInstallChecker : BaseRemoverService() {
    override fun getPackageName(): String = "com.viber.voip"
    override fun getScanConfig(): Remover = ViberModule
}
