/*
 * Robolectric tests of the Wi‑Fi accelerator's start page. The first follows the feature's intent
 * to the start page, checks that the banner slot stays empty when no ad fills, and taps Start. It
 * then advances the looper past the run and any ad wait and steps past in-house ad screens until a
 * final screen carries the caller and placement. The second installs a ProGate whose answer a
 * local flag controls, so the same tap tests both the unpaid and the paid outcome.
 */
package com.rc.features.wifiaccelerator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.feature2.WifiAcceleratorFeature
import app.permission2.ProGate
import app.res2.PremiumManager
import com.rc.features.common.finalscreen.ui.FinalScreenActivity
import com.rc.features.common.finalscreen.ui.SimpleFinalScreenActivity
import com.rc.features.wifiaccelerator.ui.WifiAcceleratorStartPageActivity
import org.fentavik.ui.InHouseAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Wi-Fi accelerator: feature → start page → Start → (ad wait) → final screen. */
@RunWith(RobolectricTestRunner::class)
class WifiAcceleratorTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Passed through the flow and expected back in the final screen's extras.
     */
    private val caller = "com.talrolor.fox.activities.MainCyFoxActivity"

    @Test
    fun startAcceleratesAndEndsOnTheFinalScreen() {
        PremiumManager.initialize(app, null)
        // The feature is given the application rather than an activity, so the start needs
        // FLAG_ACTIVITY_NEW_TASK, which is checked next.
        WifiAcceleratorFeature.onSelected(app, "Home", caller, Any())
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WifiAcceleratorStartPageActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Built from the opened intent, so its extras, including the caller, reach the page.
        val page = Robolectric.buildActivity(WifiAcceleratorStartPageActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        // no fill: the banner manager reports the failed try and hands on no banner; the slot stays empty
        assertTrue(ShadowLog.getLogsForTag("TR@CK_Events").any { it.msg.startsWith("AdShowTry ") && it.msg.contains("success=false") && it.msg.contains("placement=Start Page") })
        assertEquals(0, page.findViewById<ViewGroup>(R.id.adContainer).childCount)
        val start = page.findViewById<View>(R.id.startButton)
        start.performClick()
        assertEquals(View.INVISIBLE, start.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.loadingView).visibility)

        // Forty seconds of looper time covers the page's timed steps and any ad wait.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS)
        // no ad fills here: the in-house interstitial is closed as a user would
        var final: Intent? = InHouseAd.skip(shadowOf(app).nextStartedActivity)
        // Each started intent passes through InHouseAd.skip; anything other than the two final
        // screen kinds is dropped. A null means no final screen came, and the !! below fails.
        while (final != null && final.component!!.className !in
            listOf(FinalScreenActivity::class.java.name, SimpleFinalScreenActivity::class.java.name)) final = InHouseAd.skip(shadowOf(app).nextStartedActivity)
        assertEquals(caller, final!!.getStringExtra("caller_main_activity"))
        assertEquals("accelerated", final.getStringExtra("feature_placement"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun proButtonStaysOnlyForAnUnpaidUser() {
        var paid = false
        // requestPermission runs the action at once, as if the user agreed; hasPermission reads
        // paid at each call, so flipping it between taps changes the answer.
        PremiumManager.initialize(app, object : ProGate {
            override fun requestPermission(activity: Activity, message: String, action: Runnable) = action.run()
            override fun hasPermission(context: Context) = paid
        })
        val page = Robolectric.buildActivity(WifiAcceleratorStartPageActivity::class.java).setup().get()
        val pro = page.findViewById<View>(R.id.proButton)
        pro.performClick()
        assertEquals(View.VISIBLE, pro.visibility)
        paid = true
        pro.performClick()
        assertEquals(View.GONE, pro.visibility)
    }
}
