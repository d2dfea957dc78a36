/*
 * Gathers layout resource ids as named int constants so other code can pick a layout by a readable
 * name. The class has no methods and no mutable state. The mbridge_ fields and layoutIdA to
 * layoutIdH carry literal numbers. The last five copy entries from R.layout, so only that group
 * follows R when resources are renumbered and this class is rebuilt.
 */
package ad.resources;

import com.talrolor.fox.R;

/**
 * The suppressed inspection flags public members whose access could be narrowed. Silencing it
 * keeps every field public, so classes in any package can read them without warnings.
 */
@SuppressWarnings("WeakerAccess")
public final class LayoutIds {

    /**
     * Literal initializers make these compile-time constants, and javac copies such values into
     * each class that reads them. A changed number here therefore reaches a caller only once that
     * caller is recompiled too. Within the literal fields of this class the values rise in
     * declaration order and none repeats.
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
     * 2131558653 is skipped between the landscape field above and this one, as are a few later
     * numbers, so an id here cannot be found by adding one to a neighbour.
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

    /**
     * layoutIdA to layoutIdH hold eight consecutive values, 2131558778 through 2131558785, well
     * above the mbridge_ range, which ends at 2131558675.
     */
    public static final int layoutIdA = 2131558778;
    public static final int layoutIdB = 2131558779;
    public static final int layoutIdC = 2131558780;
    public static final int layoutIdD = 2131558781;
    public static final int layoutIdE = 2131558782;
    public static final int layoutIdF = 2131558783;
    public static final int layoutIdG = 2131558784;
    public static final int layoutIdH = 2131558785;

    /** The photo duplicate remover's layouts: the same ids as R.layout. */
    public static final int progress = R.layout.pdr_progress;
    /**
     * The field names drop the pdr_ prefix of the R entries they copy, so searching for an R name
     * alone will not find the code that reads these fields.
     */
    public static final int photoScan = R.layout.pdr_photo_scan;
    public static final int photoItem = R.layout.pdr_photo_item;
    public static final int seekBarDialog = R.layout.pdr_seek_bar_dialog;
    public static final int classicDialog = R.layout.pdr_classic_dialog;
}
