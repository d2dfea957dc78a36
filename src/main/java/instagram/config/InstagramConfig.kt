/*
 * Plugs InstagramSource into the shared remover service and ties that scan to the Instagram app's
 * package name.
 */
package instagram.config

import instagram.InstagramSource
import media.source.Remover
import app.scan.BaseRemoverService

class InstagramConfig : BaseRemoverService() {

    override fun getScanConfig(): Remover = InstagramSource

    override fun getPackageName(): String = "com.instagram.android"
}
