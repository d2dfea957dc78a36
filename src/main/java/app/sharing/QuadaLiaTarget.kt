/*
 * Defines the media-remover share target. Its key is "media_remover" and its platform is
 * ScanConfig.MEDIA_FILES. Its values come from FeatureType.MEDIA_REMOVER, except that the icon
 * comes from DrawableRes.quadaLiaIcon. ShareTarget.isEnabled compares ids against this object, so
 * only this target is enabled through the general shouldRescan flag instead of a per-platform
 * rescan check. defaultFlags starts equal to flags.
 */
package app.sharing

import app.quadalia.DrawableRes
import app.quadalia.ScanConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object QuadaLiaTarget : ShareTarget() {
    override val key: String = "media_remover"
    override val platform: ScanConfig = ScanConfig.MEDIA_FILES
    override val group: Int = FeatureType.MEDIA_REMOVER.group
    override val rank: Int = FeatureType.MEDIA_REMOVER.rank
    override val description: Int
        get() = FeatureType.MEDIA_REMOVER.description
    override val limit: Int = FeatureType.MEDIA_REMOVER.limit
    override val flags: Int = FeatureType.MEDIA_REMOVER.flags
    var defaultFlags: Int = FeatureType.MEDIA_REMOVER.flags
        private set
    override val id: String = FeatureType.MEDIA_REMOVER.id
    override val order: Int = FeatureType.MEDIA_REMOVER.order
    override val code: Int = SocialAppIds.MEDIA_REMOVER.code
    override val title: Int
        get() = FeatureType.MEDIA_REMOVER.title
    override val priority: Int = FeatureType.MEDIA_REMOVER.priority
    override val icon: Int? = DrawableRes.quadaLiaIcon
}
