/*
 * Holds style and theme ids as int constants; the four prefixed ids are consecutive, 2132084159
 * through 2132084162.
 */
package app.applock;

/**
 * Style and theme resource ids.
 */
public final class ThemeRes {

    public static final int resourceId = 2132083047;
    public static final int mbridge_common_activity_style = 2132084159;
    public static final int mbridge_reward_theme = 2132084160;
    public static final int mbridge_transparent_common_activity_style = 2132084161;
    public static final int mbridge_transparent_theme = 2132084162;
}
