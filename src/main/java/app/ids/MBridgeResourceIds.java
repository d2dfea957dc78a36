/*
 * Holds int identifiers for string resources as public constants, some given as literal
 * initializers and the rest assigned in a static initializer.
 */
package app.ids;

public final class MBridgeResourceIds {
    /**
     * The literal values here run upward by one from field to field, except that no field holds
     * 2132017813.
     */
    public static final int mbridge_cm_feedback_btn_text = 2132017792;
    public static final int mbridge_cm_feedback_dialog_close_close = 2132017793;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2132017794;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2132017795;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2132017796;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2132017797;
    public static final int mbridge_cm_feedback_dialog_content_other = 2132017798;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2132017799;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2132017800;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2132017801;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2132017802;
    public static final int mbridge_cm_feedback_dialog_title = 2132017803;
    public static final int mbridge_reward_appdesc = 2132017804;
    public static final int mbridge_reward_apptitle = 2132017805;
    public static final int mbridge_reward_clickable_cta_btntext = 2132017806;
    public static final int mbridge_reward_endcard_ad = 2132017807;
    public static final int mbridge_reward_endcard_vast_notice = 2132017808;
    public static final int mbridge_reward_heat_count_unit = 2132017809;
    public static final int mbridge_reward_install = 2132017810;
    public static final int mbridge_reward_video_view_reward_time_complete = 2132017811;
    public static final int mbridge_reward_video_view_reward_time_left = 2132017812;
    public static final int mbridge_reward_viewed_text_str = 2132017814;

    /**
     * These fields have no initializer and are set in the static block below, so they are not
     * compile-time constants: other classes read them at run time instead of inlining them, and
     * they cannot serve as switch case labels.
     */
    public static final int string_7f1401df;
    public static final int string_7f1401e0;
    public static final int string_7f1401e1;
    public static final int string_7f1401e2;
    public static final int string_7f1401e3;
    public static final int string_7f1401e4;

    public static final int string_7f1401eb;
    public static final int string_7f1401ec;
    public static final int string_7f1401ed;
    public static final int string_7f1401ef;
    public static final int string_7f1401f0;
    static {
        string_7f1401df = 0x7f1401df;
        string_7f1401e0 = 0x7f1401e0;
        string_7f1401e1 = 0x7f1401e1;
        string_7f1401e2 = 0x7f1401e2;
        string_7f1401e3 = 0x7f1401e3;
        string_7f1401e4 = 0x7f1401e4;
        string_7f1401eb = 0x7f1401eb;
        string_7f1401ec = 0x7f1401ec;
        string_7f1401ed = 0x7f1401ed;
        string_7f1401ef = 0x7f1401ef;
        string_7f1401f0 = 0x7f1401f0;
    }
}
