package res;

import com.talrolor.fox.R;

/**
 * Layout resource ids of the pattern, loader and dialog layouts.
 */
public final class LayoutIds {
    public static final int pattern_lock_layout = R.layout.pattern_lock_layout;
    public static final int pattern_dialog = R.layout.pattern_dialog;
    public static final int loader_layout = R.layout.loader_layout;
    public static final int toolbar_progress = R.layout.toolbar_progress;
    public static final int autoLockDialog = R.layout.auto_lock_dialog;
    public static final int buttonDialog = R.layout.button_dialog;
}
