/*
 * Converts dp and sp lengths to pixels with the display metrics; the dp result gets 0.5 added so
 * that truncating it to an int rounds to the nearest pixel, while the sp result gets no such
 * offset.
 */
package com.rc.features.notificationmanager.base.animations;

import android.content.res.Resources;

public class DimensionUtils {
    // DP to PX
    public static float dpToPx(Resources resources, float dp) {
        return (dp*resources.getDisplayMetrics().density +0.5f);
    }

    // SP to PX
    public static float spToPx(Resources resources, float sp) {
        return (sp*resources.getDisplayMetrics().scaledDensity);
    }
}
