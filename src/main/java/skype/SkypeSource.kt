/*
 * Exposes all SkypeFolder constants, in declaration order, as one Remover under the "skype" key
 * and the feature's id.
 */
package skype

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object SkypeSource : Remover {
    override val name: String = "Skype"
    override val appId: String = FeatureType.SKYPE.id
    override val sources: List<DataType> = SkypeFolder.values().toList()
    override val key: String = "skype"
}
