/*
 * Registers the messenger entry as a ShareTarget, taking its group, rank, limit, flags, id, order,
 * priority and icon from FeatureType.MESSENGER.
 */
package unnamed

import app.quadalia.ScanConfig
import app.sharing.ShareTarget
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

/**
 * key is logged as the FeatureOpen name, and ScanConfig.MESSENGER selects what is scanned and
 * checked for installation.
 */
object MessengerScanTarget : ShareTarget() {
    override val key: String = "messenger"
    override val platform: ScanConfig = ScanConfig.MESSENGER
    override val group: Int = FeatureType.MESSENGER.group
    override val rank: Int = FeatureType.MESSENGER.rank
    /**
     * description and title are getters reading FeatureType each time; other values are fixed when
     * the object initializes.
     */
    override val description: Int
        get() = FeatureType.MESSENGER.description
    override val limit: Int = FeatureType.MESSENGER.limit
    override val flags: Int = FeatureType.MESSENGER.flags
    /**
     * Starts equal to flags and can be changed only inside this object; flags itself stays fixed.
     */
    var defaultFlags: Int = FeatureType.MESSENGER.flags
        private set
    override val id: String = FeatureType.MESSENGER.id
    override val order: Int = FeatureType.MESSENGER.order
    /**
     * This value comes from SocialAppIds rather than FeatureType, unlike the other values.
     */
    override val code: Int = SocialAppIds.MESSENGER.code
    override val title: Int
        get() = FeatureType.MESSENGER.title
    override val priority: Int = FeatureType.MESSENGER.priority
    override val icon: Int? = FeatureType.MESSENGER.icon
}
