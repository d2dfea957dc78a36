/*
 * Exposes a companion initialize(context) whose body is empty, so calling it has no effect.
 */
package app.res

import android.content.Context

class AppInitializer {
    companion object {
        fun initialize(context: Context) {
        }
    }
}
