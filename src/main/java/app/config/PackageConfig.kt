/*
 * Supplies BaseRemoverService with the package name com.facebook.katana and FacebookSource as its
 * scan configuration.
 */
package app.config

import app.scan.BaseRemoverService
import app.facebook.FacebookSource
import media.source.Remover

class PackageConfig: BaseRemoverService() {
    override fun getPackageName(): String = "com.facebook.katana"

    override fun getScanConfig(): Remover = FacebookSource
}
