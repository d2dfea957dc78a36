/*
 * Gives string resources int ids for text lookups. The four named fields take their values from
 * the generated R class. The rest are compile-time constants set from literals, so Java copies
 * them into readers, and a changed value needs those readers recompiled.
 */
package app.applock;

/**
 * String resource ids.
 */
public final class StringResIds {

    /**
     * These four follow the generated R class, so renaming a string resource means updating its
     * reference here, while the literal ids below change only by hand.
     */
    public static final int unlockPatternHint = com.talrolor.fox.R.string.applock_unlock_pattern_hint;
    public static final int patternSaved = com.talrolor.fox.R.string.applock_pattern_saved;
    public static final int serviceNotificationTitle = com.talrolor.fox.R.string.applock_service_notification_title;
    public static final int serviceNotificationText = com.talrolor.fox.R.string.applock_service_notification_text;

    /**
     * The seven numbered ids are not consecutive. For example, secondStringId is 3 above
     * firstStringId, and the next two differ by 1, so the ordinals count declarations only.
     */
    public static final int firstStringId = 2132017287;
    public static final int secondStringId = 2132017290;
    public static final int thirdStringId = 2132017291;
    public static final int fourthStringId = 2132017294;
    public static final int fifthStringId = 2132017296;
    public static final int sixthStringId = 2132017297;
    public static final int seventhStringId = 2132017299;
    /**
     * The prefixed block holds ids from 2132017792 upward, far above the numbered ones.
     * Declaration order is therefore not value order in this class, and nothing here relies on it.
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
    /**
     * 2132017813 is skipped just before this entry.
     */
    public static final int mbridge_reward_viewed_text_str = 2132017814;
    /**
     * Numbering resumes from seventhStringId at a lower value: 2132017310 lies between
     * seventhStringId (2132017299) and the prefixed block, so the numbered ids still rise among
     * themselves.
     */
    public static final int eighthStringId = 2132017310;
    public static final int ninthStringId = 2132017311;
    public static final int tenthStringId = 2132017314;
    public static final int eleventhStringId = 2132017315;
    public static final int twelfthStringId = 2132017316;
    public static final int thirteenthStringId = 2132017317;
    public static final int fourteenthStringId = 2132017318;
    public static final int fifteenthStringId = 2132017326;
    public static final int sixteenthStringId = 2132017331;
    public static final int seventeenthStringId = 2132017332;
    public static final int eighteenthStringId = 2132017336;
    public static final int nineteenthStringId = 2132017337;
}
