/*
 * Turns Lottie Font descriptors into Typefaces loaded from the hosting view's assets, with two
 * caches. getTypeface first checks a cache keyed by the font's name and style; on a miss,
 * loadTypeface finds the base typeface and applyStyle derives its bold or italic variant.
 * loadTypeface takes the base from a name-keyed cache, the typeface already set on the Font, or
 * the asset file fonts/<name><extension>, in that order.
 */
package lottie.fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.TextDelegate;

public class LottieFontProvider {


    /**
     * A single pair reset with name and style on each getTypeface call and used as the cache
     * lookup key.
     */
    private final MutablePair<String> fontKey = new MutablePair<>();
    private final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
    /**
     * Base typefaces by font name, before any style is applied.
     */
    private final Map<String, Typeface> typefaceByName = new HashMap<>();

    private final AssetManager assets;
    private String extension = ".ttf";

    public LottieFontProvider(Drawable.Callback callback, @Nullable TextDelegate textDelegate) {
        // assets stays null when the callback is not a View, because the asset manager comes from
        // the view's context.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }

    private Typeface loadTypeface(Font docFont) {
        String name = docFont.getName();
        Typeface typeface = typefaceByName.get(name);
        if (typeface != null) {
            return typeface;
        }

        String style = docFont.getStyle();
        String family = docFont.getFamily();
        // A typeface already set on the Font is returned as is and is not stored in
        // typefaceByName.
        if (docFont.getTypeface() != null) {
            return docFont.getTypeface();
        }

        // For name "Roboto" and the default extension this gives "fonts/Roboto.ttf".
        String fontPath = "fonts/" + name + extension;

        typeface = Typeface.createFromAsset(assets, fontPath);
        typefaceByName.put(name, typeface);
        return typeface;
    }

    private Typeface applyStyle(Typeface typeface, String style) {
        // The checks are case-sensitive substrings: "Bold Italic" gives BOLD_ITALIC, "SemiBold"
        // gives BOLD, and "bold" or "Regular" gives NORMAL.
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");

        int newStyle = Typeface.NORMAL;
        if (italic && bold) {
            newStyle = Typeface.BOLD_ITALIC;
        } else if (italic) {
            newStyle = Typeface.ITALIC;
        } else if (bold) {
            newStyle = Typeface.BOLD;
        }

        // Reuses the same instance when its style already matches, so no new Typeface is made.
        if (typeface.getStyle() == newStyle) {
            return typeface;
        }

        typeface = Typeface.create(typeface, newStyle);
        return typeface;
    }

    public Typeface getTypeface(Font docFont) {
        fontKey.set(docFont.getName(), docFont.getStyle());
        Typeface typeface = typefaceCache.get(fontKey);
        if (typeface != null)
            return typeface;

        Typeface loadedFromName = loadTypeface(docFont);
        typeface = applyStyle(loadedFromName, docFont.getStyle());

        typefaceCache.put(fontKey, typeface);
        return typeface;
    }

    /**
     * Affects only later asset loads; typefaces already in either cache keep the extension they
     * were loaded with.
     */
    public void setExtension(String input) {
        extension = input;
    }

    public void setTextDelegate(@Nullable TextDelegate textDelegate) {
    }
}
