/*
 * Holds fixed int values under layout-style names, so other code can refer to a number by name
 * instead of writing it out. The class has no methods, so nothing here runs beyond static field
 * initialisation. Each field is a static final int set from a literal, which makes it a
 * compile-time constant that javac copies into every class that reads it. A changed number
 * therefore reaches callers only when they are recompiled.
 */
package org.fentavik;

/**
 * Final and holding only static fields, so callers read MbridgeLayoutIds.name directly and nothing
 * extends it. No two fields here share a value, so all of them can serve together as case labels
 * in one switch without a duplicate-label error.
 */
public final class MbridgeLayoutIds{
	/**
	 * defaultLayoutId stands apart from the snake_case block below, sitting 190 under its first
	 * value (2131558634 minus 2131558444).
	 */
	public static final int defaultLayoutId = 2131558444;
	public static final int mbridge_bt_container = 2131558634;
	public static final int mbridge_cm_alertview = 2131558635;
	public static final int mbridge_cm_feedback_notice_layout = 2131558636;
	public static final int mbridge_cm_feedbackview = 2131558637;
	public static final int mbridge_cm_loading_layout = 2131558638;
	public static final int mbridge_interstitial_activity = 2131558639;
	public static final int mbridge_more_offer_activity = 2131558640;
	public static final int mbridge_nativex_fullbasescreen = 2131558641;
	public static final int mbridge_nativex_fullscreen_top = 2131558642;
	public static final int mbridge_nativex_mbmediaview = 2131558643;
	public static final int mbridge_nativex_playerview = 2131558644;
	public static final int mbridge_order_layout_item = 2131558645;
	public static final int mbridge_order_layout_list_landscape = 2131558646;
	public static final int mbridge_order_layout_list_portrait = 2131558647;
	public static final int mbridge_playercommon_player_view = 2131558648;
	public static final int mbridge_reward_activity_video_templete = 2131558649;
	public static final int mbridge_reward_activity_video_templete_transparent = 2131558650;
	public static final int mbridge_reward_clickable_cta = 2131558651;
	public static final int mbridge_reward_end_card_layout_landscape = 2131558652;
	/**
	 * From here the block skips numbers: 2131558653 and 2131558655 are absent, and later
	 * 2131558665 and 2131558667 too. Even so, each snake_case value still exceeds the one declared
	 * above it.
	 */
	public static final int mbridge_reward_end_card_layout_portrait = 2131558654;
	public static final int mbridge_reward_end_card_more_offer_item = 2131558656;
	public static final int mbridge_reward_endcard_h5 = 2131558657;
	public static final int mbridge_reward_endcard_native_half_landscape = 2131558658;
	public static final int mbridge_reward_endcard_native_half_portrait = 2131558659;
	public static final int mbridge_reward_endcard_native_hor = 2131558660;
	public static final int mbridge_reward_endcard_native_land = 2131558661;
	public static final int mbridge_reward_endcard_vast = 2131558662;
	public static final int mbridge_reward_layer_floor = 2131558663;
	public static final int mbridge_reward_layer_floor_302 = 2131558664;
	public static final int mbridge_reward_layer_floor_802 = 2131558666;
	public static final int mbridge_reward_layer_floor_904 = 2131558668;
	public static final int mbridge_reward_layer_floor_bottom = 2131558669;
	public static final int mbridge_reward_more_offer_view = 2131558670;
	public static final int mbridge_reward_videoend_cover = 2131558671;
	public static final int mbridge_reward_videoview_item = 2131558672;
	public static final int mbridge_reward_view_tag_item = 2131558673;
	public static final int mbridge_same_choice_one_layout_landscape = 2131558674;
	public static final int mbridge_same_choice_one_layout_portrait = 2131558675;
}
