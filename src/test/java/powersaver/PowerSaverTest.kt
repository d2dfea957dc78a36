/*
 * Robolectric tests walk the power saver flow one screen at a time: each step reads the intent the
 * previous screen started through nextStarted and builds that activity itself with start. canWrite
 * sets the WRITE_SETTINGS app-op for this app, which decides whether a mode is applied or access
 * is asked for first. The tests cover applying a mode through to the final screen, keeping a
 * mode's details open across recreation, routing to the second main screen, the access request,
 * the already-active mode and the second screen's checks. Before each test the view-model
 * factory's static instance is cleared, because each test runs on a new Application.
 */
package powersaver

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import android.widget.Button
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.rc.features.common.finalscreen.ui.FinalScreenActivity
import com.rc.features.common.finalscreen.ui.SimpleFinalScreenActivity
import com.rc.features.powersaver.ui.PowerSaverStarterActivity
import com.rc.features.powersaver.ui.apply.PowerSaverApplyActivity
import com.rc.features.powersaver.ui.main.PowerSaverMainActivity
import com.rc.features.powersaver.ui.main.PowerSaverMainV2Activity
import app.ui.binding.CardContentBinding
import com.talrolor.fox.R
import lifecycle.LifecycleFeature
import org.fentavik.ui.InHouseAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import power.prefs.BatterySaverPrefs
import power.prefs.UiPrefs
import powermode.PowerMode

/** The power saver: feature → starter → main screen (a mode's details) → apply screen → final screen. */
@RunWith(RobolectricTestRunner::class)
class PowerSaverTest {
    /**
     * A getter, so each use reads the current test's Application rather than one kept from an
     * earlier test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Passed in as the feature's caller and expected back on the final screen's intent.
     */
    private val caller = "com.talrolor.fox.activities.MainCyFoxActivity"

    @Before
    fun forgetTheLastTestsApplication() {
        // AndroidViewModelFactory keeps the Application it was first made with in a static field
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Grants the op with MODE_ALLOWED or denies it with MODE_ERRORED, for this process's uid and
     * the app's package.
     */
    private fun canWrite(granted: Boolean) {
        val appOps = app.getSystemService(android.app.AppOpsManager::class.java)
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName,
            if (granted) android.app.AppOpsManager.MODE_ALLOWED else android.app.AppOpsManager.MODE_ERRORED)
    }

    /** The next screen started; an in-house interstitial before it is closed as a user would. */
    private fun nextStarted(): Intent? = InHouseAd.skip(shadowOf(app).nextStartedActivity)

