/*
 * Collects string resource ids as named int constants for the other classes of this package,
 * alongside the layout and view holders. It has no methods or mutable state. The mbridge_ fields
 * and stringIdA to stringIdK hold literal numbers. The final group copies R.string entries, so it
 * alone follows R when resources are renumbered and this class is rebuilt.
 */
package ad.resources;

import com.talrolor.fox.R;

/**
 * Silences the inspection that would ask to narrow these public fields, none of which is read
 * inside this class.
 */
@SuppressWarnings("WeakerAccess")
public final class StringIds {

    /**
     * Each literal is a compile-time constant that javac inlines into the classes that read it. If
     * no string with that id exists, passing it to Resources.getString throws
     * Resources.NotFoundException. The values climb from 2132017792, and 2132017813 is skipped
     * before the last field of this block.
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

    /**
     * stringIdA to stringIdK rise from 2132018104 to 2132018123 with gaps; for example, E holds
     * 2132018108 and F holds 2132018111. All of them lie above the mbridge_ values.
     */
    public static final int stringIdA = 2132018104;
    public static final int stringIdB = 2132018105;
    public static final int stringIdC = 2132018106;
    public static final int stringIdD = 2132018107;
    public static final int stringIdE = 2132018108;
    public static final int stringIdF = 2132018111;
    public static final int stringIdG = 2132018112;
    public static final int stringIdH = 2132018114;
    public static final int stringIdI = 2132018120;
    public static final int stringIdJ = 2132018122;
    public static final int stringIdK = 2132018123;

    /** The photo duplicate remover's strings: the same ids as R.string. */
    public static final int titleExactDuplicates = R.string.pdr_title_exact_duplicates;
    public static final int titleSimilarPhotos = R.string.pdr_title_similar_photos;
    public static final int groupTitle = R.string.pdr_group_title;
    public static final int confirmDelete = R.string.pdr_confirm_delete;
    public static final int confirmDeleteDescription = R.string.pdr_confirm_delete_description;
    /**
     * duplicateRemover is the only field in this group whose R.string name lacks the pdr_ prefix.
     * Every other field here drops that prefix from its name.
     */
    public static final int duplicateRemover = R.string.duplicate_remover;
    public static final int removerComplete = R.string.pdr_remover_complete;
    public static final int fileSize = R.string.pdr_file_size;
    public static final int imageResolution = R.string.pdr_image_resolution;
    /**
     * date and path hold string resource ids, not a date or a file path.
     */
    public static final int date = R.string.pdr_date;
    public static final int similarDuplicates = R.string.pdr_similar_duplicates;
    public static final int path = R.string.pdr_path;
}
