/*
 * Provides two helpers for the detail tests: offMain runs Room work on a joined thread of its own,
 * and waitFor advances the main looper in 50 ms steps until a condition holds or 10 s of wall time
 * have passed.
 */
package app.detail

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs [block] on a thread of its own (Room refuses the main thread) and returns its result. */
internal fun <T> offMain(block: () -> T): T {
    var result: T? = null
    Thread { result = block() }.apply { start(); join() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** Runs the main looper, its clock going on as the time passes, until [check] holds, for 10 s at most. */
internal fun waitFor(check: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!check() && System.currentTimeMillis() < until) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
