/*
 * Creates the process-wide main dispatcher from a Handler on the main Looper, asking for
 * asynchronous messages through whichever reflective route the API level allows. JvmName sets the
 * Java class name for these top-level members.
 */
@file:JvmName("MainDispatcherLoader")

package dispatch.android

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Any Throwable while building the Handler or dispatcher leaves this null instead of escaping from
 * initialization.
 */
@JvmField
public val mainDispatcher: DelayedDispatcher? = try {
    HandlerDispatcher(Looper.getMainLooper().asHandler(async = true))
} catch (e: Throwable) {
    null
}

@SuppressLint("DiscouragedPrivateApi")
@VisibleForTesting
internal fun Looper.asHandler(async: Boolean): Handler {
    if (!async) {
        return Handler(this)
    }
    // createAsync is static from API 28, hence invoke with a null receiver.
    if (Build.VERSION.SDK_INT >= 28) {
        // Handler.createAsync is looked up reflectively.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    }
    // Below API 28 the hidden async constructor is used.
    try {
        // Parameters are Looper, Callback, boolean; the trailing true asks for asynchronous
        // messages.
        val constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        )
        return constructor.newInstance(this, null, true)
    } catch (ignored: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async Handler.
        return Handler(this)
    }
}

/**
 * Volatile so a write on one thread is visible to reads on others.
 */
@Volatile
private var choreographer: Choreographer? = null
