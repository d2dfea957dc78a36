/*
 * Keeps feature lists and onboarding and final-screen settings in the private SharedPreferences
 * file "common". Each property reads one key and falls back to a fixed default when the key is
 * absent. Each setter writes that key through an editor ended with apply(), which updates the
 * in-memory values at once and writes to disk in the background. The three list properties store
 * string ids as JSON arrays through Gson. The class holds no state besides the preferences handle,
 * so any code opening the same file sees the same values.
 */
package app.features

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.feature.Feature
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FeatureSettingsStore(context: Context) {
    /**
     * Every key below is read with one fixed type. Reading a key with getString or getInt after it
     * was stored as another type throws ClassCastException, so a key name must not be reused with
     * a different type.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("common", Context.MODE_PRIVATE)

    /**
     * The stored list holds only ids in the order saveFeatureList received them. For example,
     * features with ids "a" and "b" are stored as ["a","b"] and come back as the same two strings.
     */
    val savedFeatureList: List<String>
        get() {
            val json = prefs.getString("saved_feature_list", null)
            Log.d(TAG, "Retrieve Feature List: $json")
            // json is null until saveFeatureList runs, and Gson returns null for a null string, so
            // an empty list stands for it.
            return Gson().fromJson(json, object: TypeToken<ArrayList<String>>() {}.type) ?: emptyList()
        }

    /**
     * This reads the JSON written by saveFinalScreenFeatureList. Like the other lists, it gives an
     * empty list until something has been saved.
     */
    val finalScreenFeatureList: List<String>
        get() {
            val json = prefs.getString("final_screen_list", null)
            Log.d(TAG, "Retrieve Final Screen Feature List: $json")
            return Gson().fromJson(json, object: TypeToken<ArrayList<String>>() {}.type) ?: emptyList()
        }

    /**
     * This reads 1 until setFinalScreenType has stored a value.
     */
    val finalScreenType: Int
        get() = prefs.getInt("final_screen_type", 1)

    val onBoardingFeatureList: List<String>
        get() {
            val json = prefs.getString("on_boarding_list", null)
            Log.d(TAG, "Retrieve OnBoarding Feature List: $json")
            return Gson().fromJson(json, object: TypeToken<ArrayList<String>>() {}.type) ?: emptyList()
        }
    
    val onBoardingHasFinished: Boolean
        get() = prefs.getBoolean("on_boarding_has_finished", false)

    val onBoardingHasInitialized: Boolean
        get() = prefs.getBoolean("on_boarding_has_initialized", false)

    val isCloseFinalScreenEnabled: Boolean
        get() = prefs.getBoolean("is_close_final_screen_enable", true)

    /**
     * No method in this class writes is_final_first_ads_index, so this reads 2 unless other code
     * sets that key. Note that the key name does not match the property name.
     */
    val finalFirstAdsIndex: Int
        get() = prefs.getInt("is_final_first_ads_index", 2)

    /**
     * No method in this class writes this key either, so it reads 3 unless set elsewhere.
     */
    val finalNextAdsItemCount: Int
        get() = prefs.getInt("is_final_next_ads_item_count", 3)
        
    /**
     * The default is true, so a fresh install reports first time until setFirstTime(false) is
     * called.
     */
    val isFirstTime: Boolean
        get() = prefs.getBoolean("is_first_time", true)

    val isOnBoardingEnabled: Boolean
        get() = prefs.getBoolean("on_boarding_enabled", false)

    val isManualOrder: Boolean
        get() = prefs.getBoolean("is_manual_order", false)

    val isOrderInitialized: Boolean
        get() = prefs.getBoolean("is_order_initialized", false)

    /**
     * Only each Feature's id is kept and its other fields are dropped. A later read of
     * savedFeatureList returns the new ids at once, because apply() has already updated the
     * in-memory map.
     */
    fun saveFeatureList(featureList: List<Feature>) {
        val ids = featureList.map { it.id }
        val json = Gson().toJson(ids)
        prefs.edit().apply {
            Log.d(TAG, "Saved Feature List: $json")
            putString("saved_feature_list", json)
            apply()
        }
    }

    fun saveFinalScreenFeatureList(featureIds: List<String>) {
        val json = Gson().toJson(featureIds)
        prefs.edit().apply {
            Log.d(TAG, "Saved Final Screen Feature List: $json")
            putString("final_screen_list", json)
            apply()
        }
    }

    fun setFinalScreenType(type: Int) {
        prefs.edit().apply {
            putInt("final_screen_type", type)
            apply()
        }
    }

    fun saveOnBoardingFeatureList(featureIds: List<String>) {
        val json = Gson().toJson(featureIds)
        prefs.edit().apply {
            Log.d(TAG, "Saved OnBoarding Feature List: $json")
            putString("on_boarding_list", json)
            apply()
        }
    }

    fun setOnBoardingHasFinished(finished: Boolean) {
        prefs.edit().apply {
            putBoolean("on_boarding_has_finished", finished)
            apply()
        }
    }

    fun setOnBoardingHasInitialized(initialized: Boolean) {
        prefs.edit().apply {
            putBoolean("on_boarding_has_initialized", initialized)
            apply()
        }
    }
    
    fun setCloseFinalScreenEnabled(enabled: Boolean) {
        prefs.edit().apply {
            putBoolean("is_close_final_screen_enable", enabled)
            apply()
        }
    }
    
    fun setFirstTime(firstTime: Boolean) {
        prefs.edit().apply {
            putBoolean("is_first_time", firstTime)
            apply()
        }
    }

    fun setOnBoardingEnabled(enabled: Boolean) {
        prefs.edit().apply {
            putBoolean("on_boarding_enabled", enabled)
            apply()
        }
    }

    fun setManualOrder(manual: Boolean) {
        prefs.edit().apply {
            putBoolean("is_manual_order", manual)
            apply()
        }
    }

    fun setOrderInitialized(initialized: Boolean) {
        prefs.edit().apply {
            putBoolean("is_order_initialized", initialized)
            apply()
        }
    }

    companion object {
        private const val TAG = "FeatureManager_Utils"
    }
}
