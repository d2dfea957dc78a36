/*
 * Tracks an onboarding sequence of feature ids kept in FeatureSettingsStore. initializeFeatures
 * saves the list once, getCurrentFeature resolves its head through FeatureManager, and
 * completeFeature removes the head only when the given id matches it. Once the list is empty,
 * manual ordering is switched on and the flow is marked finished, after which getCurrentFeature
 * returns null. A new store object is built on each access, so all state lives in the store.
 */
package app.feature

import android.content.Context
import app.features.FeatureSettingsStore

object FeatureFlow {


    //获取当前流程功能
    fun getCurrentFeature(context: Context): Feature? {
        if (FeatureSettingsStore(context).onBoardingHasFinished){
            return null
        }
        val pendingFeatureIds = FeatureSettingsStore(context).onBoardingFeatureList
        // An empty pending list yields null even if the finished flag was never set.
        val currentFeatureId = pendingFeatureIds.firstOrNull() ?: return null
        return FeatureManager.getFeatureById(currentFeatureId)
    }

    fun isFinished(context: Context): Boolean {
        return FeatureSettingsStore(context).onBoardingHasFinished
    }

    fun initializeFeatures(context: Context, featureIds: List<String>) {
        // Rotation is re-enabled on every call, even when the list was saved by an earlier call.
        setRotationEnabled(context, true)
        if (!FeatureSettingsStore(context).onBoardingHasInitialized) {
            FeatureSettingsStore(context).saveOnBoardingFeatureList(featureIds)
            FeatureSettingsStore(context).setOnBoardingHasInitialized(true)
        }
    }

    fun isRotationEnabled(context: Context): Boolean {
        return FeatureSettingsStore(context).isOnBoardingEnabled
    }

    //完成流程中的功能
    fun completeFeature(context: Context, featureId: String) {
        if(FeatureSettingsStore(context).onBoardingHasFinished){
            return
        }
        val pendingFeatureIds = FeatureSettingsStore(context).onBoardingFeatureList.toMutableList()
        // Only the head can be completed; passing any other id leaves the list untouched.
        if (pendingFeatureIds.firstOrNull() == featureId) {
            pendingFeatureIds.remove(featureId)
            FeatureSettingsStore(context).saveOnBoardingFeatureList(pendingFeatureIds)
        }
        // 当流程为空时标记流程重新排序并标记完成
        if (pendingFeatureIds.size == 0) {
            // This also runs for a non-matching id when the list is already empty.
            FeatureManager.setManualOrder(context, true)
            FeatureSettingsStore(context).setOnBoardingHasFinished(true)
        }
    }

    fun setRotationEnabled(context: Context, enabled: Boolean) {
        FeatureSettingsStore(context).setOnBoardingEnabled(enabled)
    }
}
