/*
 * Exposes the standard library's COROUTINE_SUSPENDED marker through a static getter for comparing
 * suspend results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines2

import kotlin.coroutines.intrinsics.CoroutineSingletons

internal class SuspendMarker {
    companion object {
        @JvmStatic
        fun getCOROUTINE_SUSPENDED(): Any = CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
