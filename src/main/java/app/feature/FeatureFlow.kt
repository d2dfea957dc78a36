package app.feature

import android.content.Context
import settings.FeatureSettingsStore

object FeatureFlow {


    //获取当前流程功能
    fun getCurrentFeature(context: Context): Feature? {
        if (FeatureSettingsStore(context).isFlowFinished()){
            return null
        }
        val pendingFeatureIds = FeatureSettingsStore(context).getPendingFeatureIds()
        val currentFeatureId = pendingFeatureIds.first()
        return FeatureManager.getFeatureById(currentFeatureId)
    }

    fun isFinished(context: Context): Boolean {
        return FeatureSettingsStore(context).isFlowFinished()
    }

    /**
     * Rotation is enabled on every call, but the pending ids are stored only on the first call, so
     * later calls cannot restart the flow.
     */
    fun initializeFeatures(context: Context, featureIds: List<String>) {
        setRotationEnabled(context, true)
        if (!FeatureSettingsStore(context).isFlowInitialized()) {
            FeatureSettingsStore(context).savePendingFeatureIds(featureIds)
            FeatureSettingsStore(context).saveFlowInitialized(true)
        }
    }

    fun isRotationEnabled(context: Context): Boolean {
        return FeatureSettingsStore(context).isRotationEnabled()
    }

    //完成流程中的功能
    fun completeFeature(context: Context, featureId: String) {
        if(FeatureSettingsStore(context).isFlowFinished()){
            return
        }
        val pendingFeatureIds = FeatureSettingsStore(context).getPendingFeatureIds().toMutableList()
        if (pendingFeatureIds.first() == featureId) {
            pendingFeatureIds.remove(featureId)
            FeatureSettingsStore(context).savePendingFeatureIds(pendingFeatureIds)
        }
        // 当流程为空时标记流程重新排序并标记完成
        if (pendingFeatureIds.size == 0) {
            FeatureManager.setManualOrder(context, true)
            FeatureSettingsStore(context).setFlowFinished(true)
        }
    }

    fun setRotationEnabled(context: Context, enabled: Boolean) {
        FeatureSettingsStore(context).saveRotationEnabled(enabled)
    }
}
