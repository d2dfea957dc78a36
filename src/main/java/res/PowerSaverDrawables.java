/*
 * Static drawable ids that the power saver screens read, with no state or logic.
 */
package res;

/**
 * Drawables of the power saver's screens.
 */
public final class PowerSaverDrawables {
    public static final int ic_toolbar_home = R.drawable.ic_toolbar_home;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_app_default = R.drawable.ic_app_default;
    /**
     * Selected and unselected backgrounds for the mode rows; the button pair below works the same
     * way for active and inactive buttons.
     */
    public static final int bg_mode_selected = R.drawable.bg_mode_selected;
    public static final int bg_mode_unselected = R.drawable.bg_mode_unselected;
    public static final int bg_button_active = R.drawable.bg_button_active;
    public static final int bg_button_inactive = R.drawable.bg_button_inactive;
    /**
     * Three battery icons, from high to low.
     */
    public static final int ic_battery_high = R.drawable.ic_battery_high;
    public static final int ic_battery_medium = R.drawable.ic_battery_medium;
    public static final int ic_battery_low = R.drawable.ic_battery_low;
    /**
     * One icon per PowerModeInfo subtype, each named after it.
     */
    public static final int ic_mode_basic = R.drawable.ic_mode_basic;
    public static final int ic_mode_extended = R.drawable.ic_mode_extended;
    public static final int ic_mode_with_status = R.drawable.ic_mode_with_status;
    public static final int ic_mode_with_alert = R.drawable.ic_mode_with_alert;
}
