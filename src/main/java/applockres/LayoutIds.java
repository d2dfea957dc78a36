package applockres;

import com.talrolor.fox.R;

/**
 * Layouts of the three app-lock onboarding pages.
 */
public final class LayoutIds {
    public static final int onBoardingScreen1 = R.layout.applock_onboarding_screen1;
    public static final int onBoardingScreen2 = R.layout.applock_onboarding_screen2;
    public static final int onBoardingScreen3 = R.layout.applock_onboarding_screen3;
}
