/*
 * Maps the photo duplicate remover's colour names to R.color ids. The main, scanning, banner and
 * rectangle ad backgrounds all point at the same colour, so changing that one resource changes all
 * four.
 */
package ad.resources;

import com.talrolor.fox.R;

/**
 * The photo duplicate remover's colours: the same ids as R.color.
 */
public final class ColorIds {
    public static final int mainAdBackground = R.color.pdr_ad_background;
    public static final int scanningAdBackground = R.color.pdr_ad_background;
    public static final int bannerBackground = R.color.pdr_ad_background;
    public static final int rectangleBackground = R.color.pdr_ad_background;
    public static final int detailValue = R.color.pdr_detail_value;
    public static final int finalScreenColor = R.color.pdr_final_screen;
}
