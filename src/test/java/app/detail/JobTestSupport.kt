package app.detail

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs [block] on a thread of its own (Room refuses the main thread) and returns its result. */
internal fun <T> offMain(block: () -> T): T {
    var result: T? = null
    Thread { result = block() }.apply { start(); join() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** Runs the main looper until [check] holds, for 10 s at most. */
internal fun waitFor(check: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!check() && System.currentTimeMillis() < until) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
