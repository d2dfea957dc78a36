/*
 * toolbar_icon and homeIndicator name the same back drawable; acceleratedImage reuses the game
 * accelerator's feature icon.
 */
package app.ids;

import com.talrolor.fox.R;

/**
 * Drawables of the game accelerator's screens.
 */
public final class MiscRes {
    public static final int toolbar_icon = R.drawable.ic_back;
    public static final int homeIndicator = R.drawable.ic_back;
    public static final int acceleratedImage = R.drawable.ic_reskin_game_accelerator;
}
