package app.applock

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import app.applock.data.AppLockRepository
import app.applock.loader.AppLoader
import app.lock.LockSettings
import app.pattern.PatternViewModel
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.ui.activities.apppatternvalidation.AppLockGestureUnlockActivity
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
import org.robolectric.shadows.ShadowLooper
import patternstate.PatternState
import java.util.concurrent.TimeUnit

/** The rules the lock job rests on: confirming a pattern, keeping the lock table in step, enforcing the lock. */
@RunWith(RobolectricTestRunner::class)
class AppLockRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val settings get() = LockSettings(app)

    @Before
    fun init() {
        // AndroidViewModelFactory keeps the Application it was first made with in a static field
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        AppLockModule.initialize(app, null)
        AppLockRepository.lastUnlocked = null
    }

    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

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
        launcherApps("com.example.bank", "com.example.mail", "com.android.settings", app.packageName)
        AppLoader(app).loadApps(app.packageName)
        val repository = AppLockRepository(app)
        assertEquals(listOf("com.example.bank", "com.example.mail"), repository.getAllCommLockInfos().map { it.packageName })

        repository.lockCommApplication("com.example.bank")
        launcherApps("com.example.bank", "com.example.chat", "com.example.mail")
        AppLoader(app).loadApps(app.packageName)
        assertEquals(3, repository.getAllCommLockInfos().size)
        launcherApps("com.example.bank")
        AppLoader(app).loadApps(app.packageName)
        assertEquals(listOf("com.example.bank"), repository.getAllCommLockInfos().map { it.packageName })
        assertTrue(repository.isLocked("com.example.bank"))
    }

    private fun bringToFront(pkg: String) {
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // the service asks for the events up to now (wall clock), the end excluded
        usage.addEvent(pkg, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aLockedAppGetsThePatternScreenUntilAnotherAppComesToTheFront() {
        settings.setAppLockState(true)
        settings.setPasswordString("[0, 1, 2]")
        launcherApps("com.example.bank", "com.example.mail")
        AppLoader(app).loadApps(app.packageName)
        AppLockRepository(app).lockCommApplication("com.example.bank")
        Robolectric.buildService(AppLockService::class.java).create()

        bringToFront("com.example.mail")
        assertNull(shadowOf(app).nextStartedActivity)
        bringToFront("com.example.bank")
        val lock = shadowOf(app).nextStartedActivity
        assertEquals(AppLockGestureUnlockActivity::class.java.name, lock.component!!.className)
        assertEquals("com.example.bank", lock.getStringExtra("lock_package_name"))

        // the right pattern lets the bank through; leaving it locks it again
        val screen = Robolectric.buildActivity(AppLockGestureUnlockActivity::class.java, lock).setup().get()
        assertTrue(screen.viewModel.checkPattern("[0, 1, 2]"))
        ShadowLooper.idleMainLooper()
        assertEquals("com.example.bank", settings.getLastLoadPackageName())
        assertTrue(screen.isFinishing)
        bringToFront("com.example.bank")
        assertNull(shadowOf(app).nextStartedActivity)
        bringToFront("com.example.mail")
        bringToFront("com.example.bank")
        assertEquals(AppLockGestureUnlockActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
