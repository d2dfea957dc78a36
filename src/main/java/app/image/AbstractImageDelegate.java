/*
 * Implements both delegate methods as no-ops, so a subclass overrides only what it needs.
 * showImage never touches the view, so the view keeps whatever image it already showed.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The delegate UriImageLoader uses when none is given: no placeholder, and the image view is left
 * as it is, since no image library is set.
 */
public abstract class AbstractImageDelegate implements UriImageLoader.ImageDelegate {

    @Override
    public Drawable getPlaceholder(Context c, String s) {
        return null;
    }

    @Override
    public void showImage(final ImageView iv, final Uri uri, final Drawable placeholder) {
    }
}
