/*
 * Static layout ids for two features: the first four serve the power saver and the rest serve the
 * app lock.
 */
package res;

/**
 * Layout ids the view bindings inflate (the power saver's screens and mode card; the app lock's pattern, loader and dialog layouts).
 */
public final class LayoutIds {
    public static final int motionDetail = R.layout.motion_detail;
    public static final int scrollableAdScreen = R.layout.scrollable_ad_screen;
    public static final int toolbarProgress = R.layout.toolbar_progress;
    public static final int cardContent = R.layout.card_content;
    public static final int pattern_lock_layout = R.layout.pattern_lock_layout;
    public static final int pattern_dialog = R.layout.pattern_dialog;
    public static final int loader_layout = R.layout.loader_layout;
    /**
     * This is not the same as toolbarProgress above; it points at the app lock's own toolbar
     * layout.
     */
    public static final int toolbar_progress = R.layout.applock_toolbar_progress;
    public static final int autoLockDialog = R.layout.auto_lock_dialog;
    public static final int buttonDialog = R.layout.button_dialog;
}
