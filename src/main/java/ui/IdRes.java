/*
 * Mirrors view ids from com.talrolor.fox.R into plain int constants of this package, one constant
 * per view, so screen code can use these short names. Each value is exactly the id the resource
 * build generated for that view, so persist the names rather than the numbers, since the numbers
 * can change when resources are rebuilt.
 */
package ui;

import com.talrolor.fox.R;

/**
 * View ids of the detail_form layout (the media cleaners' list detail screen).
 */
public final class IdRes {
    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int first_button = R.id.first_button;
    public static final int second_button = R.id.second_button;
    public static final int icon_view = R.id.icon_view;
    public static final int check_box = R.id.check_box;
    public static final int divider_view = R.id.divider_view;
    public static final int header_layout = R.id.header_layout;
    public static final int icon_image = R.id.icon_image;
    public static final int linear_container = R.id.linear_container;
    public static final int content_layout = R.id.content_layout;
    public static final int recycler_view = R.id.recycler_view;
    public static final int spinner = R.id.spinner;
    public static final int separator_view = R.id.separator_view;
    public static final int toolbar = R.id.toolbar;
    public static final int title_text = R.id.title_text;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int message_text = R.id.message_text;
    public static final int footer_text = R.id.footer_text;
    // toolbar_pager (the media cleaners' image viewer)
    public static final int logo_view = R.id.logo_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int view_pager = R.id.view_pager;

    /**
     * Private constructor: the class only holds constants, so no instance is ever made.
     */
    private IdRes() {
    }
}
