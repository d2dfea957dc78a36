package app.util3

import app.random.FallbackRandom
import app.random.Random
import java.lang.reflect.Method

open class Throwables @PublishedApi internal constructor() {

    /**
     * Adds [exception] to the exceptions suppressed by [cause], when the platform's
     * `Throwable` provides an `addSuppressed` method; otherwise does nothing.
     */
    internal open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.let {
            it.invoke(cause, exception)
            return
        }
    }

    internal open fun defaultRandom(): Random = FallbackRandom()

    /**
     * Both lookups run once, on first use of this object, and stay null when the platform
     * Throwable has no such public method.
     */
    private object ThrowableMethods {
        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.getMethods().find { it.getName() == "getSuppressed" }

        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.getMethods().find {
            // Requires exactly one Throwable parameter, so only the single-argument addSuppressed
            // is matched.
            it.getName() == "addSuppressed" && it.getParameterTypes().singleOrNull() == Throwable::class.java
        }
    }
}
