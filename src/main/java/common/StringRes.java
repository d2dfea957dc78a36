/*
 * Static aliases map the names the game accelerator screens use onto the app's string ids.
 */
package common;

import com.talrolor.fox.R;

/**
 * Texts of the game accelerator's list and in-app accelerating screens.
 */
public final class StringRes {
    /**
     * The prefixes differ between alias and resource: gb_game_accelerator points to
     * game_accelerator, while main_header points to gb_main_header.
     */
    public static final int gb_game_accelerator = R.string.game_accelerator;
    public static final int main_header = R.string.gb_main_header;
    public static final int main_description = R.string.gb_main_description;
    public static final int main_label = R.string.gb_main_label;
    public static final int shortcut_already_added = R.string.gb_shortcut_already_added;
    public static final int load_error = R.string.gb_load_error;
    public static final int accelerating_status = R.string.gb_accelerating_status;
    public static final int gb_accelerating_done = R.string.gb_accelerating_done;
}
