/*
 * Holds fixed int values under string-style names for other code to reference by name. Every field
 * is a static final int set from a literal, so javac inlines the number at each use, and callers
 * see a changed value only after they are recompiled. The values are all distinct, so any of them
 * can share one switch as case labels.
 */
package org.fentavik;

public final class MbridgeStringIds{
	/**
	 * The eleven camelCase fields at the top hold numbers that match none of the snake_case
	 * fields. For example, rewardAppDescStringId is 2132018276 while mbridge_reward_appdesc is
	 * 2132017804, so the two spellings resolve to different values.
	 */
	public static final int feedbackCloseStringId = 2132017279;
	public static final int feedbackNoticeStringId = 2132017343;
	public static final int feedbackPrivacyStringId = 2132017280;
	public static final int feedbackSubmitStringId = 2132017264;
	public static final int feedbackTitleStringId = 2132017263;
	public static final int rewardAppDescStringId = 2132018276;
	public static final int rewardAppTitleStringId = 2132018268;
	public static final int rewardCtaStringId = 2132018278;
	public static final int rewardInstallStringId = 2132018267;
	public static final int rewardTimeCompleteStringId = 2132018519;
	public static final int rewardTimeLeftStringId = 2132018518;
	/**
	 * The snake_case fields rise in steps of one from 2132017792 to 2132017812, then skip
	 * 2132017813 for the last field.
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
}
