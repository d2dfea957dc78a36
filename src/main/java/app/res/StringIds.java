/*
 * Collects string resource identifiers as int fields: nine lettered literals, the mbridge_
 * literals, and headerText, which reads R.string so it follows the resource build rather than a
 * fixed number. The literal fields are compile-time constants that callers copy in when they are
 * compiled. headerText shares its name with a ViewIds field that holds a view id, so callers must
 * qualify it by class.
 */
package app.res;

public final class StringIds {
    /**
     * stringIdA through stringIdF are consecutive, 2132018040 to 2132018045. stringIdG, stringIdH
     * and stringIdI then jump to 2132018060, 2132018063 and 2132018069.
     */
    public static final int stringIdA = 2132018040;
    public static final int stringIdB = 2132018041;
    public static final int stringIdC = 2132018042;
    public static final int stringIdD = 2132018043;
    public static final int stringIdE = 2132018044;
    public static final int stringIdF = 2132018045;
    public static final int stringIdG = 2132018060;
    public static final int stringIdH = 2132018063;
    public static final int stringIdI = 2132018069;

    /**
     * This group runs from 2132017792 to 2132017814, below every lettered value. It rises by one
     * except that 2132017813 is absent between mbridge_reward_video_view_reward_time_left and
     * mbridge_reward_viewed_text_str.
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

    // Notification manager: title line of its notification bar (the R id)
    public static final int headerText = com.talrolor.fox.R.string.notification_manager_bar_header;
}
