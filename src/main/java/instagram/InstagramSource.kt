/*
 * Registers Instagram as a Remover whose sources are all three InstagramFolder constants in
 * declaration order: images, videos, trash.
 */
package instagram

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object InstagramSource : Remover {
    override val name: String = "Instagram"
    override val appId: String = FeatureType.INSTAGRAM.id
    override val sources: List<DataType> = InstagramFolder.values().toList()
    override val key: String = "instagram"
}
