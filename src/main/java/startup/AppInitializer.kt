/*
 * Startup hook: a null intent or one without data leaves SmartManager untouched, and only link
 * launches pass the intent on to initSingular.
 */
package startup

import android.app.Application
import android.content.Intent
import org.fentavik.SmartManager

object AppInitializer {

    /**
     * A launch through a link (the intent carries data) hands the link to Singular, which reports
     * the deep link once it resolves it.
     */
    @JvmStatic
    fun handleLaunchIntent(application: Application, intent: Intent?) {
        if (intent?.data != null) {
            SmartManager.initSingular(application, intent, false)
        }
    }
}
