package app.applock

import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.applock.data.AppLockRepository
import app.lock.LockSettings
import com.itsxtt.patternlock.PatternLockView
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.ui.activities.loading.AppLockLoadingFinalScreen
import com.rc.features.applock.ui.activities.main.AppLockMainActivity
import com.rc.features.applock.ui.activities.main.SplashActivity
import com.rc.features.applock.ui.activities.onboarding.OnBoardingActivity
import com.rc.features.applock.ui.activities.patterncreation.AppLockCreateNewPatternActivity
import com.rc.features.common.finalscreen.ui.FinalScreenActivity
import com.talrolor.fox.R
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/**
 * The app-lock job from the feature list: onboarding, splash, drawing a pattern twice, locking an
 * app in the list, saving, the loader and the final screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val caller = "com.talrolor.fox.activities.MainCyFoxActivity"

    @Before
    fun device() {
        // AndroidViewModelFactory keeps the Application it was first made with in a static field
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        AppLockModule.initialize(app, null)
        // usage access granted, overlay allowed, one launcher app installed
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val pm = shadowOf(app.packageManager)
        pm.addResolveInfoForIntent(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), resolveInfo("com.android.settings"))
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        pm.installPackage(PackageInfo().apply {
            packageName = BANK
            applicationInfo = ApplicationInfo().apply { packageName = BANK; name = "Bank" }
        })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo(BANK))
    }

    private fun resolveInfo(pkg: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun lockAnAppFromTheFeatureList() {
        AppLockFeature.onSelected(app, "FeatureList", caller, Any())
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, nextStarted()).setup().get()
        onboarding.findViewById<TextView>(R.id.titleText).performClick()
        ShadowLooper.idleMainLooper()
        val splashIntent = nextStarted()
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup()
        val patternIntent = nextStarted()
        assertEquals("create_pattern_first_time", patternIntent.getStringExtra("create_new_pattern_form"))
        val creation = Robolectric.buildActivity(AppLockCreateNewPatternActivity::class.java, patternIntent).setup().get()
        val listenerField = PatternLockView::class.java.getDeclaredField("listener").apply { isAccessible = true }
        val listener = listenerField.get(creation.findViewById(R.id.patternLock)) as PatternLockView.OnPatternListener
        listener.onComplete(arrayListOf(0, 1, 2, 5))
        listener.onComplete(arrayListOf(0, 1, 2, 5))
        ShadowLooper.idleMainLooper()

        val settings = LockSettings(app)
        assertEquals("[0, 1, 2, 5]", settings.getPasswordString())
        assertTrue(settings.getAppLockState())
        // the toolbar, which its worker starts at the app's start, may come first
        val started = generateSequence { shadowOf(app).nextStartedService }.first { !it.component!!.className.endsWith("NotificationWidgetCyFoxService") }
        assertEquals(AppLockService::class.java.name, started.component!!.className)
        val mainIntent = nextStarted()
        assertEquals(AppLockMainActivity::class.java.name, mainIntent.component!!.className)

        val main = Robolectric.buildActivity(AppLockMainActivity::class.java, mainIntent).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (list.adapter!!.itemCount > 0) break
            Thread.sleep(20)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.switchCompat).performClick()
        ShadowLooper.idleMainLooper()
        while (shadowOf(app).nextStartedActivity != null) continue
        main.findViewById<TextView>(R.id.actionButton).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(AppLockRepository(app).isLocked(BANK))
        val loaderIntent = nextStarted()
        assertEquals(AppLockLoadingFinalScreen::class.java.name, loaderIntent.component!!.className)
        Robolectric.buildActivity(AppLockLoadingFinalScreen::class.java, loaderIntent).setup()
        ShadowLooper.idleMainLooper()
        val finalScreen = nextStarted()
        assertEquals(FinalScreenActivity::class.java.name, finalScreen.component!!.className)
        assertEquals(caller, finalScreen.getStringExtra("caller_main_activity"))
    }

    companion object {
        private const val BANK = "com.example.bank"
    }
}
