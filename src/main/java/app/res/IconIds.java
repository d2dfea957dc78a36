package app.res;

/**
 * Arrow of the notification manager's expandable app rows (the R ids).
 */
public final class IconIds {
    public static final int arrowCollapsed = com.talrolor.fox.R.drawable.notification_manager_arrow_collapsed;
    public static final int arrowExpanded = com.talrolor.fox.R.drawable.notification_manager_arrow_expanded;
}
