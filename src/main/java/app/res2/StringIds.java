/*
 * Gathers string resource ids as int constants: five literal numbers first, then aliases of
 * same-named R.string entries, for passing to calls that resolve a string from its id.
 */
package app.res2;

/**
 * Final and made only of static fields, so it serves as a namespace and never carries instance
 * state.
 */
public final class StringIds {
    /**
     * These five literals are compile-time constants that javac inlines into callers, and they are
     * set independently of R, so they keep their numbers whatever the resource build produces;
     * after editing one, every caller must be recompiled.
     */
    public static final int appNameString = 2132018508;
    public static final int ctaTextString = 2132018509;
    public static final int descriptionString = 2132018510;
    public static final int installTextString = 2132018512;
    public static final int rewardTimeString = 2132018513;
    /**
     * Each alias below needs the matching R.string field to exist, so removing or renaming a
     * string resource breaks compilation here first.
     */
    public static final int mbridge_cm_feedback_btn_text = R.string.mbridge_cm_feedback_btn_text;
    public static final int mbridge_cm_feedback_dialog_close_close = R.string.mbridge_cm_feedback_dialog_close_close;
    public static final int mbridge_cm_feedback_dialog_close_submit = R.string.mbridge_cm_feedback_dialog_close_submit;
    public static final int mbridge_cm_feedback_dialog_content_fraud = R.string.mbridge_cm_feedback_dialog_content_fraud;
    public static final int mbridge_cm_feedback_dialog_content_misleading = R.string.mbridge_cm_feedback_dialog_content_misleading;
    public static final int mbridge_cm_feedback_dialog_content_not_play = R.string.mbridge_cm_feedback_dialog_content_not_play;
    public static final int mbridge_cm_feedback_dialog_content_other = R.string.mbridge_cm_feedback_dialog_content_other;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = R.string.mbridge_cm_feedback_dialog_content_por_violence;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = R.string.mbridge_cm_feedback_dialog_content_sound_problems;
    public static final int mbridge_cm_feedback_dialog_privacy_des = R.string.mbridge_cm_feedback_dialog_privacy_des;
    public static final int mbridge_cm_feedback_dialog_submit_notice = R.string.mbridge_cm_feedback_dialog_submit_notice;
    public static final int mbridge_cm_feedback_dialog_title = R.string.mbridge_cm_feedback_dialog_title;
    public static final int mbridge_reward_appdesc = R.string.mbridge_reward_appdesc;
    public static final int mbridge_reward_apptitle = R.string.mbridge_reward_apptitle;
    public static final int mbridge_reward_clickable_cta_btntext = R.string.mbridge_reward_clickable_cta_btntext;
    public static final int mbridge_reward_endcard_ad = R.string.mbridge_reward_endcard_ad;
    public static final int mbridge_reward_endcard_vast_notice = R.string.mbridge_reward_endcard_vast_notice;
    public static final int mbridge_reward_heat_count_unit = R.string.mbridge_reward_heat_count_unit;
    public static final int mbridge_reward_install = R.string.mbridge_reward_install;
    /**
     * Names run in ASCII order, so video_view_reward_time_complete sorts ahead of viewed_text_str
     * because after 'vi' the 'd' precedes 'e'; comparing character by character gives a new
     * entry's slot.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = R.string.mbridge_reward_video_view_reward_time_complete;
    public static final int mbridge_reward_video_view_reward_time_left = R.string.mbridge_reward_video_view_reward_time_left;
    public static final int mbridge_reward_viewed_text_str = R.string.mbridge_reward_viewed_text_str;
}
