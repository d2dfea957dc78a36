/*
 * Static ids for the shortcut screen's title, its subtitle and a progress format string.
 */
package res;

import com.talrolor.fox.R;

/**
 * Texts of the game accelerator's shortcut screen.
 */
public final class StringRes {
    public static final int titleText = R.string.gb_shortcut_title;
    public static final int subtitleText = R.string.gb_shortcut_subtitle;
    public static final int progressFormat = R.string.gb_progress_format;
}
