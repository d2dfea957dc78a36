/*
 * Tracks objects whose code has failed and, after enable, reports each failure through
 * CrashReporter and a saved AnrReport when SdkContext allows it. Callers record failures with
 * shieldObject and later check isShielded to skip that object.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import reporting.AnrReport
import reporting.CrashReporter
import sdk.SdkContext
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {

    /**
     * Weak keys let recorded objects be garbage collected, and lookups use equals and hashCode.
     */
    private val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    private var crashShieldEnabled: Boolean = false

    @JvmStatic
    fun enable() {
        crashShieldEnabled = true
    }


    // Remembers the failing object and reports the exception instead of crashing
    @JvmStatic
    fun shieldObject(exception: Throwable?, obj: Any) {
        if (!crashShieldEnabled) return
        shieldedObjects.add(obj)
        if (SdkContext.canReportErrors()) {
            CrashReporter.handle(exception)
            AnrReport.AnrReportFactory.create(exception, AnrReport.Type.CrashShield).save()
        }
        rethrowOnMainThread(exception)
    }


    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }

    @VisibleForTesting
    @JvmStatic
    fun rethrowOnMainThread(exception: Throwable?) {
        // Nothing is posted unless isReportingEnabled returns true, and the throw then surfaces on
        // the main thread.
        if (isReportingEnabled()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(exception)
            }
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun isReportingEnabled(): Boolean = false
}
