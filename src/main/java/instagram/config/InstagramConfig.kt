package instagram.config

import instagramremover.InstagramRemover
import remover.Remover
import app.scan.BaseRemoverService

class InstagramConfig : BaseRemoverService() {

    /**
     * Scanning rules for this service come from InstagramRemover.
     */
    override val scanConfig: Remover
        get() = InstagramRemover

    /**
     * Scans are scoped to this installed app package.
     */
    override val packageName: String
        get() = "com.instagram.android"
}
