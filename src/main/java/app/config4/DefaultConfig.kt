/*
 * Service subclass that supplies its stored label as the package name and MediaFileModule as the
 * scan config.
 */
package app.config4

import app.scan.BaseRemoverService
import media.source.Remover
import quadalia.MediaFileModule

class DefaultConfig : BaseRemoverService() {
    private val label: String = ""
    private val settings: Remover = MediaFileModule

    override fun getPackageName(): String {
        return label
    }

    override fun getScanConfig(): Remover {
        return settings
    }
}
