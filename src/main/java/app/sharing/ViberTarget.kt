package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

/**
 * key is the FeatureOpen name, and ScanConfig.VIBER drives scanning, the installation check and
 * the rescan check.
 */
object ViberTarget : ShareTarget() {
    override val key: String = "viber"
    override val platform: ScanConfig = ScanConfig.VIBER
    override val group: Int = FeatureType.VIBER.actionRes()
    override val rank: Int = FeatureType.VIBER.titleRes()
    /**
     * description and title re-read FeatureType on every access; the other properties are fixed at
     * first use.
     */
    override val description: Int
        get() = FeatureType.VIBER.description()
    override val limit: Int = FeatureType.VIBER.descriptionRes()
    override val flags: Int = FeatureType.VIBER.iconRes()
    var defaultFlags: Int = FeatureType.VIBER.defaultFlags()
        private set
    override val id: String = FeatureType.VIBER.id
    override val order: Int = FeatureType.VIBER.order()
    override val code: Int = SocialAppIds.VIBER.category()
    override val title: Int
        get() = FeatureType.VIBER.title()
    override val priority: Int = FeatureType.VIBER.minVersion()
    override val icon: Int? = FeatureType.VIBER.icon()
}
