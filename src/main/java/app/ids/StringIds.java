/*
 * Two fixed string ids, for the card title and the header title.
 */
package app.ids;

import com.talrolor.fox.R;

/**
 * Texts of the game accelerator's list rows.
 */
public final class StringIds {
    public static final int cardTitle = R.string.gb_card_title;
    public static final int headerTitle = R.string.gb_header_title;
}
