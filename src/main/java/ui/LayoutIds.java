/*
 * Holds layout resource ids as constants, with a private constructor so no instance is ever made.
 */
package ui;

import com.talrolor.fox.R;

/**
 * Layouts of the media cleaners' list detail screen.
 */
public final class LayoutIds {
    public static final int detail_form = R.layout.detail_form;
    public static final int toolbar_pager = R.layout.toolbar_pager;

    private LayoutIds() {
    }
}
