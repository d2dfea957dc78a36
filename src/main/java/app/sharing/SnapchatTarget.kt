/*
 * Defines the Snapchat share target. Its key is "snapchat", its platform is ScanConfig.SNAPCHAT
 * and its code comes from SocialAppIds.SNAPCHAT. Other values are taken from FeatureType.SNAPCHAT.
 * description and title are re-read on every access, the rest are set once at object
 * initialization. defaultFlags starts as flags and only this object can change it.
 */
package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object SnapchatTarget : ShareTarget() {
    override val key: String = "snapchat"
    override val platform: ScanConfig = ScanConfig.SNAPCHAT
    override val group: Int = FeatureType.SNAPCHAT.group
    override val rank: Int = FeatureType.SNAPCHAT.rank
    override val description: Int
        get() = FeatureType.SNAPCHAT.description
    override val limit: Int = FeatureType.SNAPCHAT.limit
    override val flags: Int = FeatureType.SNAPCHAT.flags
    var defaultFlags: Int = FeatureType.SNAPCHAT.flags
        private set
    override val id: String = FeatureType.SNAPCHAT.id
    override val order: Int = FeatureType.SNAPCHAT.order
    override val code: Int = SocialAppIds.SNAPCHAT.code
    override val title: Int
        get() = FeatureType.SNAPCHAT.title
    override val priority: Int = FeatureType.SNAPCHAT.priority
    override val icon: Int? = FeatureType.SNAPCHAT.icon
}
