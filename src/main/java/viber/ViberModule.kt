/*
 * A singleton Remover for the com.viber.voip cleaner whose sources are all ViberFolder constants,
 * in declaration order.
 */
package viber

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object ViberModule : Remover {
    override val name: String = "Viber"
    override val appId: String = FeatureType.VIBER.id
    override val sources: List<DataType> = ViberFolder.values().toList()
    override val key: String = "viber"
}
