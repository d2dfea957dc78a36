/*
 * Specializes the base remover service with one fixed target package and its scan configuration
 * object.
 */
package app.config2

import media.source.Remover
import app.scan.BaseRemoverService
import skype.SkypeSource

class SkypeAppConfig : BaseRemoverService() {
    override fun getPackageName(): String = "com.skype.raider"
    override fun getScanConfig(): Remover = SkypeSource
}
