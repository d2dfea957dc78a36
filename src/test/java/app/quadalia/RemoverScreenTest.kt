/*
 * Reaches the Media File remover's Feature by reflection and selects it from a plain caller
 * activity. With the media permissions granted, the test checks the started scan screen, cancels
 * the scan through the screen's view model, and follows the result back to the caller. Without the
 * permissions, it checks that only the system's permission request is started, with the
 * MEDIA_FILES request code.
 */
package app.quadalia

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.feature.Feature
import app.quadalia.scan.BaseMainViewModel
import com.talrolor.fox.R
import org.fentavik.ui.InHouseAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Media File remover's entry: with the media permissions its feature opens the scan screen,
 * which remembers the caller; a scan cancelled from the exit dialog goes back to that caller.
 * Without the permissions the feature asks for them instead.
 */
@RunWith(RobolectricTestRunner::class)
class RemoverScreenTest {
    /**
     * This is the class name passed to onSelected as its value; the cancelled scan returns to this
     * class.
     */
    private val main = "com.talrolor.fox.MainCyFoxActivity"
    private val media = arrayOf(
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"
    )

    /**
     * The Kotlin object's INSTANCE field is read by reflection and cast to Feature.
     */
    private fun mediaFileTarget(): Feature =
        Class.forName("app.sharing.QuadaLiaTarget").getField("INSTANCE").get(null) as Feature

    @Test
    fun featureOpensTheScanScreenAndCancelGoesBackToTheCaller() {
        val target = mediaFileTarget()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*media)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The arguments are the key "FeatureList", the caller's class name as the value, and the
        // caller itself as the extra.
        target.onSelected(caller, "FeatureList", main, caller)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals("com.rc.features.quadalia.jalrorel.fileremover.ui.MediaFileActivity", intent.component!!.className)

        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, intent).setup().get()
        assertEquals("Loading Media Files", screen.findViewById<TextView>(R.id.toolbar_title).text.toString())

        // The view model is fetched through the getViewModel getter by reflection.
        val viewModel = screenClass.getMethod("getViewModel").invoke(screen) as BaseMainViewModel
        viewModel.cancelScan()
        // Pending main-looper work runs so the cancel result starts its activity.
        ShadowLooper.idleMainLooper()
        // The started activity is passed through InHouseAd.skip, and the test reads the intent
        // that skip returns.
        val back = InHouseAd.skip(shadowOf(screen).nextStartedActivity)
        assertEquals(main, back.component!!.className)
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so the caller's task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, back.flags)
    }

    @Test
    fun withoutPermissionTheFeatureAsksForIt() {
        val target = mediaFileTarget()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        target.onSelected(caller, "FeatureList", main, caller)
        // The only screen started is the system's permission request, not the remover.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(caller).nextStartedActivity.action)
        assertNull(shadowOf(caller).nextStartedActivity)
        val request = shadowOf(caller).lastRequestedPermission
        // The request code is the resId of the MEDIA_FILES scan config.
        assertEquals(ScanConfig.MEDIA_FILES.resId, request.requestCode)
        assertEquals(media.toList(), request.requestedPermissions.toList())
    }
}
