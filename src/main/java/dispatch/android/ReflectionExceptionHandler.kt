/*
 * Coroutine exception handler that, below API 28, passes the exception to Thread's
 * uncaught-exception pre-handler, found reflectively; on 28 and above it does nothing. The lookup
 * result, a null miss included, is cached in a volatile field that holds the handler itself until
 * the first lookup finishes.
 */
package dispatch.android

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class ReflectionExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT < 28) {
            // A null method or a result that is not an UncaughtExceptionHandler is silently
            // ignored.
            val handler = findPreHandler()?.invoke(null)
            if (handler is Thread.UncaughtExceptionHandler) {
                handler.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }

    // Holds `this` until the lookup has run, then the cached method or null.
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {
        val value = _preHandler
        // A stored null also returns here, so a failed lookup is not repeated once cached.
        if (value !== this) return value as Method?
        val method = try {
            val result = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // Only a public static method is kept, since it is invoked with a null receiver.
            val accessible = Modifier.isPublic(result.modifiers) && Modifier.isStatic(result.modifiers)
            if (accessible) result else null
        } catch (t: Throwable) {
            null
        }
        _preHandler = method
        return method
    }

}
