/*
 * Gives drawable resources int ids for Android drawable lookups, as compile-time constants set
 * from literals. Java copies each value into every class that reads it, so an edit here needs
 * those classes recompiled. The numbered ids come first, then a long prefixed block whose values
 * rise in declaration order, with a few skipped values. No field depends on another, and nothing
 * here computes or checks an id. Each literal must match the id the resource build assigns; if it
 * does not, a lookup returns another resource or fails with a not-found error.
 */
package app.applock;

/**
 * Drawable resource ids.
 */
public final class DrawableResIds {

    /**
     * The five numbered ids are not consecutive. Starting from 2131230945 they step by 5, 1, 5 and
     * 8, so the ordinal in each name counts declarations and says nothing about the distance
     * between ids.
     */
    public static final int firstDrawableId = 2131230945;
    public static final int secondDrawableId = 2131230950;
    public static final int thirdDrawableId = 2131230951;
    public static final int fourthDrawableId = 2131230956;
    public static final int fifthDrawableId = 2131230964;
    /**
     * The prefixed block starts 682 above fifthDrawableId (2131231646 minus 2131230964), so the
     * two groups share no values.
     */
    public static final int mbridge_banner_close = 2131231646;
    public static final int mbridge_bottom_media_control = 2131231647;
    /**
     * A base name here is followed by its _nor and _pressed variants at the next ids. For example,
     * the cancel entries run 2131231649, 2131231650 and 2131231651.
     */
    public static final int mbridge_cm_alertview_bg = 2131231648;
    public static final int mbridge_cm_alertview_cancel_bg = 2131231649;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231650;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231651;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231652;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231653;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231654;
    /**
     * The backward, forward and exits entries each follow the base id with their suffixed variants
     * at consecutive values, so inserting a line inside a group would break that run.
     */
    public static final int mbridge_cm_backward = 2131231655;
    public static final int mbridge_cm_backward_disabled = 2131231656;
    public static final int mbridge_cm_backward_nor = 2131231657;
    public static final int mbridge_cm_backward_selected = 2131231658;
    /**
     * The step from 2131231658 to 2131231660 skips one value, so an id here cannot be worked out
     * by counting lines from the block start.
     */
    public static final int mbridge_cm_btn_shake = 2131231660;
    public static final int mbridge_cm_circle_50black = 2131231661;
    public static final int mbridge_cm_end_animation = 2131231662;
    public static final int mbridge_cm_exits = 2131231663;
    public static final int mbridge_cm_exits_nor = 2131231664;
    public static final int mbridge_cm_exits_selected = 2131231665;
    public static final int mbridge_cm_feedback_btn_bg = 2131231666;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231667;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231668;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231669;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231670;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231671;
    public static final int mbridge_cm_forward = 2131231672;
    public static final int mbridge_cm_forward_disabled = 2131231673;
    public static final int mbridge_cm_forward_nor = 2131231674;
    public static final int mbridge_cm_forward_selected = 2131231675;
    public static final int mbridge_cm_head = 2131231676;
    public static final int mbridge_cm_highlight = 2131231677;
    public static final int mbridge_cm_progress = 2131231678;
    public static final int mbridge_cm_progress_drawable = 2131231679;
    public static final int mbridge_cm_progress_icon = 2131231680;
    public static final int mbridge_cm_refresh = 2131231681;
    public static final int mbridge_cm_refresh_nor = 2131231682;
    public static final int mbridge_cm_refresh_selected = 2131231683;
    public static final int mbridge_cm_tail = 2131231684;
    public static final int mbridge_demo_star_nor = 2131231685;
    public static final int mbridge_demo_star_sel = 2131231686;
    /**
     * The star_sel entry comes one value before the star_nor entry, the reverse of the demo pair
     * above. Order by suffix is therefore not a rule in this table.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131231687;
    public static final int mbridge_download_message_dilaog_star_nor = 2131231688;
    public static final int mbridge_finger_media_control = 2131231689;
    public static final int mbridge_icon_click_circle = 2131231690;
    public static final int mbridge_icon_click_hand = 2131231691;
    public static final int mbridge_icon_play_bg = 2131231692;
    public static final int mbridge_interstitial_close = 2131231693;
    public static final int mbridge_interstitial_over = 2131231694;
    public static final int mbridge_native_bg_loading_camera = 2131231695;
    public static final int mbridge_nativex_close = 2131231696;
    public static final int mbridge_nativex_cta_land_nor = 2131231697;
    public static final int mbridge_nativex_cta_land_pre = 2131231698;
    public static final int mbridge_nativex_cta_por_nor = 2131231699;
    public static final int mbridge_nativex_cta_por_pre = 2131231700;
    public static final int mbridge_nativex_full_land_close = 2131231701;
    public static final int mbridge_nativex_full_protial_close = 2131231702;
    public static final int mbridge_nativex_fullview_background = 2131231703;
    public static final int mbridge_nativex_pause = 2131231704;
    public static final int mbridge_nativex_play = 2131231705;
    public static final int mbridge_nativex_play_bg = 2131231706;
    public static final int mbridge_nativex_play_progress = 2131231707;
    /**
     * The eight numbered sound entries hold the consecutive ids 2131231708 through 2131231715 in
     * suffix order. Suffix n from 1 to 8 gives 2131231707 plus n; for example, sound5 is
     * 2131231712. That arithmetic holds only while these literals keep the run.
     */
    public static final int mbridge_nativex_sound1 = 2131231708;
    public static final int mbridge_nativex_sound2 = 2131231709;
    public static final int mbridge_nativex_sound3 = 2131231710;
    public static final int mbridge_nativex_sound4 = 2131231711;
    public static final int mbridge_nativex_sound5 = 2131231712;
    public static final int mbridge_nativex_sound6 = 2131231713;
    public static final int mbridge_nativex_sound7 = 2131231714;
    public static final int mbridge_nativex_sound8 = 2131231715;
    public static final int mbridge_nativex_sound_animation = 2131231716;
    public static final int mbridge_nativex_sound_bg = 2131231717;
    public static final int mbridge_nativex_sound_close = 2131231718;
    public static final int mbridge_nativex_sound_open = 2131231719;
    public static final int mbridge_order_layout_list_bg = 2131231720;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231721;
    public static final int mbridge_reward_close = 2131231722;
    public static final int mbridge_reward_close_ec = 2131231723;
    /**
     * 2131231724 is skipped between the close_ec entry and this one.
     */
    public static final int mbridge_reward_end_close_shape_oval = 2131231725;
    public static final int mbridge_reward_end_land_shape = 2131231726;
    public static final int mbridge_reward_end_pager_logo = 2131231727;
    public static final int mbridge_reward_end_shape_oval = 2131231728;
    public static final int mbridge_reward_flag_cn = 2131231729;
    public static final int mbridge_reward_flag_en = 2131231730;
    public static final int mbridge_reward_more_offer_default_bg = 2131231731;
    public static final int mbridge_reward_notice = 2131231732;
    public static final int mbridge_reward_popview_close = 2131231733;
    public static final int mbridge_reward_shape_choice = 2131231734;
    public static final int mbridge_reward_shape_choice_rl = 2131231735;
    public static final int mbridge_reward_shape_end_pager = 2131231736;
    public static final int mbridge_reward_shape_mf_selector = 2131231737;
    public static final int mbridge_reward_shape_mof_like_normal = 2131231738;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131231739;
    public static final int mbridge_reward_shape_order = 2131231740;
    public static final int mbridge_reward_shape_order_history = 2131231741;
    public static final int mbridge_reward_shape_progress = 2131231742;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231743;
    public static final int mbridge_reward_sound_close = 2131231744;
    public static final int mbridge_reward_sound_open = 2131231745;
    /**
     * Language variants come in _land and _por pairs, with the _por id one above the _land id, as
     * in 2131231746 and 2131231747. The two _zh entries that close the run have no such pair.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131231746;
    public static final int mbridge_reward_two_title_arabia_por = 2131231747;
    public static final int mbridge_reward_two_title_en_land = 2131231748;
    public static final int mbridge_reward_two_title_en_por = 2131231749;
    public static final int mbridge_reward_two_title_france_land = 2131231750;
    public static final int mbridge_reward_two_title_france_por = 2131231751;
    public static final int mbridge_reward_two_title_germany_land = 2131231752;
    public static final int mbridge_reward_two_title_germany_por = 2131231753;
    public static final int mbridge_reward_two_title_japan_land = 2131231754;
    public static final int mbridge_reward_two_title_japan_por = 2131231755;
    public static final int mbridge_reward_two_title_korea_land = 2131231756;
    public static final int mbridge_reward_two_title_korea_por = 2131231757;
    public static final int mbridge_reward_two_title_russian_land = 2131231758;
    public static final int mbridge_reward_two_title_russian_por = 2131231759;
    public static final int mbridge_reward_two_title_zh = 2131231760;
    public static final int mbridge_reward_two_title_zh_trad = 2131231761;
    public static final int mbridge_reward_user = 2131231762;
    public static final int mbridge_reward_vast_end_close = 2131231763;
    public static final int mbridge_reward_vast_end_ok = 2131231764;
    public static final int mbridge_reward_video_icon = 2131231765;
    public static final int mbridge_reward_video_progress_bg = 2131231766;
    public static final int mbridge_reward_video_progressbar_bg = 2131231767;
    public static final int mbridge_reward_video_time_count_num_bg = 2131231768;
    public static final int mbridge_shape_btn = 2131231769;
    /**
     * The values step by two more than once here: 2131231770, 2131231772 and 2131231774 have no
     * constant. The next jump, after the rightarrow entry, goes from 2131231776 to 2131231784.
     */
    public static final int mbridge_shape_line = 2131231771;
    public static final int mbridge_shape_splash_corners_14 = 2131231773;
    public static final int mbridge_slide_hand = 2131231775;
    public static final int mbridge_slide_rightarrow = 2131231776;
    public static final int mbridge_splash_button_bg_gray = 2131231784;
    public static final int mbridge_splash_button_bg_gray_55 = 2131231785;
    public static final int mbridge_splash_button_bg_green = 2131231786;
    public static final int mbridge_splash_close_bg = 2131231787;
    /**
     * 2131231788 is skipped just before this entry, and 2131231790 through 2131231793 before the
     * star entries that close the class.
     */
    public static final int mbridge_splash_notice = 2131231789;
    public static final int mbridge_video_common_full_star = 2131231794;
    public static final int mbridge_video_common_full_while_star = 2131231795;
    /**
     * Highest drawable id in the class, 150 above the first prefixed entry, 2131231646.
     */
    public static final int mbridge_video_common_half_star = 2131231796;
}
