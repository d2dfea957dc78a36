/*
 * Describes the media-file remover as a Remover: fixed key "media_remover", a display name, the
 * feature's app id and every MediaFileType as its sources, in declaration order.
 */
package quadalia

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object MediaFileModule : Remover {

    private val moduleId: String = FeatureType.MEDIA_REMOVER.id
    private val featureKey: String = "media_remover"
    private val displayName: String = "Media File"
    private val types: List<DataType> = MediaFileType.values().toList()

    override val key: String get() = featureKey
    override val name: String get() = displayName
    override val sources: List<DataType> get() = types
    override val appId: String get() = moduleId
}
