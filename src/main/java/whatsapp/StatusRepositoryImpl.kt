/*
 * Ties BaseRemoverService to the package com.whatsapp and to WhatsAppSource as the sources it
 * scans.
 */
package whatsapp

import app.scan.BaseRemoverService
import media.source.Remover

/**
 * WhatsApp's media scanner; AppRegistry also asks it whether WhatsApp is installed.
 */
class StatusRepositoryImpl : BaseRemoverService() {
    override fun getPackageName(): String = "com.whatsapp"
    override fun getScanConfig(): Remover = WhatsAppSource
}
