/*
 * Exposes two R drawable ids as static fields; the class holds no state.
 */
package oa;

import com.talrolor.fox.R;

/**
 * Drawables of the app-lock loading screen: the toolbar's home icon and the icon shown before an
 * app icon.
 */
public final class AppDrawables {
    public static final int homeIcon = R.drawable.applock_ic_back;
    public static final int defaultIcon = R.drawable.default_app_icon;
}
