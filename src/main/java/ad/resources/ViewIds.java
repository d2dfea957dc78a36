/*
 * Holds view ids, the ints passed to findViewById or compared with View.getId, as named constants
 * for the other classes of this package. Like the layout and string holders beside it, it has no
 * methods or mutable state. Three kinds of field appear in order. First come a long mbridge_ block
 * and the lettered viewId, pairViewId and altViewId groups, all with literal numbers. Then a block
 * copies R.id entries, and one last field comes from the material components library's R. View ids
 * and layout ids are separate resource types, so a name reused across the holders does not clash.
 */
package ad.resources;

import com.talrolor.fox.R;

/**
 * Suppresses the inspection that flags public members which could be given narrower access, so
 * these fields stay public without warnings.
 */
@SuppressWarnings("WeakerAccess")
public final class ViewIds {

    /**
     * These literals are compile-time constants, so javac inlines them into any class that reads
     * them, and a changed number takes effect there only after that class is recompiled. If no
     * view in the hierarchy carries the id, findViewById returns null rather than throwing, so a
     * wrong number shows up later as a null view. The block starts at 2131362774, and its names
     * and numbers rise together, so a new entry's place by name also fixes its place by value.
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
     * This field shares its name with LayoutIds.mbridge_bt_container, which holds 2131558634,
     * while this one holds 2131362782. Each must be read through its own class name, because
     * passing one where the other kind of id is expected still compiles.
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
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 take the three consecutive
     * values 2131362855 to 2131362857. They are literal fields, separate from the progressBar
     * field near the end of this class, which copies R.id.
     */
    public static final int mbridge_progress = 2131362855;
    public static final int mbridge_progressBar = 2131362856;
    public static final int mbridge_progressBar1 = 2131362857;
    /**
     * 2131362858 is skipped between mbridge_progressBar1 and this field, so neighbouring ids in
     * this block cannot be found by adding one.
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
     * 2131362869 is skipped just before this field, and 2131362874 is skipped before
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
     * After mbridge_sound_switch at 2131362881, the numbers jump to 2131362901 here, leaving the
     * nineteen values from 2131362882 to 2131362900 unlisted in this class. The alphabetical order
     * still holds across the jump.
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
     * 2131362922 is skipped between mbridge_tv_desc and this field.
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
    /**
     * At 2131362952, this is the highest mbridge_ view id; the block therefore spans 2131362774 to
     * 2131362952.
     */
    public static final int mbridge_windwv_content_rl = 2131362952;

    /**
     * Each letter from A to X groups three fields, viewId, pairViewId and altViewId, while Y and Z
     * have only viewId and altViewId. In every group altViewId is lowest and pairViewId highest;
     * for A, 2131361912 < 2131362441 < 2131363118. Each of the three columns rises from A onward,
     * and the columns do not overlap: alt runs 2131361912 to 2131362431, viewId 2131362441 to
     * 2131363115, and pairViewId 2131363118 to 2131363492.
     */
    public static final int viewIdA = 2131362441;
    public static final int pairViewIdA = 2131363118;
    public static final int altViewIdA = 2131361912;

    public static final int viewIdB = 2131362451;
    public static final int pairViewIdB = 2131363121;
    public static final int altViewIdB = 2131361977;

    public static final int viewIdC = 2131362498;
    public static final int pairViewIdC = 2131363145;
    public static final int altViewIdC = 2131361990;

    public static final int viewIdD = 2131362506;
    public static final int pairViewIdD = 2131363161;
    public static final int altViewIdD = 2131362074;

    public static final int viewIdE = 2131362508;
    public static final int pairViewIdE = 2131363182;
    public static final int altViewIdE = 2131362080;

    public static final int viewIdF = 2131362511;
    public static final int pairViewIdF = 2131363209;
    public static final int altViewIdF = 2131362081;

