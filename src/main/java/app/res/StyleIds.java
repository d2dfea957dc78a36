/*
 * Holds five style and theme resource identifiers as literal int compile-time constants that
 * callers copy in when compiled.
 */
package app.res;

public final class StyleIds {
    public static final int styleIdA = 2132083046;
    public static final int mbridge_common_activity_style = 2132084159;
    public static final int mbridge_reward_theme = 2132084160;
    public static final int mbridge_transparent_common_activity_style = 2132084161;
    public static final int mbridge_transparent_theme = 2132084162;
}
