/*
 * Registers Facebook as a Remover, naming it, linking its feature id and key, and using every
 * FacebookFolder constant as a scan source.
 */
package app.facebook

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object FacebookSource : Remover {
    override val name: String = "Facebook"

    private val packageName: String = "com.facebook.katana"

    override val appId: String = FeatureType.FACEBOOK.id

    override val sources: List<DataType> = FacebookFolder.values().toList()

    override val key: String = "facebook"
}