    public static final int viewIdG = 2131362512;
    public static final int pairViewIdG = 2131363210;
    public static final int altViewIdG = 2131362132;

    public static final int viewIdH = 2131362513;
    public static final int pairViewIdH = 2131363251;
    public static final int altViewIdH = 2131362145;

    public static final int viewIdI = 2131362514;
    public static final int pairViewIdI = 2131363258;
    public static final int altViewIdI = 2131362148;

    public static final int viewIdJ = 2131362515;
    public static final int pairViewIdJ = 2131363268;
    public static final int altViewIdJ = 2131362149;

    public static final int viewIdK = 2131362562;
    public static final int pairViewIdK = 2131363269;
    public static final int altViewIdK = 2131362182;

    public static final int viewIdL = 2131362649;
    public static final int pairViewIdL = 2131363271;
    public static final int altViewIdL = 2131362188;

    public static final int viewIdM = 2131362650;
    public static final int pairViewIdM = 2131363308;
    public static final int altViewIdM = 2131362243;

    public static final int viewIdN = 2131362654;
    public static final int pairViewIdN = 2131363383;
    public static final int altViewIdN = 2131362251;

    public static final int viewIdO = 2131362660;
    public static final int pairViewIdO = 2131363390;
    public static final int altViewIdO = 2131362257;

    public static final int viewIdP = 2131362667;
    public static final int pairViewIdP = 2131363393;
    public static final int altViewIdP = 2131362285;

    public static final int viewIdQ = 2131362692;
    public static final int pairViewIdQ = 2131363396;
    public static final int altViewIdQ = 2131362295;

    public static final int viewIdR = 2131362703;
    public static final int pairViewIdR = 2131363397;
    public static final int altViewIdR = 2131362296;

    /**
     * viewIdS, at 2131362957, sits just above the last mbridge_ value, 2131362952, while viewIdR,
     * at 2131362703, lies below the first mbridge_ value, 2131362774. The mbridge_ block thus
     * falls between R and S and shares no number with any lettered group.
     */
    public static final int viewIdS = 2131362957;
    public static final int pairViewIdS = 2131363398;
    public static final int altViewIdS = 2131362302;

    public static final int viewIdT = 2131362958;
    public static final int pairViewIdT = 2131363410;
    public static final int altViewIdT = 2131362306;

    public static final int viewIdU = 2131362964;
    public static final int pairViewIdU = 2131363411;
    public static final int altViewIdU = 2131362363;

    public static final int viewIdV = 2131363038;
    public static final int pairViewIdV = 2131363445;
    public static final int altViewIdV = 2131362383;

    public static final int viewIdW = 2131363087;
    public static final int pairViewIdW = 2131363447;
    public static final int altViewIdW = 2131362425;

    public static final int viewIdX = 2131363104;
    public static final int pairViewIdX = 2131363492;
    public static final int altViewIdX = 2131362427;

    public static final int viewIdY = 2131363107;
    /**
     * Y has no pairViewId field. Code written by analogy with the other letters that reads
     * pairViewIdY will not compile.
     */
    public static final int altViewIdY = 2131362428;

    /**
     * viewIdZ, at 2131363115, is the highest viewId and sits three below pairViewIdA, at
     * 2131363118, which keeps the two columns apart.
     */
    public static final int viewIdZ = 2131363115;
    /**
     * altViewIdZ, at 2131362431, is the highest alt value and still lies under viewIdA, at
     * 2131362441, so every alt id is below every viewId.
     */
    public static final int altViewIdZ = 2131362431;

