/*
 * Gives layout resources int ids for inflating views. Most fields are set from literals and are
 * therefore compile-time constants copied into the classes that read them. The first field instead
 * takes its value from the generated R class. The numbered ids form one consecutive run, and the
 * prefixed block follows with its own skipped values.
 */
package app.applock;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

    /**
     * Unlike the literal fields, this value follows the generated R class, so renaming or removing
     * that layout resource has to be matched by an edit here.
     */
    public static final int videoLoadingProgress = com.talrolor.fox.R.layout.applock_video_loading_progress;

    /**
     * The twenty-one numbered ids are consecutive: each adds one to the previous, so
     * twentyFirstLayoutId is 2131558451 plus 20, which is 2131558471.
     */
    public static final int firstLayoutId = 2131558451;
    public static final int secondLayoutId = 2131558452;
    public static final int thirdLayoutId = 2131558453;
    public static final int fourthLayoutId = 2131558454;
    public static final int fifthLayoutId = 2131558455;
    public static final int sixthLayoutId = 2131558456;
    public static final int seventhLayoutId = 2131558457;
    public static final int eighthLayoutId = 2131558458;
    public static final int ninthLayoutId = 2131558459;
    public static final int tenthLayoutId = 2131558460;
    public static final int eleventhLayoutId = 2131558461;
    public static final int twelfthLayoutId = 2131558462;
    public static final int thirteenthLayoutId = 2131558463;
    public static final int fourteenthLayoutId = 2131558464;
    public static final int fifteenthLayoutId = 2131558465;
    public static final int sixteenthLayoutId = 2131558466;
    public static final int seventeenthLayoutId = 2131558467;
    public static final int eighteenthLayoutId = 2131558468;
    public static final int nineteenthLayoutId = 2131558469;
    public static final int twentiethLayoutId = 2131558470;
    public static final int twentyFirstLayoutId = 2131558471;
    /**
     * The prefixed block starts at 2131558634, 163 above twentyFirstLayoutId, and mostly rises by
     * one per line.
     */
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
     * Here and on the next line the value steps by two, so 2131558653 and 2131558655 have no
     * constant in this class.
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
    /**
     * The floor entries skip values as well: 2131558665 and 2131558667 lie between the 302, 802
     * and 904 entries.
     */
    public static final int mbridge_reward_layer_floor_302 = 2131558664;
    public static final int mbridge_reward_layer_floor_802 = 2131558666;
    public static final int mbridge_reward_layer_floor_904 = 2131558668;
    public static final int mbridge_reward_layer_floor_bottom = 2131558669;
    public static final int mbridge_reward_more_offer_view = 2131558670;
    public static final int mbridge_reward_videoend_cover = 2131558671;
    public static final int mbridge_reward_videoview_item = 2131558672;
    public static final int mbridge_reward_view_tag_item = 2131558673;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558674;
    /**
     * Highest layout id in the class; its value is one above the matching _landscape entry.
     */
    public static final int mbridge_same_choice_one_layout_portrait = 2131558675;
}
