/*
 * Holds the process-wide, in-memory list of registered features and saves their order through
 * FeatureSettingsStore. addFeatures appends features not already present, and setFeatureOrder
 * rearranges the list, either from the caller's ids or from the saved list. reorderFeatures writes
 * the new order back to the store. Lookups and filtered lists follow the current list order, so
 * getRotation returns the first available feature whose id is in the final-screen list.
 */
package app.feature

import android.content.Context
import android.util.Log
import app.permission2.ProGate
import app.features.FeatureSettingsStore

object FeatureManager {

    var callback: ProGate? = null
        private set

    private var features: MutableList<Feature> = mutableListOf()

    /**
     * Builds the list in the order of the ids, skipping unknown ids, then appends the features the
     * ids missed in their old order; e.g. [A,B,C] with ids [C,X] becomes [C,A,B]. A count mismatch
     * is only logged.
     */
    private fun reorderFeatures(context: Context, featureIds: List<String>) {
        if (featureIds.size != features.size){
            Log.w("Common_FeatureManager", "FeatureIds count is not same with FeatureList")
        }
        val newOrder = mutableListOf<Feature>()
        featureIds.forEach {
            features.find { f -> f.id == it }?.let { feature ->
                newOrder.add(feature)
            }
        }
        if (newOrder.size != features.size) {
            features.forEach { feature ->
                if (newOrder.none { f -> f.id == feature.id }) {
                    newOrder.add(feature)
                }
            }
        }
        features = newOrder
        FeatureSettingsStore(context).saveFeatureList(features)
    }

    fun getFeatureById(featureId: String): Feature? {
        return features.find { it.id == featureId }
    }

    fun getFeatureByCode(code: Int): Feature? {
        return features.find { it.code == code }
    }

    fun getRotation(context: Context): Feature? {
        val rotation = FeatureSettingsStore(context).finalScreenFeatureList
        Log.d("FeatureManager_Utils", "Get FeatureRotation: $features")
        features.forEach { feature ->
            if (feature.isAvailable(context) && rotation.contains(feature.id)) {
                return feature
            }
        }
        return null
    }

    /**
     * Keeps available features in list order, then removes the first match for each excluded id;
     * unknown ids are ignored.
     */
    fun getEnabledFeatures(context: Context, excludeFeatureIds: List<String>): List<Feature> {
        val list = features.filter { it.isAvailable(context) }.toMutableList()
        excludeFeatureIds.forEach {
            list.find { feature -> feature.id == it }?.let { list.remove(it) }
        }
        return list
    }

    /**
     * Same filtering as getEnabledFeatures, taking the ids as varargs.
     */
    fun getEnabledFeaturesExcluding(context: Context, vararg excludeFeatureIds: String): List<Feature> {
        val list = features.filter { it.isAvailable(context) }.toMutableList()
        excludeFeatureIds.forEach {
            list.find { feature -> feature.id == it }?.let { list.remove(it) }
        }
        return list
    }

    fun setCallback(context: Context, callback: ProGate?) {
        this.callback = callback
    }

    fun isOrderSet(context: Context): Boolean {
        return FeatureSettingsStore(context).isOrderInitialized
    }

    fun addFeatures(features: List<Feature>) {
        features.forEach {
            // contains relies on the Feature implementation's equality, so an equal feature is not
            // added twice.
            if (!this.features.contains(it)) {
                this.features.add(it)
            }
        }
    }

    fun setManualOrder(context: Context, manual: Boolean) {
        FeatureSettingsStore(context).setManualOrder(manual)
    }

    fun saveFeatureIds(context: Context, featureIds: List<String>) {
        FeatureSettingsStore(context).saveFinalScreenFeatureList(featureIds)
    }

    fun setDisplayMode(context: Context, mode: Int) {
        // Modes other than 1 and 2 are ignored without storing anything.
        if (mode in listOf(1, 2)) {
            FeatureSettingsStore(context).setFinalScreenType(mode)
        }
    }

    fun setFeatureOrder(context: Context, featureIds: List<String>) {
        // In manual mode the order-initialized flag is cleared and the caller's ids are applied;
        // otherwise the caller's ids are ignored and the saved list is reapplied.
        if (FeatureSettingsStore(context).isManualOrder) {
            Log.d("Common_FeatureManager", "Set Order Manually")
            FeatureSettingsStore(context).setOrderInitialized(false)
            reorderFeatures(context, featureIds)
        } else {
            Log.d("Common_FeatureManager", "Order has been initialized")
            val savedFeatureIds = FeatureSettingsStore(context).savedFeatureList
            reorderFeatures(context, savedFeatureIds)
        }
    }

    fun removeFeatures(feature: List<Feature>) {
        feature.forEach {
            if (features.contains(it)) {
                features.remove(it)
            }
        }
    }

    fun moveFeatureToEnd(context: Context, featureId: String) {
        features.find { it.id == featureId }?.let { feature ->
            val index = features.indexOf(feature)
            // Appending before removing is safe because the old index lies before the end; e.g.
            // [A,B,C] moving A becomes [A,B,C,A], then removeAt(0) gives [B,C,A].
            features.add(feature)
            features.removeAt(index)
        }
        // The list is saved even when no feature has the id.
        FeatureSettingsStore(context).saveFeatureList(features)
    }

}