    /** The photo duplicate remover's views: the same ids as R.id. */
    public static final int frameProgress = R.id.frameProgress;
    /**
     * From frameProgress onward, each field copies an R.id entry instead of holding a literal, so
     * these fields follow R when resources are renumbered and this class is recompiled. Several
     * names resemble mbridge_ ones, such as progressBar and mbridge_progressBar, but they are
     * distinct fields with different sources.
     */
    public static final int iconClose = R.id.iconClose;
    public static final int imageThumb = R.id.imageThumb;
    public static final int textTitle = R.id.textTitle;
    /**
     * textSubtitle and subtitleText, further down, copy two different R.id entries. Using one in
     * place of the other still compiles, so the name must be matched to the view the layout
     * actually declares.
     */
    public static final int textSubtitle = R.id.textSubtitle;
    public static final int containerBottom = R.id.containerBottom;
    public static final int guidelineInfo = R.id.guidelineInfo;
    public static final int textPercent = R.id.textPercent;
    public static final int textStatus = R.id.textStatus;
    public static final int animationView = R.id.animationView;
    public static final int guidelineList = R.id.guidelineList;
    public static final int arcProgress = R.id.arcProgress;
    /**
     * titleText and textTitle, above, are likewise two separate R.id entries. Swapping them
     * compiles, but a lookup in a layout that declares only one of them returns null.
     */
    public static final int titleText = R.id.titleText;
    public static final int checkBox = R.id.checkBox;
    public static final int appBar = R.id.appBar;
    public static final int guidelineStart = R.id.guidelineStart;
    public static final int guidelineEnd = R.id.guidelineEnd;
    public static final int imageFirst = R.id.imageFirst;
    public static final int containerTop = R.id.containerTop;
    public static final int iconSecond = R.id.iconSecond;
    public static final int containerMiddle = R.id.containerMiddle;
    public static final int guidelineMiddle = R.id.guidelineMiddle;
    public static final int iconBottom = R.id.iconBottom;
    public static final int panelLeft = R.id.panelLeft;
    public static final int labelLeft = R.id.labelLeft;
    public static final int panelRight = R.id.panelRight;
    public static final int labelRight = R.id.labelRight;
    public static final int imagePreview = R.id.imagePreview;
    public static final int panelActions = R.id.panelActions;
    public static final int frameContent = R.id.frameContent;
    public static final int containerInfo = R.id.containerInfo;
    public static final int iconInfo = R.id.iconInfo;
    public static final int guidelineProgress = R.id.guidelineProgress;
    public static final int progressBar = R.id.progressBar;
    public static final int containerProgress = R.id.containerProgress;
    public static final int listPhotos = R.id.listPhotos;
    public static final int dividerTop = R.id.dividerTop;
    public static final int toolbar = R.id.toolbar;
    public static final int subtitleText = R.id.subtitleText;
    public static final int guidelineToolbar = R.id.guidelineToolbar;
    public static final int guidelineFooter = R.id.guidelineFooter;
    public static final int guidelineBase = R.id.guidelineBase;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int iconBack = R.id.iconBack;
    /**
     * textSize is a view id, not a font size. The same holds for textCount and textTotal, which
     * name views rather than numbers.
     */
    public static final int textSize = R.id.textSize;
    public static final int textCount = R.id.textCount;
    public static final int textTotal = R.id.textTotal;
    public static final int itemTitle = R.id.itemTitle;
    public static final int itemImage = R.id.itemImage;
    public static final int itemSubtitle = R.id.itemSubtitle;
    public static final int labelText = R.id.labelText;
    public static final int textFirst = R.id.textFirst;
    public static final int textSecond = R.id.textSecond;
    public static final int seekBar = R.id.seekBar;
    public static final int similarityImage = R.id.similarityImage;
    /**
     * confirmButton and closeButton here, and positiveButton and negativeButton below, are four
     * distinct R.id entries. Each copies its own R name, so none can stand in for another.
     */
    public static final int confirmButton = R.id.confirmButton;
    public static final int closeButton = R.id.closeButton;
    public static final int bodyText = R.id.bodyText;
    public static final int positiveButton = R.id.positiveButton;
    public static final int negativeButton = R.id.negativeButton;
    /** The frame BottomSheetDialog puts its content in. */
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
}
