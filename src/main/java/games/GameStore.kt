/*
 * Reads and writes two keys in one private preferences file. Each write goes through the core-ktx
 * edit block, which applies in the background.
 */
package games

import android.content.Context
import androidx.core.content.edit

/**
 * The game accelerator's own flags in the "game_booster" file: whether the onboarding was seen,
 * and the packages listed as games.
 */
class GameStore(context: Context) {
    private val prefs = context.getSharedPreferences("game_booster", Context.MODE_PRIVATE)

    var isOnboarded: Boolean
        get() = prefs.getBoolean("game_booster_onboarded", false)
        set(value) = prefs.edit { putBoolean("game_booster_onboarded", value) }

    /**
     * Copied with toSet because the set getStringSet returns must not be modified. The empty
     * default makes the !! hold when the key is absent.
     */
    fun getGames(): Set<String> = prefs.getStringSet("game_booster_games", emptySet())!!.toSet()

    fun setGames(games: Set<String>) {
        prefs.edit { putStringSet("game_booster_games", games) }
    }
}
