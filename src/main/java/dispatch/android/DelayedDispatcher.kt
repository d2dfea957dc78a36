/*
 * Base for main-thread coroutine dispatchers that also support delays; invokeOnTimeout just
 * forwards to the Delay interface default, and sealing limits subclasses to this package and
 * module.
 */
package dispatch.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
public sealed class DelayedDispatcher : MainCoroutineDispatcher(), Delay {

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return super<Delay>.invokeOnTimeout(timeMillis, block, context)
    }

}
