package res;

/**
 * Drawables read by the notification manager's notification bar (the R ids).
 */
public final class DrawableIds {
    /** Small icon of the ongoing notification-bar notification. */
    public static final int smallIcon = com.talrolor.fox.R.drawable.ic_notification_icon;
}
