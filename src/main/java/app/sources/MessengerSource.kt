package app.sources

import app.featureinfo.FeatureType
import remover.DataType
import remover.Remover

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

    override fun getKey(): String = key
    override fun getName(): String = appName
    override fun getCategories(): List<DataType> = categories
    override fun getAppId(): String = appId
}
