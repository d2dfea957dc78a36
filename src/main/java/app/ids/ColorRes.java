/*
 * Static colour ids; bannerBackground and ad_background name the same colour.
 */
package app.ids;

import com.talrolor.fox.R;

/**
 * Colours of the game accelerator's screens.
 */
public final class ColorRes {
    public static final int bannerBackground = R.color.gb_banner_background;
    public static final int ad_background = R.color.gb_banner_background;
    public static final int result_color = R.color.gb_result_color;
}
