/*
 * Defines the Viber share target. Its key is "viber", its platform is ScanConfig.VIBER and its
 * code comes from SocialAppIds.VIBER. Other values come from FeatureType.VIBER. description and
 * title are read on each access, and everything else is fixed at initialization. defaultFlags
 * starts equal to flags and only this object may reassign it.
 */
package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object ViberTarget : ShareTarget() {
    override val key: String = "viber"
    override val platform: ScanConfig = ScanConfig.VIBER
    override val group: Int = FeatureType.VIBER.group
    override val rank: Int = FeatureType.VIBER.rank
    override val description: Int
        get() = FeatureType.VIBER.description
    override val limit: Int = FeatureType.VIBER.limit
    override val flags: Int = FeatureType.VIBER.flags
    var defaultFlags: Int = FeatureType.VIBER.flags
        private set
    override val id: String = FeatureType.VIBER.id
    override val order: Int = FeatureType.VIBER.order
    override val code: Int = SocialAppIds.VIBER.code
    override val title: Int
        get() = FeatureType.VIBER.title
    override val priority: Int = FeatureType.VIBER.priority
    override val icon: Int? = FeatureType.VIBER.icon
}
