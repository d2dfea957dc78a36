/*
 * Registers Facebook as a share target. Most values are copied from FeatureType.FACEBOOK, while
 * platform comes from ScanConfig.FACEBOOK and code from SocialAppIds. description and title are
 * getters read again on every access; the other values are fixed when the object first loads.
 * defaultFlags starts equal to flags and only this object can reassign it.
 */
package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object FacebookTarget : ShareTarget() {
    override val key: String = "facebook"
    override val platform: ScanConfig = ScanConfig.FACEBOOK
    override val group: Int = FeatureType.FACEBOOK.group
    override val rank: Int = FeatureType.FACEBOOK.rank
    override val description: Int
        get() = FeatureType.FACEBOOK.description
    override val limit: Int = FeatureType.FACEBOOK.limit
    override val flags: Int = FeatureType.FACEBOOK.flags
    var defaultFlags: Int = FeatureType.FACEBOOK.flags
        private set
    override val id: String = FeatureType.FACEBOOK.id
    override val order: Int = FeatureType.FACEBOOK.order
    override val code: Int = SocialAppIds.FACEBOOK.code
    override val title: Int
        get() = FeatureType.FACEBOOK.title
    override val priority: Int = FeatureType.FACEBOOK.priority
    override val icon: Int? = FeatureType.FACEBOOK.icon
}
