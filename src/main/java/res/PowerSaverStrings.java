/*
 * Static string ids for the power saver, from mode notices to dialogs and status labels.
 */
package res;

/**
 * Strings of the power saver's screens.
 */
public final class PowerSaverStrings {
    /**
     * One already-on notice per PowerMode constant.
     */
    public static final int generalModeAlreadyOn = R.string.powersaver_general_mode_already_on;
    public static final int prolongModeAlreadyOn = R.string.powersaver_prolong_mode_already_on;
    public static final int sleepModeAlreadyOn = R.string.powersaver_sleep_mode_already_on;
    public static final int gamingModeAlreadyOn = R.string.powersaver_gaming_mode_already_on;
    /**
     * The write-settings prompt and its grant button.
     */
    public static final int writeSettingsMessage = R.string.powersaver_write_settings_message;
    public static final int grantAccess = R.string.powersaver_grant_access;
    /**
     * The title, message and both buttons of the cancel confirmation.
     */
    public static final int powersaver_cancel_title = R.string.powersaver_cancel_title;
    public static final int powersaver_cancel_confirmation = R.string.powersaver_cancel_confirmation;
    public static final int powersaver_cancel_positive = R.string.powersaver_cancel_positive;
    public static final int powersaver_cancel_negative = R.string.powersaver_cancel_negative;
    /**
     * The screen title, the tuned notice and the on/off labels.
     */
    public static final int powersaver_title = R.string.powersaver_title;
    public static final int powersaver_power_tuned = R.string.powersaver_power_tuned;
    public static final int powersaver_on = R.string.powersaver_on;
    public static final int powersaver_off = R.string.powersaver_off;
}
