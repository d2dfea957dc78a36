/*
 * Runs the game accelerator under Robolectric against a shadow package manager. Before each test
 * one game and one non-game app are installed. The test then follows the flow by reading each next
 * started intent and building that activity itself. Some tests set GameStore and OnboardingPrefs
 * directly to skip onboarding and the scan, and results from worker threads are awaited by polling
 * the main looper. The last test checks the installed-app loader's filtering on its own.
 */
package com.rc.features.gameaccelerator

import org.fentavik.ui.InHouseAd
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feature2.GameAcceleratorFeature
import app.ids.OnboardingPrefs
import app.scan2.InstalledAppLoader
import com.rc.features.common.finalscreen.ui.FinalScreenActivity
import com.rc.features.gameaccelerator.ui.GBAcceleratingActivity
import com.rc.features.gameaccelerator.ui.accelerating.GBAcceleratingAppActivity
import com.rc.features.gameaccelerator.ui.main.GBMainActivity
import com.rc.features.gameaccelerator.ui.onboarding.GBOnboardingParentActivity
import com.rc.features.gameaccelerator.ui.scanning.GBScanningActivity
import com.talrolor.fox.R
import games.GameStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The game accelerator from the feature list: onboarding, the game scan, the list, a tapped game. */
@RunWith(RobolectricTestRunner::class)
class GameAcceleratorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Registers a package whose label is the last segment of its name, so com.play.racer shows as
     * racer. The game flag sets CATEGORY_GAME, the only difference between the two apps installed
     * in apps().
     */
    private fun install(pkg: String, game: Boolean, system: Boolean = false) {
        val appInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = pkg.substringAfterLast('.')
            if (game) category = ApplicationInfo.CATEGORY_GAME
            // Assigning flags replaces them all; FLAG_SYSTEM alone is enough to make the loader
            // test see a system app.
            if (system) flags = ApplicationInfo.FLAG_SYSTEM
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
    }

    /** Lets the app's worker threads end and runs what they posted. */
    private fun settle(done: () -> Boolean) {
        // Runs up to 100 rounds of 20 ms, about two seconds, then returns even if done() never
        // held, leaving the assertion after it to fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The next screen started; an in-house interstitial before it is closed as a user would. */
    private fun next(): Intent = InHouseAd.skip(app.nextStartedActivity)

    @Before
    fun apps() {
        // Runs before every test; racer is the only game, and notes is the app a test can add.
        install("com.play.racer", game = true)
        install("com.tools.notes", game = false)
    }

    @Test
    fun firstOpenRunsOnboardingAndScanThenListsTheGames() {
        GameAcceleratorFeature.onSelected(context, "FeatureList", "Main", context)
        val main = next()
        assertEquals(GBMainActivity::class.java.name, main.component!!.className)
        // With onboarding not done, the main screen starts onboarding, whose intent next() reads.
        Robolectric.buildActivity(GBMainActivity::class.java, main).setup()
        val onboarding = Robolectric.buildActivity(GBOnboardingParentActivity::class.java, next()).setup().get()
        // Four button taps step through the onboarding pages and finish it, which sets
        // isOnboarded.
        repeat(4) { onboarding.findViewById<View>(R.id.button).performClick() }
        assertTrue(GameStore(context).isOnboarded)
        val scanning = Robolectric.buildActivity(GBScanningActivity::class.java, next()).setup()
        // The scan stores its games from a worker thread, so the test waits until at least one is
        // stored.
        settle { GameStore(context).getGames().isNotEmpty() }
        assertEquals(setOf("com.play.racer"), GameStore(context).getGames())
        // Advances 30 s of looper time so the scanning screen's timed steps end and it starts the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val list = Robolectric.buildActivity(GBMainActivity::class.java, next()).setup().get()
        assertTrue(scanning.get().isFinishing)
        settle { list.findViewById<RecyclerView>(R.id.list).adapter != null }
        // The main list holds the one game, and the secondary list holds the one other app, notes.
        assertEquals(1, list.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertEquals(1, list.findViewById<RecyclerView>(R.id.secondary_list).adapter!!.itemCount)
    }

    private fun scannedList(): GBMainActivity {
        // Sets stored state directly so the main screen shows its lists without onboarding or a
        // new scan.
        GameStore(context).isOnboarded = true
        GameStore(context).setGames(setOf("com.play.racer"))
        OnboardingPrefs(context).getStore().setScanning(true)
        val list = Robolectric.buildActivity(GBMainActivity::class.java).setup().get()
        settle { list.findViewById<RecyclerView>(R.id.secondary_list).adapter != null }
        return list
    }

    private fun tapRow(list: GBMainActivity, id: Int) {
        val view = list.findViewById<RecyclerView>(id)
        // Raw ints here act as UNSPECIFIED measure specs; the layout call then creates the rows,
        // so getChildAt(0) is not null.
        view.measure(1080, 1920); view.layout(0, 0, 1080, 1920)
        view.getChildAt(0).performClick()
    }

    @Test
    fun tappedGameIsAcceleratedInAppOnceThenThroughTheShortcutScreen() {
        val list = scannedList()
        tapRow(list, R.id.list)
        val accelerate = next()
        assertEquals(GBAcceleratingAppActivity::class.java.name, accelerate.component!!.className)
        // The first tap also pins a shortcut whose id is the app's label.
        val pinned = context.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        assertEquals(listOf("racer"), pinned.map { it.id })

        val screen = Robolectric.buildActivity(GBAcceleratingAppActivity::class.java, accelerate).setup()
        // 40 s of looper time lets the accelerating screen run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        // The in-app acceleration flag is cleared after one run, which sends the later tap to the
        // shortcut screen.
        assertFalse(OnboardingPrefs(context).getStore().isAcceleratingAppEnabled())
        val result = next()
        assertEquals(FinalScreenActivity::class.java.name, result.component!!.className)
        // The final screen is told, by class name, which main activity started the flow.
        assertEquals(GBMainActivity::class.java.name, result.getStringExtra("caller_main_activity"))
        assertTrue(screen.get().isFinishing)

        // accelerated in the app once: a later tap goes through the shortcut's screen
        tapRow(list, R.id.list)
        assertEquals(GBAcceleratingActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun tappedOtherAppJoinsTheGames() {
        val list = scannedList()
        val others = list.findViewById<RecyclerView>(R.id.secondary_list)
        // Exact specs give the row a real width, so the positions of the name and the label can be
        // compared.
        others.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
        others.layout(0, 0, 720, 1280)
        // the row shows the app's name and, within the row, its add label
        val row = others.getChildAt(0)
        val name = row.findViewById<TextView>(R.id.subtitle)
        assertEquals("notes", name.text.toString())
        assertTrue(name.width > 0)
        val add = row.findViewById<TextView>(R.id.header_title)
        // The add label must sit to the right of the name and end inside the row.
        assertTrue(add.text.isNotEmpty() && add.left >= name.right && add.right <= row.width)
        tapRow(list, R.id.secondary_list)
        assertEquals(setOf("com.play.racer", "com.tools.notes"), GameStore(context).getGames())
        // Adding moves the app from one list to the other: the games list grows to 2 and the
        // secondary list empties.
        assertEquals(2, list.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertEquals(0, list.findViewById<RecyclerView>(R.id.secondary_list).adapter!!.itemCount)
    }

    @Test
    fun shortcutAcceleratesThenLaunchesTheGame() {
        val launcher = ComponentName("com.play.racer", "com.play.racer.Main")
        // Registers a launcher activity for the game, so the accelerating screen has something to
        // start once it reaches 100%.
        shadowOf(context.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(context.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Built by hand with the MAIN action and the two extras the screen is given: label and
        // package.
        val shortcut = Intent(context, GBAcceleratingActivity::class.java).setAction(Intent.ACTION_MAIN)
            .putExtra("app_name", "racer").putExtra("package_name", "com.play.racer")
        val screen = Robolectric.buildActivity(GBAcceleratingActivity::class.java, shortcut).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertEquals("100%", screen.get().findViewById<TextView>(R.id.progress_text).text.toString())
        assertEquals("com.play.racer", next().component!!.packageName)
        // A further 10 s lets the screen finish after the game is launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun loaderSkipsSystemAndVendorAppsAndItself() {
        install("com.android.chrome", game = false)
        install("com.vendor.launcher", game = false, system = true)
        // The app's own package is installed too, so the loader has to drop it.
        install(context.packageName, game = false)
        val loader = InstalledAppLoader(context, context.packageManager)
        // Chrome has no system flag yet is left out, so the loader filters on more than
        // FLAG_SYSTEM.
        assertEquals(listOf("com.play.racer", "com.tools.notes"), loader.getInstalledApps().map { it.packageName }.sorted())
    }
}
