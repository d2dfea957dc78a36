/*
 * Exercises the app-lock feature under Robolectric: a pattern that must be drawn twice alike
 * before anything is saved, a lock table that AppLoader and AppLockRepository keep matched to the
 * launcher apps, and AppLockService opening the unlock screen when a locked package comes to the
 * front. Every test starts from init, which clears the view-model factory's cached instance and
 * initializes AppLockModule. Foreground changes are fed in as usage events, and the main looper is
 * then advanced so the service acts on them. Lock screens are popped in order from the
 * application's queue of started activities, so a null afterwards shows that no new lock was
 * opened.
 */
package app.applock

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.applock.data.AppLockRepository
import app.applock.loader.AppLoader
import app.lock.LockSettings
import app.pattern.PatternViewModel
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.ui.activities.apppatternvalidation.AppLockGestureUnlockActivity
import com.rc.features.applock.ui.activities.setting.AppLockSettingActivity
import com.talrolor.fox.R
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import patternstate.PatternState
import java.util.concurrent.TimeUnit

/** The rules the lock job rests on: confirming a pattern, keeping the lock table in step, enforcing the lock and its auto-lock delay. */
// The lock's classes read the clock that the looper runs
@Config(instrumentedPackages = ["com.rc.features.applock"])
@RunWith(RobolectricTestRunner::class)
class AppLockRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read builds a new LockSettings on the application and the asserts
     * check what is stored at that moment.
     */
    private val settings get() = LockSettings(app)

    @Before
    fun init() {
        // AndroidViewModelFactory keeps the Application it was first made with in a static field
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // This runs after the factory reset, so every test sets the module up again on its own
        // Application.
        AppLockModule.initialize(app, null)
    }

    /**
     * This is the MAIN/LAUNCHER query a home screen uses to list apps; launcherApps rewrites only
     * the answers to this intent.
     */
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /**
     * Replaces the launcher set with exactly the given packages. It first removes every
     * ResolveInfo the intent currently resolves to, then adds one per package with an activity
     * named "<pkg>.Main". Calling it again drops the packages it does not list, which is how the
     * table test removes apps.
     */
    private fun launcherApps(vararg packages: String) {
        for (info in app.packageManager.queryIntentActivities(launcher, 0)) {
            shadowOf(app.packageManager).removeResolveInfosForIntent(launcher, info.activityInfo.packageName)
        }
        for (pkg in packages) {
            shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
            })
        }
    }

    /**
     * A mismatch sets NOT_MATCH and clears the first pattern, so both draws must be made again.
     * Neither a password nor the lock-on state is stored.
     */
    @Test
    fun aSecondDrawThatDiffersStartsOverAndSavesNothing() {
        val model = PatternViewModel(app)
        model.setFirstPattern("[0, 1, 2]")
        model.confirmPattern("[0, 4, 8]")
        assertEquals(PatternState.NOT_MATCH, model.state.value)
        assertTrue(model.isFirstPatternEmpty())
        assertNull(settings.getPasswordString())
        assertFalse(settings.getAppLockState())
    }

    @Test
    fun theLockTableFollowsTheLauncherApps() {
        // Four launcher apps are offered, but only the two example packages reach the table:
        // "com.android.settings" and this app's own package, which is also passed to loadApps, are
        // left out.
        launcherApps("com.example.bank", "com.example.mail", "com.android.settings", app.packageName)
        AppLoader(app).loadApps(app.packageName)
        val repository = AppLockRepository(app)
        assertEquals(listOf("com.example.bank", "com.example.mail"), repository.getAllCommLockInfos().map { it.packageName })

        // The bank is locked before the reloads, so the final assert shows that its flag survives
        // them.
        repository.lockCommApplication("com.example.bank")
        launcherApps("com.example.bank", "com.example.chat", "com.example.mail")
        AppLoader(app).loadApps(app.packageName)
        // Chat joins bank and mail, giving three rows.
        assertEquals(3, repository.getAllCommLockInfos().size)
        // Shrinking the launcher set to the bank alone removes the chat and mail rows.
        launcherApps("com.example.bank")
        AppLoader(app).loadApps(app.packageName)
        assertEquals(listOf("com.example.bank"), repository.getAllCommLockInfos().map { it.packageName })
        assertTrue(repository.isLocked("com.example.bank"))
    }

    /**
     * Records a MOVE_TO_FOREGROUND event for pkg just before now, then advances the main looper
     * and its clock by one second so the service acts on the new foreground app. Each call
     * therefore moves time on by a second.
     */
    private fun bringToFront(pkg: String) {
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // the service asks for the events up to now (the looper's clock), the end excluded
        usage.addEvent(pkg, ShadowSystem.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Pops the next started activity and checks that it is the gesture unlock screen for pkg,
     * which is carried in the "lock_package_name" extra. The intent is returned so a test can
     * build that screen from it.
     */
    private fun lockScreenFor(pkg: String): Intent {
        val lock = shadowOf(app).nextStartedActivity
        assertEquals(AppLockGestureUnlockActivity::class.java.name, lock.component!!.className)
        assertEquals(pkg, lock.getStringExtra("lock_package_name"))
        return lock
    }

    @Test
    fun anUnlockedAppOpensWithoutTheLockOnlyWithinTheAutoLockDelay() {
        // The lock is switched on and the password stored directly, in the same "[0, 1, 2]" form
        // that setFirstPattern takes, which skips the setup flow.
        settings.setAppLockState(true)
        settings.setPasswordString("[0, 1, 2]")
        launcherApps("com.example.bank", "com.example.mail")
        AppLoader(app).loadApps(app.packageName)
        AppLockRepository(app).lockCommApplication("com.example.bank")
        // The service is created only after the settings and the lock table are in place.
        Robolectric.buildService(AppLockService::class.java).create()

        bringToFront("com.example.mail")
        // Mail is not locked, so nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)
        bringToFront("com.example.bank")
        // a wrong pattern is refused, the right one lets the bank through
        val lock = lockScreenFor("com.example.bank")
        val screen = Robolectric.buildActivity(AppLockGestureUnlockActivity::class.java, lock).setup().get()
        drawPattern(screen.findViewById(R.id.patternLock), 0, 4, 8)
        assertFalse(screen.isFinishing)
        drawPattern(screen.findViewById(R.id.patternLock), 0, 1, 2)
        assertTrue(screen.isFinishing)
        // Right after a successful unlock, the bank comes to the front with no lock.
        bringToFront("com.example.bank")
        assertNull(shadowOf(app).nextStartedActivity)
        // no delay chosen: leaving the bank locks it
        bringToFront("com.example.mail")
        bringToFront("com.example.bank")
        // This intent is kept so the unlock screen can be built from it again after the delay is
        // changed.
        val relock = lockScreenFor("com.example.bank")

        // "1 minute" chosen in the settings: the bank opens again without the lock for a minute
        val settingsScreen = Robolectric.buildActivity(AppLockSettingActivity::class.java).setup().get()
        // before any choice the label names the entry AutoLockDialog pairs with no delay
        assertEquals("Immediately", settingsScreen.findViewById<TextView>(R.id.lockTimeText).text.toString())
        settingsScreen.findViewById<View>(R.id.lockTimeItem).performClick()
        val times = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition finds nothing in a RecyclerView that was never laid
        // out, so the list is measured and laid out first.
        times.measure(0, 0)
        times.layout(0, 0, 1080, 1920)
        // The entry at adapter position 2 is the one that stores 60_000 ms, which is one minute.
        times.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Pending main-looper work runs before the stored delay is read.
        ShadowLooper.idleMainLooper()
        assertEquals(60_000L, settings.getLockApartMilliseconds())
        val screen2 = Robolectric.buildActivity(AppLockGestureUnlockActivity::class.java, relock).setup().get()
        drawPattern(screen2.findViewById(R.id.patternLock), 0, 1, 2)
        bringToFront("com.example.mail")
        bringToFront("com.example.bank")
        // Leaving the bank and coming back within the minute shows no lock.
        assertNull(shadowOf(app).nextStartedActivity)
        bringToFront("com.example.mail")
        // The looper clock moves on a full minute, plus the second that each bringToFront adds, so
        // the bank is outside the delay when it comes back and is locked again.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        bringToFront("com.example.bank")
        lockScreenFor("com.example.bank")
    }
}
