/*
 * Provides view identifiers as int constants that code passes to lookups such as findViewById to
 * reach views inside an inflated layout. Thirteen fields hold literal numbers and all the rest
 * copy same-named R.id entries. An id names no view by itself: a lookup finds a view only in a
 * hierarchy whose layout assigns that id, and the framework lookup returns null otherwise.
 * LayoutIds selects which layout to inflate, and these constants then select views within it.
 */
package app.res2;

/**
 * Final with static fields only; ViewIds.mbridge_bt_container and LayoutIds.mbridge_bt_container
 * share a name but read R.id and R.layout respectively, so they belong to different resource types
 * and must not be swapped.
 */
public final class ViewIds {
    /**
     * The literal ids are compile-time constants, so they can serve as case labels in a switch and
     * are inlined into callers; they are fixed numbers that do not track R, and changing one
     * requires recompiling every class that uses it.
     */
    public static final int backButtonId = 2131361990;
    public static final int closeButtonId = 2131362132;
    public static final int contentViewId = 2131362136;
    public static final int titleViewId = 2131362431;
    public static final int imageViewId = 2131362434;
    public static final int progressViewId = 2131362561;
    public static final int playerViewId = 2131362562;
    /**
     * Names such as webViewId are labels only; nothing in this class ties the number to a view
     * type, so the caller's cast after the lookup decides how the found view is treated.
     */
    public static final int webViewId = 2131362649;
    public static final int buttonViewId = 2131362687;
    public static final int endCardViewId = 2131363390;
    public static final int rewardViewId = 2131363393;
    public static final int overlayViewId = 2131363418;
    public static final int footerViewId = 2131363420;
    /**
     * From here on, each field is an alias of the R.id entry with the same name and compiles only
     * while that entry exists. Unlike the literals above, these work as switch labels only if R's
     * fields are themselves constants.
     */
    public static final int mbridge_animation_click_view = R.id.mbridge_animation_click_view;
    public static final int mbridge_bottom_finger_bg = R.id.mbridge_bottom_finger_bg;
    public static final int mbridge_bottom_icon_iv = R.id.mbridge_bottom_icon_iv;
    public static final int mbridge_bottom_item_rl = R.id.mbridge_bottom_item_rl;
    public static final int mbridge_bottom_iv = R.id.mbridge_bottom_iv;
    public static final int mbridge_bottom_play_bg = R.id.mbridge_bottom_play_bg;
    public static final int mbridge_bottom_ration = R.id.mbridge_bottom_ration;
    public static final int mbridge_bottom_title_tv = R.id.mbridge_bottom_title_tv;
    /**
     * This field reads R.id, not R.layout, even though LayoutIds has a field of the same name;
     * passing it where a layout id is expected would supply an id of the wrong resource type.
     */
    public static final int mbridge_bt_container = R.id.mbridge_bt_container;
    public static final int mbridge_bt_container_root = R.id.mbridge_bt_container_root;
    public static final int mbridge_center_view = R.id.mbridge_center_view;
    public static final int mbridge_choice_frl = R.id.mbridge_choice_frl;
    public static final int mbridge_choice_one_countdown_tv = R.id.mbridge_choice_one_countdown_tv;
    public static final int mbridge_cta_layout = R.id.mbridge_cta_layout;
    public static final int mbridge_ec_layout_center = R.id.mbridge_ec_layout_center;
    public static final int mbridge_ec_layout_top = R.id.mbridge_ec_layout_top;
    public static final int mbridge_full_animation_content = R.id.mbridge_full_animation_content;
    public static final int mbridge_full_animation_player = R.id.mbridge_full_animation_player;
    /**
     * Pairs such as mbridge_full_iv_close and mbridge_full_rl_close differ only in a middle word,
     * and each must match its R.id name letter for letter; mixing them up still compiles but looks
     * up a different view.
     */
    public static final int mbridge_full_iv_close = R.id.mbridge_full_iv_close;
    public static final int mbridge_full_pb_loading = R.id.mbridge_full_pb_loading;
    public static final int mbridge_full_player_parent = R.id.mbridge_full_player_parent;
    public static final int mbridge_full_rl_close = R.id.mbridge_full_rl_close;
    public static final int mbridge_full_rl_playcontainer = R.id.mbridge_full_rl_playcontainer;
    public static final int mbridge_full_tv_display_content = R.id.mbridge_full_tv_display_content;
    public static final int mbridge_full_tv_display_description = R.id.mbridge_full_tv_display_description;
    public static final int mbridge_full_tv_display_icon = R.id.mbridge_full_tv_display_icon;
    public static final int mbridge_full_tv_display_title = R.id.mbridge_full_tv_display_title;
    public static final int mbridge_full_tv_feeds_star = R.id.mbridge_full_tv_feeds_star;
    public static final int mbridge_full_tv_install = R.id.mbridge_full_tv_install;
    /**
     * A view found with one of these ids exists only if the hierarchy searched was inflated from a
     * layout that assigns that id; the shared name prefix alone promises nothing about which
     * layout that is.
     */
    public static final int mbridge_interstitial_iv_close = R.id.mbridge_interstitial_iv_close;
    public static final int mbridge_interstitial_pb = R.id.mbridge_interstitial_pb;
    public static final int mbridge_interstitial_wv = R.id.mbridge_interstitial_wv;
    public static final int mbridge_iv_adbanner = R.id.mbridge_iv_adbanner;
    public static final int mbridge_iv_adbanner_bg = R.id.mbridge_iv_adbanner_bg;
    public static final int mbridge_iv_appicon = R.id.mbridge_iv_appicon;
    public static final int mbridge_iv_close = R.id.mbridge_iv_close;
    public static final int mbridge_iv_flag = R.id.mbridge_iv_flag;
    public static final int mbridge_iv_icon = R.id.mbridge_iv_icon;
    public static final int mbridge_iv_iconbg = R.id.mbridge_iv_iconbg;
    public static final int mbridge_iv_link = R.id.mbridge_iv_link;
    public static final int mbridge_iv_logo = R.id.mbridge_iv_logo;
    public static final int mbridge_iv_pause = R.id.mbridge_iv_pause;
    public static final int mbridge_iv_play = R.id.mbridge_iv_play;
    public static final int mbridge_iv_playend_pic = R.id.mbridge_iv_playend_pic;
    public static final int mbridge_iv_sound = R.id.mbridge_iv_sound;
    public static final int mbridge_iv_sound_animation = R.id.mbridge_iv_sound_animation;
    public static final int mbridge_iv_vastclose = R.id.mbridge_iv_vastclose;
    public static final int mbridge_iv_vastok = R.id.mbridge_iv_vastok;
    /**
     * Entries run in ASCII name order, which is why mbridge_layout_bottomLayout sorts ahead of
     * mbridge_ll_loading: after the shared "mbridge_l" the 'a' precedes 'l'. Keeping new fields in
     * this order makes duplicates easy to spot.
     */
    public static final int mbridge_layout_bottomLayout = R.id.mbridge_layout_bottomLayout;
    public static final int mbridge_ll_loading = R.id.mbridge_ll_loading;
    public static final int mbridge_ll_playerview_container = R.id.mbridge_ll_playerview_container;
    public static final int mbridge_lv_desc_tv = R.id.mbridge_lv_desc_tv;
    public static final int mbridge_lv_icon_iv = R.id.mbridge_lv_icon_iv;
    public static final int mbridge_lv_item_rl = R.id.mbridge_lv_item_rl;
    public static final int mbridge_lv_iv = R.id.mbridge_lv_iv;
    public static final int mbridge_lv_iv_bg = R.id.mbridge_lv_iv_bg;
    public static final int mbridge_lv_iv_burl = R.id.mbridge_lv_iv_burl;
    public static final int mbridge_lv_iv_cover = R.id.mbridge_lv_iv_cover;
    public static final int mbridge_lv_sv_starlevel = R.id.mbridge_lv_sv_starlevel;
    public static final int mbridge_lv_title_tv = R.id.mbridge_lv_title_tv;
    public static final int mbridge_lv_tv_install = R.id.mbridge_lv_tv_install;
    public static final int mbridge_more_offer_ll_item = R.id.mbridge_more_offer_ll_item;
    public static final int mbridge_moreoffer_hls = R.id.mbridge_moreoffer_hls;
    public static final int mbridge_my_big_img = R.id.mbridge_my_big_img;
    public static final int mbridge_native_ec_controller = R.id.mbridge_native_ec_controller;
    public static final int mbridge_native_ec_layer_layout = R.id.mbridge_native_ec_layer_layout;
    public static final int mbridge_native_ec_layout = R.id.mbridge_native_ec_layout;
    public static final int mbridge_native_endcard_feed_btn = R.id.mbridge_native_endcard_feed_btn;
    public static final int mbridge_native_order_camp_controller = R.id.mbridge_native_order_camp_controller;
    public static final int mbridge_native_order_camp_feed_btn = R.id.mbridge_native_order_camp_feed_btn;
    public static final int mbridge_native_pb = R.id.mbridge_native_pb;
    public static final int mbridge_native_rl_root = R.id.mbridge_native_rl_root;
    public static final int mbridge_nativex_webview_layout = R.id.mbridge_nativex_webview_layout;
    public static final int mbridge_nativex_webview_layout_webview = R.id.mbridge_nativex_webview_layout_webview;
    public static final int mbridge_order_view_h_lv = R.id.mbridge_order_view_h_lv;
    public static final int mbridge_order_view_iv_close = R.id.mbridge_order_view_iv_close;
    public static final int mbridge_order_view_lv = R.id.mbridge_order_view_lv;
    public static final int mbridge_order_viewed_tv = R.id.mbridge_order_viewed_tv;
    public static final int mbridge_playercommon_ll_loading = R.id.mbridge_playercommon_ll_loading;
    public static final int mbridge_playercommon_ll_sur_container = R.id.mbridge_playercommon_ll_sur_container;
    public static final int mbridge_playercommon_rl_root = R.id.mbridge_playercommon_rl_root;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct R.id
     * entries; the trailing digit is part of the name rather than an index, so each view needs its
     * own lookup with its own field.
     */
    public static final int mbridge_progress = R.id.mbridge_progress;
    public static final int mbridge_progressBar = R.id.mbridge_progressBar;
    public static final int mbridge_progressBar1 = R.id.mbridge_progressBar1;
    public static final int mbridge_reward_bottom_widget = R.id.mbridge_reward_bottom_widget;
    public static final int mbridge_reward_choice_one_like_iv = R.id.mbridge_reward_choice_one_like_iv;
    public static final int mbridge_reward_click_tv = R.id.mbridge_reward_click_tv;
    public static final int mbridge_reward_cta_layout = R.id.mbridge_reward_cta_layout;
    public static final int mbridge_reward_desc_tv = R.id.mbridge_reward_desc_tv;
    public static final int mbridge_reward_end_card_item_iv = R.id.mbridge_reward_end_card_item_iv;
    public static final int mbridge_reward_end_card_item_title_tv = R.id.mbridge_reward_end_card_item_title_tv;
    public static final int mbridge_reward_end_card_like_tv = R.id.mbridge_reward_end_card_like_tv;
    public static final int mbridge_reward_end_card_more_offer_rl = R.id.mbridge_reward_end_card_more_offer_rl;
    public static final int mbridge_reward_end_card_offer_title_rl = R.id.mbridge_reward_end_card_offer_title_rl;
    public static final int mbridge_reward_icon_riv = R.id.mbridge_reward_icon_riv;
    public static final int mbridge_reward_logo_iv = R.id.mbridge_reward_logo_iv;
    public static final int mbridge_reward_popview = R.id.mbridge_reward_popview;
    /**
     * An id is matched within the subtree being searched: a lookup returns the first matching view
     * at or below the starting view, so two inflated copies of one layout each answer to the same
     * id within their own subtree.
     */
    public static final int mbridge_reward_root_container = R.id.mbridge_reward_root_container;
    public static final int mbridge_reward_segment_progressbar = R.id.mbridge_reward_segment_progressbar;
    public static final int mbridge_reward_stars_mllv = R.id.mbridge_reward_stars_mllv;
    public static final int mbridge_reward_title_tv = R.id.mbridge_reward_title_tv;
    public static final int mbridge_rl_content = R.id.mbridge_rl_content;
    public static final int mbridge_rl_mediaview_root = R.id.mbridge_rl_mediaview_root;
    public static final int mbridge_rl_playing_close = R.id.mbridge_rl_playing_close;
    public static final int mbridge_sound_switch = R.id.mbridge_sound_switch;
    public static final int mbridge_sv_starlevel = R.id.mbridge_sv_starlevel;
    public static final int mbridge_tag_icon = R.id.mbridge_tag_icon;
    public static final int mbridge_tag_title = R.id.mbridge_tag_title;
    public static final int mbridge_temp_container = R.id.mbridge_temp_container;
    /**
     * mbridge_textView sorts before mbridge_text_layout because 'V' has a lower character code
     * than '_', and mbridge_text_layout sorts before mbridge_textureview because '_' is lower than
     * 'u'.
     */
    public static final int mbridge_textView = R.id.mbridge_textView;
    public static final int mbridge_text_layout = R.id.mbridge_text_layout;
    public static final int mbridge_textureview = R.id.mbridge_textureview;
    public static final int mbridge_title_layout = R.id.mbridge_title_layout;
    public static final int mbridge_top_control = R.id.mbridge_top_control;
    public static final int mbridge_top_finger_bg = R.id.mbridge_top_finger_bg;
    public static final int mbridge_top_icon_iv = R.id.mbridge_top_icon_iv;
    public static final int mbridge_top_item_rl = R.id.mbridge_top_item_rl;
    public static final int mbridge_top_iv = R.id.mbridge_top_iv;
    public static final int mbridge_top_play_bg = R.id.mbridge_top_play_bg;
    public static final int mbridge_top_ration = R.id.mbridge_top_ration;
    public static final int mbridge_top_title_tv = R.id.mbridge_top_title_tv;
    public static final int mbridge_tv_appdesc = R.id.mbridge_tv_appdesc;
    public static final int mbridge_tv_apptitle = R.id.mbridge_tv_apptitle;
    public static final int mbridge_tv_count = R.id.mbridge_tv_count;
    public static final int mbridge_tv_cta = R.id.mbridge_tv_cta;
    public static final int mbridge_tv_desc = R.id.mbridge_tv_desc;
    public static final int mbridge_tv_install = R.id.mbridge_tv_install;
    /**
     * mbridge_tv_number and mbridge_tv_number_layout are separate entries; the shorter name does
     * not act as a prefix match and finds only the view carrying exactly its own id.
     */
    public static final int mbridge_tv_number = R.id.mbridge_tv_number;
    public static final int mbridge_tv_number_layout = R.id.mbridge_tv_number_layout;
    public static final int mbridge_tv_reward_status = R.id.mbridge_tv_reward_status;
    public static final int mbridge_tv_title = R.id.mbridge_tv_title;
    public static final int mbridge_tv_vasttag = R.id.mbridge_tv_vasttag;
    public static final int mbridge_tv_vasttitle = R.id.mbridge_tv_vasttitle;
    public static final int mbridge_vec_btn = R.id.mbridge_vec_btn;
    public static final int mbridge_vec_iv_close = R.id.mbridge_vec_iv_close;
    public static final int mbridge_vec_iv_icon = R.id.mbridge_vec_iv_icon;
    public static final int mbridge_vec_tv_desc = R.id.mbridge_vec_tv_desc;
    public static final int mbridge_vec_tv_title = R.id.mbridge_vec_tv_title;
    public static final int mbridge_vfpv = R.id.mbridge_vfpv;
    public static final int mbridge_vfpv_fl = R.id.mbridge_vfpv_fl;
    /**
     * The alertview entries share one long prefix and differ only in their last words; each
     * compiles only while its name exists in R.id, so a typo in a new entry is caught by the
     * compiler rather than at runtime.
     */
    public static final int mbridge_video_common_alertview_cancel_button = R.id.mbridge_video_common_alertview_cancel_button;
    public static final int mbridge_video_common_alertview_confirm_button = R.id.mbridge_video_common_alertview_confirm_button;
    public static final int mbridge_video_common_alertview_contentview = R.id.mbridge_video_common_alertview_contentview;
    public static final int mbridge_video_common_alertview_contentview_scrollview = R.id.mbridge_video_common_alertview_contentview_scrollview;
    public static final int mbridge_video_common_alertview_private_action_button = R.id.mbridge_video_common_alertview_private_action_button;
    public static final int mbridge_video_common_alertview_titleview = R.id.mbridge_video_common_alertview_titleview;
    public static final int mbridge_video_progress_bar = R.id.mbridge_video_progress_bar;
    public static final int mbridge_video_templete_container = R.id.mbridge_video_templete_container;
    public static final int mbridge_video_templete_progressbar = R.id.mbridge_video_templete_progressbar;
    /**
     * The video_templete entries must keep the exact spelling used in R.id, since each name on the
     * right side is resolved against R.id at compile time and any other spelling fails to compile.
     */
    public static final int mbridge_video_templete_videoview = R.id.mbridge_video_templete_videoview;
    public static final int mbridge_video_templete_webview_parent = R.id.mbridge_video_templete_webview_parent;
    public static final int mbridge_videoview_bg = R.id.mbridge_videoview_bg;
    public static final int mbridge_view_cover = R.id.mbridge_view_cover;
    public static final int mbridge_viewgroup_ctaroot = R.id.mbridge_viewgroup_ctaroot;
    public static final int mbridge_windwv_close = R.id.mbridge_windwv_close;
    /**
     * Renaming a field on the left breaks every caller that names it, while renaming only the
     * right side also requires renaming the resource; both sides use the same name throughout, so
     * a field can be found from its resource name.
     */
    public static final int mbridge_windwv_content_rl = R.id.mbridge_windwv_content_rl;
}
