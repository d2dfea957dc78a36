/*
 * Registers the nine share targets as features and runs the image viewer setup when the
 * application is created. callerActivity is a process-wide value set by
 * AppRegistry.openRemoverWithCaller and kept until it is overwritten.
 */
package app.quadalia

import android.app.Application
import app.feature.Feature
import app.feature.FeatureInitializer
import app.sharing.FacebookTarget
import app.sharing.InstagramTarget
import app.sharing.QuadaLiaTarget
import app.sharing.SkypeTarget
import app.sharing.SnapchatTarget
import app.sharing.TelegramTarget
import app.sharing.ViberTarget
import app.sharing.WhatsappTarget
import unnamed.MessengerScanTarget

object FeatureRegistry : FeatureInitializer()
{
    var callerActivity : String? = null

    override fun getFeatures(): List<Feature> {
        // A new list is built on each call in a fixed order, with the media target first.
        val featureList = mutableListOf<Feature>()
        featureList.add(QuadaLiaTarget)
        featureList.add(FacebookTarget)
        featureList.add(InstagramTarget)
        featureList.add(MessengerScanTarget)
        featureList.add(SkypeTarget)
        featureList.add(SnapchatTarget)
        featureList.add(TelegramTarget)
        featureList.add(ViberTarget)
        featureList.add(WhatsappTarget)
        return featureList
    }

    override fun onCreate(application: Application) {
        AppRegistry.initImageViewer(application)
    }
}