    /**
     * The default is an explicit intent for the class; setup takes the activity through create,
     * start, resume and visible before it is returned.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun applyingAModeChangesTheSettingsAndEndsOnTheFinalScreen() {
        canWrite(true)
        // the device's settings before: automatic brightness
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 120)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        val audio = app.getSystemService(AudioManager::class.java)
        // Vibrate rather than normal, so the value saved later can be told apart from the one the
        // mode sets.
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        LifecycleFeature.onSelected(app, "Home", caller, Any())
        assertEquals(PowerSaverStarterActivity::class.java.name, nextStarted()!!.component!!.className)
        start(PowerSaverStarterActivity::class.java)
        assertEquals(PowerSaverMainActivity::class.java.name, nextStarted()!!.component!!.className)

        val main = start(PowerSaverMainActivity::class.java)
        // The third radio leads to PROLONG, as the extra checked below shows; a missing extra
        // would read as 0.
        main.binding.radioThree.performClick()
        val apply = nextStarted()!!
        assertEquals(PowerSaverApplyActivity::class.java.name, apply.component!!.className)
        assertEquals(PowerMode.PROLONG.id, apply.getIntExtra("current_mode", 0))

        start(PowerSaverApplyActivity::class.java, apply)
        // the progress ticks on a background ticker for about six seconds, then the mode is applied
        val deadline = System.currentTimeMillis() + 20_000
        // Sleeping lets the background ticker advance, and idling runs the work it posts to the
        // main thread. The deadline caps the wait at 20 seconds, so a mode that is never applied
        // fails at the assert instead of hanging.
        while (BatterySaverPrefs(app).currentMode != PowerMode.PROLONG && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(PowerMode.PROLONG, BatterySaverPrefs(app).currentMode)
        // The values PROLONG writes: a 15000 ms screen timeout, brightness 20 and auto-rotation
        // off.
        assertEquals(15000, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(20, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(0, Settings.System.getInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION))
        // the ringer is set to normal, and the one from before is the one kept
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        // The ringer mode from before is kept under "audio" in "battery_saver_v2"; -1 means
        // nothing was saved.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, app.getSharedPreferences("battery_saver_v2", 0).getInt("audio", -1))

        // no ad fills here: once the in-house interstitial is closed the final screen opens
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS)
        var final: Intent? = nextStarted()
        // Skips other started screens until a final screen comes up; if none does, the loop ends
        // on null and the !! below throws.
        while (final != null && final.component!!.className !in
            listOf(FinalScreenActivity::class.java.name, SimpleFinalScreenActivity::class.java.name)) final = nextStarted()
        assertEquals(caller, final!!.getStringExtra("caller_main_activity"))
        assertEquals(LifecycleFeature.id, final.getStringExtra("excluded_feature_id"))
    }

    @Test
    fun aModesDetailsStayOpenWhenTheScreenIsRecreated() {
        val main = Robolectric.buildActivity(PowerSaverMainActivity::class.java).setup()
        // The ninth icon opens the details for PROLONG; after recreate, the fragment manager finds
        // the dialog again by its tag.
        main.get().binding.iconNinth.performClick()
        ShadowLooper.idleMainLooper()
        main.recreate()
        ShadowLooper.idleMainLooper()
        val details = main.get().supportFragmentManager.findFragmentByTag("Mode Detail Dialog")!!
        assertEquals(app.getString(R.string.powersaver_prolong_title),
            CardContentBinding.bind(details.requireView()).hintText.text.toString())
    }

    @Test
    fun starterOpensTheSecondMainScreenWhenTheUiVersionIsOne() {
        // With the UI version set to 1, the starter opens the second main screen instead of the
        // first.
        UiPrefs(app).uiMainVersion = 1
        start(PowerSaverStarterActivity::class.java)
        assertEquals(PowerSaverMainV2Activity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun withoutWriteSettingsAModeAsksForAccessFirst() {
        canWrite(false)
        val main = start(PowerSaverMainActivity::class.java)
        // The fourth radio is SLEEP; without write access no screen starts and a dialog opens
        // instead.
        main.binding.radioFour.performClick()
        assertNull(nextStarted())
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.action)
        // The request code carries the chosen mode's id.
        assertEquals(PowerMode.SLEEP.id, settings.requestCode)
    }

    @Test
    fun theActiveModeOnlyShowsAToast() {
        canWrite(true)
        BatterySaverPrefs(app).currentMode = PowerMode.GAMING
        val main = start(PowerSaverMainActivity::class.java)
        // The active mode's radio starts checked, so clicking it starts nothing and only shows a
        // toast.
        assertTrue(main.binding.radioOne.isChecked)
        main.binding.radioOne.performClick()
        assertNull(nextStarted())
        assertEquals(app.getString(R.string.powersaver_gaming_mode_already_on), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun secondScreenAppliesOnlyAnotherModeAndAsksBeforeLeavingASelection() {
        canWrite(true)
        val main = start(PowerSaverMainV2Activity::class.java)
        val button: Button = main.binding.actionButton
        main.binding.optionTwo.performClick() // GENERAL, the active mode
        button.performClick()
        // The active mode starts nothing.
        assertNull(nextStarted())

        (main.binding.optionFour as RadioButton).performClick()
        button.performClick()
        // Choosing another mode starts the apply screen with that mode's id.
        assertEquals(PowerMode.SLEEP.id, nextStarted()!!.getIntExtra("current_mode", 0))

        main.onBackPressed()
        // With a selection made, back opens a dialog instead of finishing the activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(!main.isFinishing)
    }
}
