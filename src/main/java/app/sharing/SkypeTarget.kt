/*
 * Defines the Skype share target. Its key is "skype", its platform is ScanConfig.SKYPE and its
 * code comes from SocialAppIds.SKYPE. The rest is copied from FeatureType.SKYPE. description and
 * title are getters read fresh each time, and the other values are captured once. defaultFlags
 * mirrors flags at start and is privately settable.
 */
package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object SkypeTarget : ShareTarget() {
    override val key: String = "skype"
    override val platform: ScanConfig = ScanConfig.SKYPE
    override val group: Int = FeatureType.SKYPE.group
    override val rank: Int = FeatureType.SKYPE.rank
    override val description: Int
        get() = FeatureType.SKYPE.description
    override val limit: Int = FeatureType.SKYPE.limit
    override val flags: Int = FeatureType.SKYPE.flags
    var defaultFlags: Int = FeatureType.SKYPE.flags
        private set
    override val id: String = FeatureType.SKYPE.id
    override val order: Int = FeatureType.SKYPE.order
    override val code: Int = SocialAppIds.SKYPE.code
    override val title: Int
        get() = FeatureType.SKYPE.title
    override val priority: Int = FeatureType.SKYPE.priority
    override val icon: Int? = FeatureType.SKYPE.icon
}
