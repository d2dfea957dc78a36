/*
 * Pairs the tiled style constant from FinalScreenBuilder with a colour resource, both read as
 * static fields.
 */
package oa;

import com.talrolor.fox.R;

import finalscreen.FinalScreenBuilder;

/**
 * How the app-lock final screen looks: the tiled final screen, on the app-lock banner colour.
 */
public final class FinalScreenStyle {
    public static final int style = FinalScreenBuilder.STYLE_TILES;
    public static final int backgroundColor = R.color.applock_banner_background;
}
