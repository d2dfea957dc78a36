package app.res;

/**
 * Action bar resources of the notification manager screens (the R ids).
 */
public final class ActionBarIds {
    /** The home-as-up indicator of the onboarding pages. */
    public static final int actionBarResource = com.talrolor.fox.R.drawable.ic_action_arrow_left_alt;
}
