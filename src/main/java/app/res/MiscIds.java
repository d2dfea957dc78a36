package app.res;

/**
 * The single id 2131755018 is 0x7F10000A, which is entry 10 of type 0x10.
 */
public final class MiscIds {
    public static final int miscIdA = 2131755018;

    // Notification manager: icon of an app whose own icon cannot be loaded (the R id)
    public static final int defaultAppIcon = com.talrolor.fox.R.drawable.default_app_icon;
}
