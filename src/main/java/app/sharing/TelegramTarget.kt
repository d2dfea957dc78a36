/*
 * Defines the Telegram share target. Its key is "telegram", its platform is ScanConfig.TELEGRAM
 * and its code comes from SocialAppIds.TELEGRAM. The remaining values mirror FeatureType.TELEGRAM.
 * description and title are getters evaluated per access, the rest are stored once on first load.
 * defaultFlags copies flags initially and has a private setter.
 */
package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object TelegramTarget : ShareTarget() {
    override val key: String = "telegram"
    override val platform: ScanConfig = ScanConfig.TELEGRAM
    override val group: Int = FeatureType.TELEGRAM.group
    override val rank: Int = FeatureType.TELEGRAM.rank
    override val description: Int
        get() = FeatureType.TELEGRAM.description
    override val limit: Int = FeatureType.TELEGRAM.limit
    override val flags: Int = FeatureType.TELEGRAM.flags
    var defaultFlags: Int = FeatureType.TELEGRAM.flags
        private set
    override val id: String = FeatureType.TELEGRAM.id
    override val order: Int = FeatureType.TELEGRAM.order
    override val code: Int = SocialAppIds.TELEGRAM.code
    override val title: Int
        get() = FeatureType.TELEGRAM.title
    override val priority: Int = FeatureType.TELEGRAM.priority
    override val icon: Int? = FeatureType.TELEGRAM.icon
}
