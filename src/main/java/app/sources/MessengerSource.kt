/*
 * Registers one app as a singleton Remover. It supplies the app's key, display name and feature
 * id, and it lists all MediaScanSource constants, in declaration order, as its sources.
 */
package app.sources

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object MessengerSource : Remover {
    private val appName = "Messenger"
    private val packageName = "com.facebook.orca"
    private val moduleId = FeatureType.MESSENGER.id
    private val categories: List<DataType> = MediaScanSource.values().toList()
    private val featureKey = "messenger"

    override val key: String get() = featureKey
    override val name: String get() = appName
    override val sources: List<DataType> get() = categories
    override val appId: String get() = moduleId
}
