/*
 * Registers the app as a Remover whose sources are every SnapchatFolder entry, in declaration
 * order.
 */
package snapchat

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object SnapchatSource : Remover {
    override val name: String = "Snapchat"
    override val appId: String = FeatureType.SNAPCHAT.id
    override val sources: List<DataType> = SnapchatFolder.values().toList()
    override val key: String = "snapchat"
}
