/*
 * Converts dp and sp to pixels by display density; dp adds 0.5 so that truncation rounds, e.g.
 * 10dp at 1.5 gives 15.5.
 */
package com.rc.features.quadalia.base.animations;

import android.content.res.Resources;

public class DimensionUtils {
    // Dp to pixel
    public static float dpToPx(Resources resources, float dp) {
        return (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static float spToPx(Resources resources, float sp) {
        return (sp * resources.getDisplayMetrics().scaledDensity);
    }
}
