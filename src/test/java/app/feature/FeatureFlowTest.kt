/*
 * Registers three test features with the process-wide FeatureManager and checks how it removes
 * duplicates, filters out unavailable and excluded features, moves a used feature last, and
 * applies a manual order. It also checks that FeatureFlow stores its pending ids once and walks
 * them in order until it is finished. The "common" preferences are cleared first so an earlier
 * flow does not interfere, and the features are removed again after each test.
 */
package app.feature

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ordering rules of FeatureManager and the onboarding flow of FeatureFlow. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * This is a minimal Feature whose numeric fields are all zero and whose code is the id's hash.
     * Its availability is set per instance, and b is made unavailable.
     */
    private class Item(override val id: String, private val available: Boolean = true) : Feature {
        override val icon: Int? = null
        override val title = 0
        override val description = 0
        override val code = id.hashCode()
        override val order = 0
        override val group = 0
        override val priority = 0
        override val rank = 0
        override val flags = 0
        override val limit = 0
        override fun isAvailable(context: Context) = available
        override fun isEnabled(context: Context) = true
        override fun onSelected(context: Context, key: String, value: String, extra: Any) {}
    }

    private val a = Item("a")
    private val b = Item("b", available = false)
    private val c = Item("c")

    /**
     * The three features are removed after each test because FeatureManager outlives it.
     */
    @After
    fun forget() = FeatureManager.removeFeatures(listOf(a, b, c))

    // FeatureManager is process-wide: other tests may have registered the app's own features
    private fun ids(context: Context, excluded: List<String> = emptyList()) =
        FeatureManager.getEnabledFeatures(context, excluded).map { it.id }.filter { it in listOf("a", "b", "c") }

    @Test
    fun managerKeepsOneEntryMovesUsedLastAndAppliesManualOrder() {
        // a is added twice but listed once, and b is missing because it is unavailable.
        FeatureManager.addFeatures(listOf(a, b, c, a))
        assertEquals(listOf("a", "c"), ids(context))
        // Excluded ids are dropped; "x" matches no feature and changes nothing.
        assertEquals(listOf("c"), ids(context, listOf("a", "x")))

        FeatureManager.moveFeatureToEnd(context, "a")
        assertEquals(listOf("c", "a"), ids(context))

        FeatureManager.setManualOrder(context, true)
        // With manual order on, a is put back before c; "x" has no feature and is skipped.
        FeatureManager.setFeatureOrder(context, listOf("a", "x"))
        assertEquals(listOf("a", "c"), ids(context))
        // A lookup by code still finds b, even though it is unavailable.
        assertEquals(b, FeatureManager.getFeatureByCode("b".hashCode()))
    }

    @Test
    fun flowWalksThePendingIdsInOrderOnce() {
        FeatureManager.addFeatures(listOf(a, b, c))
        // the flow the application started with is forgotten: initializeFeatures stores only once
        context.getSharedPreferences("common", Context.MODE_PRIVATE).edit().clear().commit()
        FeatureFlow.initializeFeatures(context, listOf("c", "a"))
        // This second call is ignored, so b never joins the flow and c, the first stored id, is
        // current.
        FeatureFlow.initializeFeatures(context, listOf("b"))
        assertEquals(c, FeatureFlow.getCurrentFeature(context))

        // Completing a out of turn leaves c current.
        FeatureFlow.completeFeature(context, "a")
        assertEquals(c, FeatureFlow.getCurrentFeature(context))
        FeatureFlow.completeFeature(context, "c")
        assertEquals(a, FeatureFlow.getCurrentFeature(context))
        // Once both ids are done, the flow reports itself finished and has no current feature.
        FeatureFlow.completeFeature(context, "a")

        assertTrue(FeatureFlow.isFinished(context))
        assertNull(FeatureFlow.getCurrentFeature(context))
    }
}
