/*
 * Maps layout resource identifiers to named int constants, so callers can pass LayoutIds fields
 * wherever a layout id is expected, for example to a layout inflater. One field holds a literal
 * number, and every other field copies the same-named entry of R.layout, so its value is whatever
 * the resource build assigned to that layout.
 */
package app.res2;

/**
 * Holds only static constants and is final, so nothing can subclass it; the fields are read
 * directly and no instance carries any state.
 */
public final class LayoutIds {
    /**
     * A static final int with a literal initializer is a compile-time constant, so javac copies
     * this number into every class that reads it, and after a change those classes must be
     * recompiled or they keep the old value. It also does not follow R, so rebuilding the
     * resources leaves it unchanged.
     */
    public static final int mainLayout = 2131558822;
    /**
     * Each alias compiles only while R.layout still declares the named entry, so deleting or
     * renaming the layout resource shows up as a compile error here rather than as a failure at
     * inflation time. Whether the value is also inlined into callers depends on whether R's field
     * is itself a constant.
     */
    public static final int mbridge_bt_container = R.layout.mbridge_bt_container;
    public static final int mbridge_cm_alertview = R.layout.mbridge_cm_alertview;
    public static final int mbridge_cm_feedback_notice_layout = R.layout.mbridge_cm_feedback_notice_layout;
    public static final int mbridge_cm_feedbackview = R.layout.mbridge_cm_feedbackview;
    public static final int mbridge_cm_loading_layout = R.layout.mbridge_cm_loading_layout;
    public static final int mbridge_interstitial_activity = R.layout.mbridge_interstitial_activity;
    public static final int mbridge_more_offer_activity = R.layout.mbridge_more_offer_activity;
    public static final int mbridge_nativex_fullbasescreen = R.layout.mbridge_nativex_fullbasescreen;
    public static final int mbridge_nativex_fullscreen_top = R.layout.mbridge_nativex_fullscreen_top;
    public static final int mbridge_nativex_mbmediaview = R.layout.mbridge_nativex_mbmediaview;
    public static final int mbridge_nativex_playerview = R.layout.mbridge_nativex_playerview;
    public static final int mbridge_order_layout_item = R.layout.mbridge_order_layout_item;
    public static final int mbridge_order_layout_list_landscape = R.layout.mbridge_order_layout_list_landscape;
    public static final int mbridge_order_layout_list_portrait = R.layout.mbridge_order_layout_list_portrait;
    public static final int mbridge_playercommon_player_view = R.layout.mbridge_playercommon_player_view;
    public static final int mbridge_reward_activity_video_templete = R.layout.mbridge_reward_activity_video_templete;
    public static final int mbridge_reward_activity_video_templete_transparent = R.layout.mbridge_reward_activity_video_templete_transparent;
    public static final int mbridge_reward_clickable_cta = R.layout.mbridge_reward_clickable_cta;
    public static final int mbridge_reward_end_card_layout_landscape = R.layout.mbridge_reward_end_card_layout_landscape;
    public static final int mbridge_reward_end_card_layout_portrait = R.layout.mbridge_reward_end_card_layout_portrait;
    public static final int mbridge_reward_end_card_more_offer_item = R.layout.mbridge_reward_end_card_more_offer_item;
    public static final int mbridge_reward_endcard_h5 = R.layout.mbridge_reward_endcard_h5;
    public static final int mbridge_reward_endcard_native_half_landscape = R.layout.mbridge_reward_endcard_native_half_landscape;
    public static final int mbridge_reward_endcard_native_half_portrait = R.layout.mbridge_reward_endcard_native_half_portrait;
    public static final int mbridge_reward_endcard_native_hor = R.layout.mbridge_reward_endcard_native_hor;
    public static final int mbridge_reward_endcard_native_land = R.layout.mbridge_reward_endcard_native_land;
    public static final int mbridge_reward_endcard_vast = R.layout.mbridge_reward_endcard_vast;
    public static final int mbridge_reward_layer_floor = R.layout.mbridge_reward_layer_floor;
    /**
     * The numeric suffixes on the layer_floor entries are part of the resource names and must
     * match R.layout letter for letter; this class treats them as plain name text, not as numbers.
     */
    public static final int mbridge_reward_layer_floor_302 = R.layout.mbridge_reward_layer_floor_302;
    public static final int mbridge_reward_layer_floor_802 = R.layout.mbridge_reward_layer_floor_802;
    public static final int mbridge_reward_layer_floor_904 = R.layout.mbridge_reward_layer_floor_904;
    public static final int mbridge_reward_layer_floor_bottom = R.layout.mbridge_reward_layer_floor_bottom;
    public static final int mbridge_reward_more_offer_view = R.layout.mbridge_reward_more_offer_view;
    public static final int mbridge_reward_videoend_cover = R.layout.mbridge_reward_videoend_cover;
    public static final int mbridge_reward_videoview_item = R.layout.mbridge_reward_videoview_item;
    public static final int mbridge_reward_view_tag_item = R.layout.mbridge_reward_view_tag_item;
    public static final int mbridge_same_choice_one_layout_landscape = R.layout.mbridge_same_choice_one_layout_landscape;
    /**
     * Entries run in ASCII name order, for example mbridge_reward_end_card_layout_landscape comes
     * before mbridge_reward_endcard_h5 because '_' sorts before 'c', which shows where a new
     * layout's field belongs.
     */
    public static final int mbridge_same_choice_one_layout_portrait = R.layout.mbridge_same_choice_one_layout_portrait;
}
