package app.config

import app.scan.BaseRemoverService
import app.cleaner.Remover
import app.cleaner.facebook.FacebookRemover

class PackageConfig: BaseRemoverService() {
    /**
     * The package whose data this remover service targets.
     */
    override val packageName: String = "com.facebook.katana"

    /**
     * Scans use the FacebookRemover rules.
     */
    override val scanConfig: Remover = FacebookRemover
}
