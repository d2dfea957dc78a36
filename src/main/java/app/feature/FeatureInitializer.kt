/*
 * Subclasses supply their features and setup; initialize registers the features with
 * FeatureManager, then stores the callback, then calls onCreate.
 */
package app.feature

import android.app.Application
import app.permission2.ProGate

abstract class FeatureInitializer {

    abstract fun onCreate(application: Application)

    abstract fun getFeatures(): List<Feature>

    var callback: ProGate? = null
        private set


    fun initialize(application: Application, callback: ProGate?) {
        FeatureManager.addFeatures(getFeatures())
        // A null callback keeps any earlier value.
        callback?.let { this.callback = it }
        onCreate(application)
    }
}
