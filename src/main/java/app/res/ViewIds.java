/*
 * Gathers view identifiers as int fields in three groups: the lettered literals (viewIdBig,
 * viewIdSmall and viewIdSeries), the mbridge_ literals, and the notification manager ids read from
 * the app's R.id class. A view id finds a view only inside a hierarchy that declares it, and
 * findViewById returns null otherwise. The literals are compile-time constants that are copied
 * into callers, so a changed value reaches a caller only once that caller is recompiled. The
 * R-backed fields follow whatever numbers the resource build assigns.
 */
package app.res;

public final class ViewIds {
    /**
     * viewIdBigA to viewIdBigE run from 2131363060 to 2131363064 with no gap. After that the Big
     * values keep ascending but skip numbers: viewIdBigF is 2131363067 and viewIdBigP is
     * 2131363145. Neither letter order nor an offset from viewIdBigA yields a value.
     */
    public static final int viewIdBigA = 2131363060;
    public static final int viewIdBigB = 2131363061;
    public static final int viewIdBigC = 2131363062;
    public static final int viewIdBigD = 2131363063;
    public static final int viewIdBigE = 2131363064;
    public static final int viewIdBigF = 2131363067;
    public static final int viewIdBigG = 2131363068;
    public static final int viewIdBigH = 2131363070;
    public static final int viewIdBigI = 2131363071;
    public static final int viewIdBigJ = 2131363072;
    public static final int viewIdBigK = 2131363073;
    public static final int viewIdBigL = 2131363074;
    public static final int viewIdBigM = 2131363075;
    public static final int viewIdBigN = 2131363076;
    public static final int viewIdBigO = 2131363077;
    /**
     * viewIdBigP through viewIdBigV spread out widely: 2131363145, 2131363166, 2131363182,
     * 2131363197, 2131363198, 2131363210 and 2131363327. viewIdBigW to viewIdBigZ then return to a
     * consecutive run, 2131363364 to 2131363367.
     */
    public static final int viewIdBigP = 2131363145;
    public static final int viewIdBigQ = 2131363166;
    public static final int viewIdBigR = 2131363182;
    public static final int viewIdBigS = 2131363197;
    public static final int viewIdBigT = 2131363198;
    public static final int viewIdBigU = 2131363210;
    public static final int viewIdBigV = 2131363327;
    public static final int viewIdBigW = 2131363364;
    public static final int viewIdBigX = 2131363365;
    public static final int viewIdBigY = 2131363366;
    public static final int viewIdBigZ = 2131363367;
    /**
     * viewIdSmallA through viewIdSmallZ ascend from 2131361881 to 2131363059. viewIdSmallZ sits
     * one below viewIdBigA (2131363060), so every Small value is lower than every Big value, even
     * though the Small fields are declared after the Big ones.
     */
    public static final int viewIdSmallA = 2131361881;
    /**
     * From A to Q, each viewIdSmall letter is followed by the viewIdSeries field of the same
     * letter, but nothing in the code ties a pair together. For example, viewIdSmallA is
     * 2131361881 and viewIdSeriesA0 is 2131363370. The seventeen Series fields ascend from
     * 2131363370 to 2131363608, and each is above the largest Big value, 2131363367.
     */
    public static final int viewIdSeriesA0 = 2131363370;
    public static final int viewIdSmallB = 2131361882;
    public static final int viewIdSeriesB0 = 2131363371;
    public static final int viewIdSmallC = 2131361884;
    public static final int viewIdSeriesC0 = 2131363390;
    public static final int viewIdSmallD = 2131361990;
    public static final int viewIdSeriesD0 = 2131363393;
    public static final int viewIdSmallE = 2131362016;
    public static final int viewIdSeriesE0 = 2131363396;
    public static final int viewIdSmallF = 2131362080;
    public static final int viewIdSeriesF0 = 2131363397;
    public static final int viewIdSmallG = 2131362081;
    public static final int viewIdSeriesG0 = 2131363398;
    public static final int viewIdSmallH = 2131362085;
    public static final int viewIdSeriesH0 = 2131363424;
    public static final int viewIdSmallI = 2131362132;
    public static final int viewIdSeriesI0 = 2131363440;
    public static final int viewIdSmallJ = 2131362146;
    public static final int viewIdSeriesJ0 = 2131363445;
    /**
     * Consecutive letters do not mean consecutive values: viewIdSmallJ is 2131362146 and
     * viewIdSmallK is 2131362431, 285 apart.
     */
    public static final int viewIdSmallK = 2131362431;
    public static final int viewIdSeriesK0 = 2131363446;
    public static final int viewIdSmallL = 2131362505;
    public static final int viewIdSeriesL0 = 2131363493;
    public static final int viewIdSmallM = 2131362507;
    public static final int viewIdSeriesM0 = 2131363494;
    public static final int viewIdSmallN = 2131362562;
    public static final int viewIdSeriesN0 = 2131363517;
    public static final int viewIdSmallO = 2131362649;
    public static final int viewIdSeriesO0 = 2131363549;
    public static final int viewIdSmallP = 2131362651;
    public static final int viewIdSeriesP0 = 2131363601;
    public static final int viewIdSmallQ = 2131362659;
    public static final int viewIdSeriesQ0 = 2131363608;
    /**
     * The Series fields stop at Q0, so from viewIdSmallR to viewIdSmallZ the Small fields are
     * declared alone.
     */
    public static final int viewIdSmallR = 2131362660;
    public static final int viewIdSmallS = 2131362662;
    public static final int viewIdSmallT = 2131362667;
    public static final int viewIdSmallU = 2131362687;
    /**
     * viewIdSmallV (2131362964) lies just above the whole mbridge_ range below, which ends at
     * 2131362952. viewIdSmallU (2131362687) lies below the start of that range at 2131362774.
     */
    public static final int viewIdSmallV = 2131362964;
    public static final int viewIdSmallW = 2131363043;
    public static final int viewIdSmallX = 2131363056;
    public static final int viewIdSmallY = 2131363057;
    public static final int viewIdSmallZ = 2131363059;
    /**
     * The mbridge_ fields keep their lower_case names as they stand, with some camelCase parts
     * such as mbridge_textView and mbridge_layout_bottomLayout. Java names are case-sensitive, so
     * each must be spelled exactly. Their values run from 2131362774 to 2131362952, rising by one
     * except at the skipped values noted further down.
     */
    public static final int mbridge_animation_click_view = 2131362774;
    public static final int mbridge_bottom_finger_bg = 2131362775;
    public static final int mbridge_bottom_icon_iv = 2131362776;
    public static final int mbridge_bottom_item_rl = 2131362777;
    public static final int mbridge_bottom_iv = 2131362778;
    public static final int mbridge_bottom_play_bg = 2131362779;
    public static final int mbridge_bottom_ration = 2131362780;
    public static final int mbridge_bottom_title_tv = 2131362781;
    /**
     * mbridge_bt_container also names a LayoutIds field, which holds 2131558634 against 2131362782
     * here. The two are different resource types, but both are plain int, so passing one where the
     * other is expected still compiles; qualify the class when using it.
     */
    public static final int mbridge_bt_container = 2131362782;
    public static final int mbridge_bt_container_root = 2131362783;
    public static final int mbridge_center_view = 2131362784;
    public static final int mbridge_choice_frl = 2131362785;
    public static final int mbridge_choice_one_countdown_tv = 2131362786;
    public static final int mbridge_cta_layout = 2131362787;
    public static final int mbridge_ec_layout_center = 2131362788;
    public static final int mbridge_ec_layout_top = 2131362789;
    public static final int mbridge_full_animation_content = 2131362790;
    public static final int mbridge_full_animation_player = 2131362791;
    public static final int mbridge_full_iv_close = 2131362792;
    public static final int mbridge_full_pb_loading = 2131362793;
    public static final int mbridge_full_player_parent = 2131362794;
    public static final int mbridge_full_rl_close = 2131362795;
    public static final int mbridge_full_rl_playcontainer = 2131362796;
    public static final int mbridge_full_tv_display_content = 2131362797;
    public static final int mbridge_full_tv_display_description = 2131362798;
    public static final int mbridge_full_tv_display_icon = 2131362799;
    public static final int mbridge_full_tv_display_title = 2131362800;
    public static final int mbridge_full_tv_feeds_star = 2131362801;
    public static final int mbridge_full_tv_install = 2131362802;
    public static final int mbridge_interstitial_iv_close = 2131362803;
    public static final int mbridge_interstitial_pb = 2131362804;
    public static final int mbridge_interstitial_wv = 2131362805;
    public static final int mbridge_iv_adbanner = 2131362806;
    public static final int mbridge_iv_adbanner_bg = 2131362807;
    public static final int mbridge_iv_appicon = 2131362808;
    public static final int mbridge_iv_close = 2131362809;
    public static final int mbridge_iv_flag = 2131362810;
    public static final int mbridge_iv_icon = 2131362811;
    public static final int mbridge_iv_iconbg = 2131362812;
    public static final int mbridge_iv_link = 2131362813;
    public static final int mbridge_iv_logo = 2131362814;
    public static final int mbridge_iv_pause = 2131362815;
    public static final int mbridge_iv_play = 2131362816;
    public static final int mbridge_iv_playend_pic = 2131362817;
    public static final int mbridge_iv_sound = 2131362818;
    public static final int mbridge_iv_sound_animation = 2131362819;
    public static final int mbridge_iv_vastclose = 2131362820;
    public static final int mbridge_iv_vastok = 2131362821;
    public static final int mbridge_layout_bottomLayout = 2131362822;
    public static final int mbridge_ll_loading = 2131362823;
    public static final int mbridge_ll_playerview_container = 2131362824;
    public static final int mbridge_lv_desc_tv = 2131362825;
    public static final int mbridge_lv_icon_iv = 2131362826;
    public static final int mbridge_lv_item_rl = 2131362827;
    public static final int mbridge_lv_iv = 2131362828;
    public static final int mbridge_lv_iv_bg = 2131362829;
    public static final int mbridge_lv_iv_burl = 2131362830;
    public static final int mbridge_lv_iv_cover = 2131362831;
    public static final int mbridge_lv_sv_starlevel = 2131362832;
    public static final int mbridge_lv_title_tv = 2131362833;
    public static final int mbridge_lv_tv_install = 2131362834;
    public static final int mbridge_more_offer_ll_item = 2131362835;
    public static final int mbridge_moreoffer_hls = 2131362836;
    public static final int mbridge_my_big_img = 2131362837;
    public static final int mbridge_native_ec_controller = 2131362838;
    public static final int mbridge_native_ec_layer_layout = 2131362839;
    public static final int mbridge_native_ec_layout = 2131362840;
    public static final int mbridge_native_endcard_feed_btn = 2131362841;
    public static final int mbridge_native_order_camp_controller = 2131362842;
    public static final int mbridge_native_order_camp_feed_btn = 2131362843;
    public static final int mbridge_native_pb = 2131362844;
    public static final int mbridge_native_rl_root = 2131362845;
    public static final int mbridge_nativex_webview_layout = 2131362846;
    public static final int mbridge_nativex_webview_layout_webview = 2131362847;
    public static final int mbridge_order_view_h_lv = 2131362848;
    public static final int mbridge_order_view_iv_close = 2131362849;
    public static final int mbridge_order_view_lv = 2131362850;
    public static final int mbridge_order_viewed_tv = 2131362851;
    public static final int mbridge_playercommon_ll_loading = 2131362852;
    public static final int mbridge_playercommon_ll_sur_container = 2131362853;
    public static final int mbridge_playercommon_rl_root = 2131362854;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct ids with
     * the consecutive values 2131362855 to 2131362857. Nothing in this class derives one from
     * another.
     */
    public static final int mbridge_progress = 2131362855;
    public static final int mbridge_progressBar = 2131362856;
    public static final int mbridge_progressBar1 = 2131362857;
    /**
     * 2131362858 is absent here: mbridge_progressBar1 is 2131362857 and this field is 2131362859.
     */
    public static final int mbridge_reward_bottom_widget = 2131362859;
    public static final int mbridge_reward_choice_one_like_iv = 2131362860;
    public static final int mbridge_reward_click_tv = 2131362861;
    public static final int mbridge_reward_cta_layout = 2131362862;
    public static final int mbridge_reward_desc_tv = 2131362863;
    public static final int mbridge_reward_end_card_item_iv = 2131362864;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362865;
    public static final int mbridge_reward_end_card_like_tv = 2131362866;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362867;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362868;
    /**
     * 2131362869 is skipped before this field, and 2131362874 is likewise skipped before
     * mbridge_reward_segment_progressbar.
     */
    public static final int mbridge_reward_icon_riv = 2131362870;
    public static final int mbridge_reward_logo_iv = 2131362871;
    public static final int mbridge_reward_popview = 2131362872;
    public static final int mbridge_reward_root_container = 2131362873;
    public static final int mbridge_reward_segment_progressbar = 2131362875;
    public static final int mbridge_reward_stars_mllv = 2131362876;
    public static final int mbridge_reward_title_tv = 2131362877;
    public static final int mbridge_rl_content = 2131362878;
    public static final int mbridge_rl_mediaview_root = 2131362879;
    public static final int mbridge_rl_playing_close = 2131362880;
    public static final int mbridge_sound_switch = 2131362881;
    /**
     * The largest skip in the group falls here. mbridge_sound_switch is 2131362881 and
     * mbridge_sv_starlevel is 2131362901, so the nineteen values between them are absent from this
     * class.
     */
    public static final int mbridge_sv_starlevel = 2131362901;
    public static final int mbridge_tag_icon = 2131362902;
    public static final int mbridge_tag_title = 2131362903;
    public static final int mbridge_temp_container = 2131362904;
    public static final int mbridge_textView = 2131362905;
    public static final int mbridge_text_layout = 2131362906;
    public static final int mbridge_textureview = 2131362907;
    public static final int mbridge_title_layout = 2131362908;
    public static final int mbridge_top_control = 2131362909;
    public static final int mbridge_top_finger_bg = 2131362910;
    public static final int mbridge_top_icon_iv = 2131362911;
    public static final int mbridge_top_item_rl = 2131362912;
    public static final int mbridge_top_iv = 2131362913;
    public static final int mbridge_top_play_bg = 2131362914;
    public static final int mbridge_top_ration = 2131362915;
    public static final int mbridge_top_title_tv = 2131362916;
    public static final int mbridge_tv_appdesc = 2131362917;
    public static final int mbridge_tv_apptitle = 2131362918;
    public static final int mbridge_tv_count = 2131362919;
    public static final int mbridge_tv_cta = 2131362920;
    public static final int mbridge_tv_desc = 2131362921;
    /**
     * 2131362922 is absent between mbridge_tv_desc (2131362921) and this field. From here the
     * values are consecutive again up to mbridge_windwv_content_rl at 2131362952.
     */
    public static final int mbridge_tv_install = 2131362923;
    public static final int mbridge_tv_number = 2131362924;
    public static final int mbridge_tv_number_layout = 2131362925;
    public static final int mbridge_tv_reward_status = 2131362926;
    public static final int mbridge_tv_title = 2131362927;
    public static final int mbridge_tv_vasttag = 2131362928;
    public static final int mbridge_tv_vasttitle = 2131362929;
    public static final int mbridge_vec_btn = 2131362930;
    public static final int mbridge_vec_iv_close = 2131362931;
    public static final int mbridge_vec_iv_icon = 2131362932;
    public static final int mbridge_vec_tv_desc = 2131362933;
    public static final int mbridge_vec_tv_title = 2131362934;
    public static final int mbridge_vfpv = 2131362935;
    public static final int mbridge_vfpv_fl = 2131362936;
    /**
     * The six mbridge_video_common_alertview_ fields form a contiguous block, 2131362937 to
     * 2131362942, from cancel_button to titleview.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131362937;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362938;
    public static final int mbridge_video_common_alertview_contentview = 2131362939;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362940;
    public static final int mbridge_video_common_alertview_private_action_button = 2131362941;
    public static final int mbridge_video_common_alertview_titleview = 2131362942;
    public static final int mbridge_video_progress_bar = 2131362943;
    public static final int mbridge_video_templete_container = 2131362944;
    public static final int mbridge_video_templete_progressbar = 2131362945;
    public static final int mbridge_video_templete_videoview = 2131362946;
    public static final int mbridge_video_templete_webview_parent = 2131362947;
    public static final int mbridge_videoview_bg = 2131362948;
    public static final int mbridge_view_cover = 2131362949;
    public static final int mbridge_viewgroup_ctaroot = 2131362950;
    public static final int mbridge_windwv_close = 2131362951;
    public static final int mbridge_windwv_content_rl = 2131362952;

    // Notification manager: the ids its bindings, rows and notification bar read (the R ids)
    public static final int topLayout = com.talrolor.fox.R.id.topLayout;
    /**
     * Every field from topLayout to the end has exactly the same name as the R.id entry it reads,
     * so searching for either name finds the other. Whether these fields are compile-time
     * constants depends on how the R class declares its ids. If they are not constants, these
     * fields cannot appear as switch case labels, unlike the literals above.
     */
    public static final int bottomLayout = com.talrolor.fox.R.id.bottomLayout;
    public static final int overlayLayout = com.talrolor.fox.R.id.overlayLayout;
    /**
     * headerText here is a view id, while StringIds.headerText is a string resource id read from
     * R.string. Both are int, so nothing stops the two being mixed up at compile time; a mix-up
     * only shows when the resource lookup runs.
     */
    public static final int headerText = com.talrolor.fox.R.id.headerText;
    public static final int subtitleText = com.talrolor.fox.R.id.subtitleText;
    public static final int footerText = com.talrolor.fox.R.id.footerText;
    public static final int appBar = com.talrolor.fox.R.id.appBar;
    public static final int icon = com.talrolor.fox.R.id.icon;
    public static final int secondImage = com.talrolor.fox.R.id.secondImage;
    public static final int thirdImage = com.talrolor.fox.R.id.thirdImage;
    public static final int mainLayout = com.talrolor.fox.R.id.mainLayout;
    public static final int imageTitleText = com.talrolor.fox.R.id.imageTitleText;
    public static final int toolbar = com.talrolor.fox.R.id.toolbar;
    public static final int titleText = com.talrolor.fox.R.id.titleText;
    public static final int layoutBox = com.talrolor.fox.R.id.layoutBox;
    public static final int firstText = com.talrolor.fox.R.id.firstText;
    public static final int secondText = com.talrolor.fox.R.id.secondText;
    public static final int textNum = com.talrolor.fox.R.id.textNum;
    public static final int actionFirstNext = com.talrolor.fox.R.id.actionFirstNext;
    public static final int actionSecondNext = com.talrolor.fox.R.id.actionSecondNext;
    /**
     * The nine fields whose names end in Guideline are spread over this block and are ordinary ids
     * like the rest. The class does not group fields by kind, and the order in which constants are
     * declared has no effect.
     */
    public static final int leftGuideline = com.talrolor.fox.R.id.leftGuideline;
    public static final int topGuideline = com.talrolor.fox.R.id.topGuideline;
    public static final int rightGuideline = com.talrolor.fox.R.id.rightGuideline;
    public static final int animationView = com.talrolor.fox.R.id.animationView;
    public static final int frameLayout = com.talrolor.fox.R.id.frameLayout;
    public static final int divider = com.talrolor.fox.R.id.divider;
    public static final int bottomGuideline = com.talrolor.fox.R.id.bottomGuideline;
    public static final int loader = com.talrolor.fox.R.id.loader;
    public static final int middleGuideline = com.talrolor.fox.R.id.middleGuideline;
    public static final int takeScreenshotButton = com.talrolor.fox.R.id.takeScreenshotButton;
    public static final int quarterGuideline = com.talrolor.fox.R.id.quarterGuideline;
    public static final int circularProgress = com.talrolor.fox.R.id.circularProgress;
    public static final int thirdGuideline = com.talrolor.fox.R.id.thirdGuideline;
    public static final int eighthGuideline = com.talrolor.fox.R.id.eighthGuideline;
    public static final int twoThirdsGuideline = com.talrolor.fox.R.id.twoThirdsGuideline;
    public static final int progressSubtitleText = com.talrolor.fox.R.id.progressSubtitleText;
    public static final int progressFooterText = com.talrolor.fox.R.id.progressFooterText;
    /**
     * checkBox here and checkbox further down are two separate fields reading two separate R.id
     * entries, and they differ only in the case of one letter. Picking the wrong one still
     * compiles and yields the other id.
     */
    public static final int checkBox = com.talrolor.fox.R.id.checkBox;
    public static final int contentLayout = com.talrolor.fox.R.id.contentLayout;
    /**
     * An R.id value names an id, not one particular view, so the same field finds a view in any
     * inflated layout that declares that id. findViewById searches only the subtree of the view it
     * is called on and returns null when that subtree has no match.
     */
    public static final int recyclerView = com.talrolor.fox.R.id.recyclerView;
    public static final int listTitleText = com.talrolor.fox.R.id.listTitleText;
    public static final int listSubtitleText = com.talrolor.fox.R.id.listSubtitleText;
    public static final int settingsContentLayout = com.talrolor.fox.R.id.settingsContentLayout;
    public static final int switchView = com.talrolor.fox.R.id.switchView;
    public static final int refreshLayout = com.talrolor.fox.R.id.refreshLayout;
    /**
     * recyclerNotif and recyclerView are different ids, and each matches only views declared with
     * its own name.
     */
    public static final int recyclerNotif = com.talrolor.fox.R.id.recyclerNotif;
    public static final int textName = com.talrolor.fox.R.id.textName;
    public static final int imageIcon = com.talrolor.fox.R.id.imageIcon;
    public static final int layoutApp = com.talrolor.fox.R.id.layoutApp;
    public static final int layoutSnippet = com.talrolor.fox.R.id.layoutSnippet;
    public static final int layoutExpanded = com.talrolor.fox.R.id.layoutExpanded;
    public static final int imageArrow = com.talrolor.fox.R.id.imageArrow;
    public static final int layoutFooter = com.talrolor.fox.R.id.layoutFooter;
    public static final int textFooterCount = com.talrolor.fox.R.id.textFooterCount;
    public static final int checkbox = com.talrolor.fox.R.id.checkbox;
    public static final int textSubtext = com.talrolor.fox.R.id.textSubtext;
    public static final int switchAction = com.talrolor.fox.R.id.switchAction;
    public static final int textTitle = com.talrolor.fox.R.id.textTitle;
    public static final int textContent = com.talrolor.fox.R.id.textContent;
    public static final int textTime = com.talrolor.fox.R.id.textTime;
    /**
     * To add an id, declare a new field that reads its R.id entry. The R class has that entry only
     * once a resource file in the app declares the id.
     */
    public static final int layoutNotif = com.talrolor.fox.R.id.layoutNotif;
}
