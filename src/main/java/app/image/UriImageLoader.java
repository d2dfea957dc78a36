/*
 * Lazily created singleton that claims an image URI only when its scheme is http or https, then
 * hands it to an ImageDelegate, which chooses a placeholder and shows the image. The default
 * delegate is an empty AbstractImageDelegate subclass.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

// This class loads all URI with "http" and "https" scheme
public class UriImageLoader {

    private static UriImageLoader instance;

    private ImageDelegate listener;
    /**
     * When true, the scheme check in tryLoadImage is skipped and every URI is claimed; nothing
     * shown here sets it.
     */
    private boolean httpOnly = false;

    private UriImageLoader(ImageDelegate d) {
        listener = d;
    }

    public static UriImageLoader getInstance() {
        if(instance == null) {
            instance = new UriImageLoader(new AbstractImageDelegate() {});
        }
        return instance;
    }

    /**
     * False lets the caller try another loader; true means the URI was claimed, even when no
     * delegate exists to show it.
     */
    public boolean tryLoadImage(ImageView imageView, final Uri imageUri, final String appstring) {
        // The comparison is case-sensitive, so a scheme of "HTTP" or a null scheme is rejected.
        if (!httpOnly && !"http".equals(imageUri.getScheme()) && !"https".equals(imageUri.getScheme())) {
            return false;
        } else {
            if (listener != null) {
                Drawable placeholder = listener.getPlaceholder(imageView.getContext(), appstring);
                listener.showImage(imageView, imageUri, placeholder);
            }
            return true;
        }
    }

    public interface ImageDelegate {

        Drawable getPlaceholder(Context c, String s);

        void showImage(final ImageView iv, final Uri uri, final Drawable placeholder);
    }

}
