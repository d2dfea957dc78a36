package ui;

import com.talrolor.fox.R;

/**
 * Layouts of the media cleaners' list detail screen.
 */
public final class LayoutIds {
    public static final int detail_form = R.layout.detail_form;

    private LayoutIds() {
    }
}
