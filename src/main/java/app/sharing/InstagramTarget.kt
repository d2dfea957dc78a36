/*
 * Defines the Instagram share target. Its key is "instagram" and its platform is
 * ScanConfig.INSTAGRAM. Display and ordering values come from FeatureType.INSTAGRAM and code comes
 * from SocialAppIds.INSTAGRAM. description and title are looked up on each read, the remaining
 * values once at initialization. defaultFlags begins as a copy of flags and is writable only from
 * inside this object.
 */
package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object InstagramTarget : ShareTarget() {
    override val key: String = "instagram"
    override val platform: ScanConfig = ScanConfig.INSTAGRAM
    override val group: Int = FeatureType.INSTAGRAM.group
    override val rank: Int = FeatureType.INSTAGRAM.rank
    override val description: Int
        get() = FeatureType.INSTAGRAM.description
    override val limit: Int = FeatureType.INSTAGRAM.limit
    override val flags: Int = FeatureType.INSTAGRAM.flags
    var defaultFlags: Int = FeatureType.INSTAGRAM.flags
        private set
    override val id: String = FeatureType.INSTAGRAM.id
    override val order: Int = FeatureType.INSTAGRAM.order
    override val code: Int = SocialAppIds.INSTAGRAM.code
    override val title: Int
        get() = FeatureType.INSTAGRAM.title
    override val priority: Int = FeatureType.INSTAGRAM.priority
    override val icon: Int? = FeatureType.INSTAGRAM.icon
}
