package app.sources

import app.featureinfo.FeatureType
import scanner.DataType
import scanner.Remover

object MessengerSource : Remover {
    private val appName = "Messenger"
    private val packageName = "com.facebook.orca"
    private val appId = FeatureType.MESSENGER.id
    /**
     * Follows the declaration order of MediaScanSource, so reordering the enum reorders the
     * categories.
     */
    private val categories: List<DataType> = MediaScanSource.values().toList()
    private val key = "messenger"

    override fun getFeatureKey(): String = key
    override fun getDisplayName(): String = appName
    override fun getDataTypes(): List<DataType> = categories
    override fun getModuleId(): String = appId
}
