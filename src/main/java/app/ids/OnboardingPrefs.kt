/*
 * Opens the private "game_booster" SharedPreferences file and wraps it in one PreferenceStore that
 * callers reach through getStore.
 */
package app.ids

import android.content.Context
import android.content.SharedPreferences
import app.data.PreferenceStore

class OnboardingPrefs(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("game_booster", Context.MODE_PRIVATE)

    private val store = PreferenceStore(prefs)

    fun getStore(): PreferenceStore = store
}
