package ui.style;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * Holds fonts, colors, text sizes and background styles
 * for title, body text, caption, button and divider components.
 *
 * Instances are obtained through StyleHolder.
 */
public class TextStyles {

    // ------------------------
    // Title Styling
    // ------------------------
    private ColorDrawable titleBackground;
    /**
     * Each group holds a background drawable, a text size, a typeface and an ARGB color int. No
     * shown member assigns these fields, so every getter returns the Java default: null for
     * drawables and typefaces, 0f for sizes, and 0 for colors, which as ARGB is fully transparent.
     */
    private float titleTextSize;
    private Typeface titleTypeface;
    private int titleTextColor;

    // Divider between components
    private ColorDrawable dividerBackground;

    // ------------------------
    // Body Text Styling
    // ------------------------
    private ColorDrawable bodyBackground;
    private float bodyTextSize;
    private Typeface bodyTypeface;
    private int bodyTextColor;

    // ------------------------
    // Caption Styling
    // ------------------------
    private ColorDrawable captionBackground;
    private float captionTextSize;
    private Typeface captionTypeface;
    private int captionTextColor;

    // ------------------------
    // Button Styling
    // ------------------------
    private ColorDrawable buttonBackground;
    private float buttonTextSize;
    private Typeface buttonTypeface;
    private int buttonTextColor;

    /** Returns background color for title view */
    public ColorDrawable getTitleBackground() { return titleBackground; }

    /** Returns text size for title component */
    public float getTitleTextSize() { return titleTextSize; }

    /** Returns typeface for title text */
    public Typeface getTitleTypeface() { return titleTypeface; }

    /** Returns color used for title text */
    public int getTitleTextColor() { return titleTextColor; }

    /** Returns background color used for dividers */
    public ColorDrawable getDividerBackground() { return dividerBackground; }

    /** Returns background color for body container */
    public ColorDrawable getBodyBackground() { return bodyBackground; }

    /** Returns text size for body content */
    public float getBodyTextSize() { return bodyTextSize; }

    /** Returns typeface used for body text */
    public Typeface getBodyTypeface() { return bodyTypeface; }

    /** Returns color used for body text */
    public int getBodyTextColor() { return bodyTextColor; }

    /** Returns background color for caption component */
    public ColorDrawable getCaptionBackground() { return captionBackground; }

    /** Returns text size for caption text */
    public float getCaptionTextSize() { return captionTextSize; }

    /** Returns typeface used for caption */
    public Typeface getCaptionTypeface() { return captionTypeface; }

    /** Returns color used for caption text */
    public int getCaptionTextColor() { return captionTextColor; }

    /** Returns background color for button */
    public ColorDrawable getButtonBackground() { return buttonBackground; }

    /** Returns text size for button */
    public float getButtonTextSize() { return buttonTextSize; }

    /** Returns typeface used by button */
    public Typeface getButtonTypeface() { return buttonTypeface; }

    /** Returns text color used by button */
    public int getButtonTextColor() { return buttonTextColor; }

    /**
     * Holds a TextStyles instance.
     */
    public static class StyleHolder {
        /**
         * Created once in the constructor and never replaced, so every getTextStyles call on one
         * holder returns this same instance.
         */
        private TextStyles textStyles;

        /** Creates a new StyleHolder instance */
        public StyleHolder() {
            // Each holder builds its own instance; two holders never share one.
            this.textStyles = new TextStyles();
        }

        /** Returns the held TextStyles instance */
        public TextStyles getTextStyles() {
            return textStyles;
        }
    }

}
