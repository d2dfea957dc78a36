package quadalia

import app.featureinfo.FeatureType
import scanner.DataType
import scanner.Remover

object MediaFileModule : Remover {

    private val moduleId: String = FeatureType.MEDIA_REMOVER.id
    private val featureKey: String = "media_remover"
    private val displayName: String = "Media File"
    /**
     * Every MediaFileType constant is exposed in declaration order, so a new enum entry is picked
     * up here without any other change.
     */
    private val types: List<DataType> = MediaFileType.values().toList()

    override fun getFeatureKey(): String = featureKey
    override fun getDisplayName(): String = displayName
    override fun getDataTypes(): List<DataType> = types
    override fun getModuleId(): String = moduleId
}
