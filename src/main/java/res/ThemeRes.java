/*
 * One static id: the style applied to the app's dialogs.
 */
package res;

import com.talrolor.fox.R;

/**
 * Theme of the app's own dialogs.
 */
public final class ThemeRes {
    public static final int dialogTheme = R.style.AppLockDialogTheme;
}
