/*
 * Static colour ids for the power saver's dialogs, buttons, banner and final screen; the field
 * names mix camelCase and snake_case as they stand.
 */
package res;

/**
 * Colours of the power saver's screens and dialogs.
 */
public final class ColorRes {
    public static final int dialogButton = R.color.powersaver_dialog_button;
    public static final int dialog_button_text = R.color.powersaver_dialog_button_text;
    public static final int button_text_active = R.color.powersaver_button_text_active;
    public static final int button_text_inactive = R.color.powersaver_button_text_inactive;
    public static final int banner_background = R.color.banner_background;
    public static final int final_screen_background = R.color.final_screen_background;
}
