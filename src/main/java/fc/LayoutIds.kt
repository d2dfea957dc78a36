/*
 * Exposes two layout ids as static fields for Java callers.
 */
package fc

import com.talrolor.fox.R

/**
 * Layouts of the media cleaners' delete progress screen.
 */
object LayoutIds {
    @JvmField val progress_screen: Int = R.layout.progress_screen
    @JvmField val player_screen: Int = R.layout.player_screen
}
