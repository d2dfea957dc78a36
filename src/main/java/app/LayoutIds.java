/*
 * Names the app-lock layouts for the screens. The search settings name refers to the applock_main
 * layout.
 */
package app;

import com.talrolor.fox.R;

/**
 * Layout resource ids of the app-lock screens.
 */
public final class LayoutIds {
    public static final int onboarding = R.layout.applock_onboarding;
    public static final int searchSettings = R.layout.applock_main;
    public static final int webPage = R.layout.applock_web_page;
    public static final int frameContainer = R.layout.applock_frame_container;
}
