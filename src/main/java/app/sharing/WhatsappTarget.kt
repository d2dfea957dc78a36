/*
 * Defines the WhatsApp share target. Its key is "whatsapp", its platform is ScanConfig.WHATSAPP
 * and its code comes from SocialAppIds.WHATSAPP. All other values are copied from
 * FeatureType.WHATSAPP. description and title are getters evaluated on every read, the rest once
 * at first use. defaultFlags starts as flags and has a private setter.
 */
package app.sharing

import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object WhatsappTarget : ShareTarget() {
    override val key: String = "whatsapp"
    override val platform: ScanConfig = ScanConfig.WHATSAPP
    override val group: Int = FeatureType.WHATSAPP.group
    override val rank: Int = FeatureType.WHATSAPP.rank
    override val description: Int
        get() = FeatureType.WHATSAPP.description
    override val limit: Int = FeatureType.WHATSAPP.limit
    override val flags: Int = FeatureType.WHATSAPP.flags
    var defaultFlags: Int = FeatureType.WHATSAPP.flags
        private set
    override val id: String = FeatureType.WHATSAPP.id
    override val order: Int = FeatureType.WHATSAPP.order
    override val code: Int = SocialAppIds.WHATSAPP.code
    override val title: Int
        get() = FeatureType.WHATSAPP.title
    override val priority: Int = FeatureType.WHATSAPP.priority
    override val icon: Int? = FeatureType.WHATSAPP.icon
}
