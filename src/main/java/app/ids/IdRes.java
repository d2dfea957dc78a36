/*
 * Each field copies one view id out of this app's R under the same name, so the game accelerator's
 * screens and bindings refer to views through this class. The class holds constants only.
 */
package app.ids;

import com.talrolor.fox.R;

/**
 * The view ids the game accelerator's screens and bindings look up.
 */
public final class IdRes {
    /**
     * The list's own id and the ids of its title and subtitle.
     */
    public static final int list = R.id.list;
    public static final int list_title = R.id.list_title;
    public static final int list_subtitle = R.id.list_subtitle;
    public static final int app_bar = R.id.app_bar;
    public static final int image = R.id.image;
    public static final int header = R.id.header;
    public static final int icon = R.id.icon;
    public static final int scroll_view = R.id.scroll_view;
    public static final int secondary_list = R.id.secondary_list;
    public static final int toolbar = R.id.toolbar;
    public static final int label1 = R.id.label1;
    public static final int label2 = R.id.label2;
    public static final int label3 = R.id.label3;
    public static final int main_title = R.id.main_title;
    public static final int main_header = R.id.main_header;
    public static final int main_description = R.id.main_description;
    public static final int main_label = R.id.main_label;
    public static final int card_title = R.id.card_title;
    public static final int card_icon = R.id.card_icon;
    public static final int header_title = R.id.header_title;
    public static final int avatar = R.id.avatar;
    public static final int subtitle = R.id.subtitle;
    public static final int divider = R.id.divider;
    public static final int onboarding_icon = R.id.onboarding_icon;
    public static final int container = R.id.container;
    /**
     * Generic ids such as container and button can appear in several layouts; findViewById
     * searches only the view tree it is called on, so each screen finds its own view.
     */
    public static final int button = R.id.button;
    public static final int guideline = R.id.guideline;
    public static final int thumbnail = R.id.thumbnail;
    public static final int caption = R.id.caption;
    public static final int pager = R.id.pager;
    /**
     * Accelerating-screen ids other than the four views AcceleratingBinding looks up.
     */
    public static final int accelerating_status = R.id.accelerating_status;
    public static final int accelerating_title = R.id.accelerating_title;
    /**
     * These two keep the camelCase names R declares, unlike the snake_case ids above.
     */
    public static final int titleLabel = R.id.titleLabel;
    public static final int subtitleLabel = R.id.subtitleLabel;
}
