package res;

/**
 * Layout ids the view bindings in app.ui.binding inflate (the power saver's screens and mode card).
 */
public final class LayoutIds {
    public static final int motionDetail = R.layout.motion_detail;
    public static final int scrollableAdScreen = R.layout.scrollable_ad_screen;
    public static final int toolbarProgress = R.layout.toolbar_progress;
    public static final int cardContent = R.layout.card_content;
}
