/*
 * Gathers four layout resource ids as static fields, so callers reach them through this class
 * rather than R.
 */
package ids;

import com.talrolor.fox.R;

/**
 * The layouts the game accelerator's bindings inflate.
 */
public final class LayoutIds {
    public static final int list_screen = R.layout.list_screen;
    public static final int item_card = R.layout.item_card;
    public static final int item_header = R.layout.item_header;
    public static final int onboarding = R.layout.onboarding;
}
