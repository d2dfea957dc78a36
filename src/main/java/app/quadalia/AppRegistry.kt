/*
 * Connects app names and ScanConfig values to share targets, remover screens and install checks.
 * findAppByName turns a display name into a ShareTarget. openRemover picks the remover activity
 * for a ScanConfig and launches it as a new task through startActivitySafely.
 * openRemoverWithCaller does the same but first records the caller in FeatureRegistry. isInstalled
 * asks a checker for the chosen app whether that app is enabled, and treats media files as always
 * present. The companion members work without an instance, while the others use the Context given
 * at construction.
 */
package app.quadalia

import android.content.Context
import android.content.Intent
import android.util.Log
import app.config.PackageConfig
import app.config2.SkypeAppConfig
import app.sharing.FacebookTarget
import app.sharing.InstagramTarget
import app.sharing.QuadaLiaTarget
import app.sharing.ShareTarget
import app.sharing.SkypeTarget
import app.sharing.SnapchatTarget
import app.sharing.TelegramTarget
import app.sharing.ViberTarget
import app.sharing.WhatsappTarget
import com.rc.features.quadalia.jalrorel.facebook.ui.FacebookActivity
import com.rc.features.quadalia.jalrorel.fileremover.ui.MediaFileActivity
import com.rc.features.quadalia.jalrorel.instagram.ui.InstagramActivity
import com.rc.features.quadalia.jalrorel.messenger.ui.MessengerActivity
import com.rc.features.quadalia.jalrorel.skype.ui.SkypeActivity
import com.rc.features.quadalia.jalrorel.snapchat.ui.SnapchatRemoverActivity
import com.rc.features.quadalia.jalrorel.telegram.ui.TelegramActivity
import com.rc.features.quadalia.jalrorel.viber.ui.ViberRemoverActivity
import com.rc.features.quadalia.jalrorel.whatsapp.ui.WhatsAppActivity
import com.safedk.android.utils.Logger
import instagram.config.InstagramConfig
import messenger.MessengerInstallChecker
import snapchat.SnapchatInstallChecker
import telegram.TelegramInstallChecker
import unnamed.MessengerScanTarget
import viber.ViberInstallChecker
import whatsapp.StatusRepositoryImpl

class AppRegistry(private val context: Context) {
    private val scanTracker = PreferenceStore(context)

    companion object {
        // Matching is exact and case-sensitive, and "Media File" is singular here. Any name not
        // listed falls back to WhatsappTarget and is not reported as an error.
        fun findAppByName(name: String): ShareTarget {
            return when (name) {
                "WhatsApp" -> WhatsappTarget
                "Instagram" -> InstagramTarget
                "Snapchat" -> SnapchatTarget
                "Facebook" -> FacebookTarget
                "Messenger" -> MessengerScanTarget
                "Skype" -> SkypeTarget
                "Viber" -> ViberTarget
                "Telegram" -> TelegramTarget

                "Media File" -> QuadaLiaTarget
                else -> WhatsappTarget
            }
        }

        // Only writes a log line and sets nothing up.
        fun initImageViewer(context: Context) { Log.d("SocialMediaManager", "Initialize image viewer") }

        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * The caller name goes into the process-wide FeatureRegistry.callerActivity and stays there
     * until the next call overwrites it.
     */
    fun openRemoverWithCaller(app: ScanConfig, callerMainActivity: String) {
        Log.d("SocialMediaManager", "Open Remover")
        FeatureRegistry.callerActivity = callerMainActivity
        openRemover(app)
    }

    fun openRemover(app: ScanConfig) {
        Log.d("SocialMediaManager", "Open Remover")
        // The when covers every ScanConfig constant without an else, so adding a constant to
        // ScanConfig will not compile until it gets a branch here.
        startActivitySafely(context, when (app) {
                ScanConfig.WHATSAPP -> Intent(context, WhatsAppActivity::class.java)
                ScanConfig.TELEGRAM -> Intent(context, TelegramActivity::class.java)
                ScanConfig.INSTAGRAM -> Intent(context, InstagramActivity::class.java)
                ScanConfig.FACEBOOK -> Intent(context, FacebookActivity::class.java)
                ScanConfig.SKYPE -> Intent(context, SkypeActivity::class.java)
                ScanConfig.MESSENGER -> Intent(context, MessengerActivity::class.java)
                ScanConfig.VIBER -> Intent(context, ViberRemoverActivity::class.java)
                ScanConfig.SNAPCHAT -> Intent(context, SnapchatRemoverActivity::class.java)
                ScanConfig.MEDIA_FILES -> Intent(context, MediaFileActivity::class.java)
            }.apply
            {
                // NEW_TASK lets the launch work from a non-Activity context, such as the
                // application context. Assigning flags replaces any flags set earlier, though each
                // Intent here is new.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
    }

    fun isInstalled(app: ScanConfig): Boolean {
        // Media files need no app, so no checker is consulted.
        if (app == ScanConfig.MEDIA_FILES) return true
        val packageManager = context.packageManager

        // Each branch creates a new checker object, and isAppEnabled gets the package manager to
        // decide.
        return when (app) {
            ScanConfig.WHATSAPP -> StatusRepositoryImpl()
            ScanConfig.TELEGRAM -> TelegramInstallChecker()
            ScanConfig.INSTAGRAM -> InstagramConfig()
            ScanConfig.FACEBOOK -> PackageConfig()
            ScanConfig.SKYPE -> SkypeAppConfig()
            ScanConfig.MESSENGER -> MessengerInstallChecker()
            ScanConfig.VIBER -> ViberInstallChecker()
            ScanConfig.SNAPCHAT -> SnapchatInstallChecker()
            else -> StatusRepositoryImpl()
        }.isAppEnabled(packageManager)
    }
}
