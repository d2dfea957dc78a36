/*
 * Builds final screens through FinalScreenBuilder, starts them under Robolectric and checks the
 * extras they carry, the tiles they show and the next feature they open. Tool is a do-nothing
 * Feature that records each onSelected call as key and value, so a test can see which tool a
 * screen opened and with what arguments. Before each test the manager's feature list is emptied
 * and onboarding is marked uninitialized. After each test the two tools are removed again, so
 * tools added by one test do not reach the next.
 */
package finalscreen

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feature.Feature
import app.feature.FeatureFlow
import app.feature.FeatureManager
import com.rc.features.common.finalscreen.ui.FinalScreenActivity
import com.rc.features.common.finalscreen.ui.SimpleFinalScreenActivity
import com.talrolor.fox.R
import app.features.FeatureSettingsStore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Every tool ends in FinalScreenBuilder: its extras, the tiles that open features, and "next feature". */
@RunWith(RobolectricTestRunner::class)
class FinalScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val caller = "com.talrolor.fox.activities.MainCyFoxActivity"

    /**
     * code comes from the id's hashCode, so the two tools differ. The resource fields reuse
     * app_name and the numeric ones are zero.
     */
    private class Tool(override val id: String) : Feature {
        val opened = mutableListOf<String>()
        override val icon: Int? = null
        override val title = R.string.app_name
        override val description = R.string.app_name
        override val code = id.hashCode()
        override val order = R.string.app_name
        override val group = 0
        override val priority = 0
        override val rank = 0
        override val flags = 0
        override val limit = 0
        override fun isAvailable(context: Context) = true
        override fun isEnabled(context: Context) = false
        /**
         * The screens pass a placement as key and the caller activity as value, as the expected
         * CrossPromoTile and FinalScreen entries show.
         */
        override fun onSelected(context: Context, key: String, value: String, extra: Any) {
            opened += "$key $value"
        }
    }

    private val cooler = Tool("fs_cooler")
    private val waste = Tool("fs_waste")

    /** The Application registers the app's own features and its onboarding flow: these tests use only theirs. */
    @Before
    fun onlyTheseTools() {
        // The field is static, so set takes a null receiver. Replacing it with an empty mutable
        // list drops every feature registered before the test.
        FeatureManager::class.java.getDeclaredField("features").apply { isAccessible = true }.set(null, mutableListOf<Feature>())
        FeatureSettingsStore(context).setOnBoardingHasInitialized(false)
    }

    @After
    fun forget() = FeatureManager.removeFeatures(listOf(cooler, waste))

    /**
     * Arguments in order are caller activity, excluded feature id, title, complete text, feature
     * placement and placement. They match the extras caller_main_activity, excluded_feature_id,
     * title_bar, complete_text, feature_placement and placement in the first test.
     */
    private fun builder() = FinalScreenBuilder(context, caller, "fs_cooler", "Cooler", "25.4°C", "chill", "Chill_FinalScreen")

    /**
     * show starts the screen from the builder's context, the application here, so the intent is
     * taken from the application's queue of started activities.
     */
    private fun shown(builder: FinalScreenBuilder): Intent {
        builder.show()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun showStartsTheScreenOfItsStyleWithTheExtrasItReads() {
        val intent = shown(builder().apply {
            setDescription("Cooled")
            setColor(R.color.boid_shade_2)
            setAutoClose(true)
            setScreenTag("media_remover")
            setFeatureName("whatsapp")
        })
        assertEquals(FinalScreenActivity::class.java.name, intent.component!!.className)
        assertEquals(caller, intent.getStringExtra("caller_main_activity"))
        assertEquals("fs_cooler", intent.getStringExtra("excluded_feature_id"))
        assertEquals("chill", intent.getStringExtra("feature_placement"))
        assertEquals("Chill_FinalScreen", intent.getStringExtra("placement"))
        assertEquals("Cooler", intent.getStringExtra("title_bar"))
        assertEquals("25.4°C", intent.getStringExtra("complete_text"))
        assertEquals("Cooled", intent.getStringExtra("description_text"))
        assertEquals(R.color.boid_shade_2, intent.getIntExtra("main_background_color", 0))
        assertEquals("media_remover", intent.getStringExtra("feature"))
        assertEquals("whatsapp", intent.getStringExtra("subfeature"))
        assertTrue(intent.getBooleanExtra("auto_close_feature", false))

        // Only the style differs from the builder above, so STYLE_SIMPLE alone switches the
        // started class from FinalScreenActivity to SimpleFinalScreenActivity.
        val simple = shown(builder().apply { setStyle(FinalScreenBuilder.STYLE_SIMPLE) })
        assertEquals(SimpleFinalScreenActivity::class.java.name, simple.component!!.className)
    }

    @Test
    fun aTileOpensItsFeatureButNotTheExcludedOne() {
        FeatureManager.addFeatures(listOf(cooler, waste))
        val screen = Robolectric.buildActivity(FinalScreenActivity::class.java, shown(builder())).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list_recycler)
        // Measured unspecified and laid out at 1080 by 1920 so that every tile has a bound view
        // holder; the map below throws if one has none.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val tiles = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Every tile's button is clicked, yet only waste records an open, with the CrossPromoTile
        // placement. cooler is the excluded feature id, so no tile may open it.
        tiles.forEach { it.findViewById<View>(R.id.action_button).performClick() }
        assertEquals(listOf("CrossPromoTile $caller"), waste.opened)
        assertEquals(emptyList<String>(), cooler.opened)
    }

    /**
     * Idles the main looper so that work the screen posts while starting has run. It then clicks
     * the guide animation and reports whether the screen is finishing.
     */
    private fun nextFeatureOfASimpleScreen(): Boolean {
        val screen = Robolectric.buildActivity(SimpleFinalScreenActivity::class.java,
            shown(builder().apply { setStyle(FinalScreenBuilder.STYLE_SIMPLE) })).setup().get()
        ShadowLooper.idleMainLooper()
        screen.findViewById<View>(R.id.guide_animation_view).performClick()
        return screen.isFinishing
    }

    @Test
    fun theCloseBadgeLeavesTheSimpleScreen() {
        val screen = Robolectric.buildActivity(SimpleFinalScreenActivity::class.java,
            shown(builder().apply { setStyle(FinalScreenBuilder.STYLE_SIMPLE) })).setup().get()
        screen.findViewById<View>(R.id.badge_image).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun nextFeatureIsTheFlowsCurrentOneUntilTheFlowEndsThenTheRotation() {
        FeatureManager.addFeatures(listOf(cooler, waste))
        // waste is saved as the rotation and cooler starts the flow. While cooler is the flow's
        // current feature, the click opens it with the FinalScreen placement. Once cooler is
        // completed, the click opens waste instead, and cooler's record stays at one entry.
        FeatureManager.saveFeatureIds(context, listOf("fs_waste"))
        FeatureFlow.initializeFeatures(context, listOf("fs_cooler"))

        assertTrue(nextFeatureOfASimpleScreen())
        assertEquals(listOf("FinalScreen $caller"), cooler.opened)

        FeatureFlow.completeFeature(context, "fs_cooler")
        nextFeatureOfASimpleScreen()
        assertEquals(listOf("FinalScreen $caller"), waste.opened)
        assertEquals(1, cooler.opened.size)
    }
}
