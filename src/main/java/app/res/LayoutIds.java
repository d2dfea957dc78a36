/*
 * Holds int identifiers for layout resources as static final fields, so other code can name a
 * layout through this class. The first two groups are plain literals, which Java treats as
 * compile-time constants. A referencing class copies the number into its own bytecode, so a value
 * edited here reaches a caller only after that caller is recompiled. The last group reads its
 * values from the app's R.layout class instead, so those follow whatever numbers the resource
 * build assigns. The class has no methods and no changing state.
 */
package app.res;

public final class LayoutIds {
    /**
     * Values climb by one from layoutIdA (2131558745) to layoutIdK (2131558755). layoutIdL then
     * jumps to 2131558757, so no field's value can be worked out by adding its letter's position
     * to layoutIdA.
     */
    public static final int layoutIdA = 2131558745;
    public static final int layoutIdB = 2131558746;
    public static final int layoutIdC = 2131558747;
    public static final int layoutIdD = 2131558748;
    public static final int layoutIdE = 2131558749;
    public static final int layoutIdF = 2131558750;
    public static final int layoutIdG = 2131558751;
    public static final int layoutIdH = 2131558752;
    public static final int layoutIdI = 2131558753;
    public static final int layoutIdJ = 2131558754;
    public static final int layoutIdK = 2131558755;
    public static final int layoutIdL = 2131558757;
    public static final int layoutIdM = 2131558758;
    public static final int layoutIdN = 2131558759;
    public static final int layoutIdO = 2131558760;
    public static final int layoutIdP = 2131558761;

    /**
     * mbridge_bt_container also names a ViewIds field with another value (2131362782 there,
     * 2131558634 here). Both are plain int, so qualify the name by class and check which kind of
     * id a call expects. This group runs from 2131558634 to 2131558675, below every lettered
     * field. It rises by one except for four skipped values, the first between
     * mbridge_reward_end_card_layout_landscape (2131558652) and
     * mbridge_reward_end_card_layout_portrait (2131558654).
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

    // Notification manager layouts (the R ids)
    public static final int coordinatorView = com.talrolor.fox.R.layout.notification_manager_activity;
    /**
     * The field names here differ from the R layout names they read; for example, imageToolbar
     * reads notification_manager_onboarding_page. Renaming a layout resource therefore means
     * editing the right-hand side, while callers keep using the left-hand name.
     */
    public static final int imageToolbar = com.talrolor.fox.R.layout.notification_manager_onboarding_page;
    public static final int simpleText = com.talrolor.fox.R.layout.notification_manager_detail_dialog;
    /**
     * Whether these fields are compile-time constants depends on how the R class declares its
     * entries. If those entries are not constants, these fields cannot serve as switch case
     * labels, unlike the literal fields above.
     */
    public static final int notificationBar = com.talrolor.fox.R.layout.notification_manager_bar;
    public static final int progressScreen = com.talrolor.fox.R.layout.notification_manager_clear_activity;
    public static final int swipeSettings = com.talrolor.fox.R.layout.notification_manager_blocker_fragment;
    public static final int recyclerScreen = com.talrolor.fox.R.layout.notification_manager_blocker_detail_fragment;
    public static final int itemNotifApp = com.talrolor.fox.R.layout.notification_manager_item_app;
    public static final int itemNotifAppExpandable = com.talrolor.fox.R.layout.notification_manager_item_app_expandable;
    public static final int itemNotifFile = com.talrolor.fox.R.layout.notification_manager_item_notification;
}
