/*
 * Collects the final screen's settings through setters and turns them into one Intent in show. The
 * style is read from FeatureSettingsStore once, at construction, and setStyle overrides it; every
 * other optional value starts null, zero or false. show must come after all setters, since it
 * copies the current values into extras and later calls change nothing already launched.
 */
package finalscreen

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import app.features.FeatureSettingsStore
import com.rc.features.common.finalscreen.ui.FinalScreenActivity
import com.rc.features.common.finalscreen.ui.SimpleFinalScreenActivity

/**
 * Opens the screen every tool ends on. The caller is the class name that the final screen
 * relaunches or passes on to the features it opens; excludedFeatureId is left out of the
 * cross-promo tiles. The style defaults to the stored final screen type.
 */
class FinalScreenBuilder(
    private val context: Context,
    private val caller: String,
    private val excludedFeatureId: String,
    private val title: String,
    private val completeText: String,
    private val featurePlacement: String,
    private val finalScreenPlacement: String
) {
    private var style = FeatureSettingsStore(context).finalScreenType
    private var description: String? = null
    /**
     * A color resource id that stays 0 unless setColor is called; 0 is sent as is.
     */
    @ColorRes
    private var color = 0
    private var autoClose = false
    private var feature: String? = null
    private var subFeature: String? = null

    fun setStyle(style: Int) {
        this.style = style
    }

    fun setColor(@ColorRes color: Int) {
        this.color = color
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setAutoClose(autoClose: Boolean) {
        this.autoClose = autoClose
    }

    // The "feature" and "subfeature" of the FinalScreen event
    fun setScreenTag(feature: String) {
        this.feature = feature
    }

    /**
     * Fills the subfeature extra, while setScreenTag fills the feature extra.
     */
    fun setFeatureName(subFeature: String) {
        this.subFeature = subFeature
    }

    fun show() {
        // Only STYLE_SIMPLE (2) picks the simple screen. STYLE_TILES (1) and any other stored
        // value open FinalScreenActivity.
        val screen = if (style == STYLE_SIMPLE) SimpleFinalScreenActivity::class.java else FinalScreenActivity::class.java
        val intent = Intent(context, screen).apply {
            putExtra("caller_main_activity", caller)
            putExtra("excluded_feature_id", excludedFeatureId)
            putExtra("feature_placement", featurePlacement)
            putExtra("placement", finalScreenPlacement)
            putExtra("title_bar", title)
            putExtra("complete_text", completeText)
            // description, feature and subFeature go in as null String extras when their setters
            // were never called.
            putExtra("description_text", description)
            putExtra("main_background_color", color)
            putExtra("feature", feature)
            putExtra("subfeature", subFeature)
            putExtra("auto_close_feature", autoClose)
            // Callers pass their application context
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        // Values of FeatureSettingsStore.finalScreenType: the tiles screen or the simple one
        const val STYLE_TILES = 1
        const val STYLE_SIMPLE = 2
    }
}
