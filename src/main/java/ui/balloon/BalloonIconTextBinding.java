/*
 * View binding for the icon-plus-text balloon layout. `inflate` creates the layout and passes it
 * to `bind`, which looks up five required children by id and wraps them with the root. The root is
 * a FrameLayout that fills both rootLayout and contentLayout. If any child is missing, `bind`
 * throws instead of returning a partial binding. Fields are final and set once, so a binding
 * always holds the whole set.
 */
package ui.balloon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

import resources.Ids;
import resources.Layouts;

public final class BalloonIconTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final RadiusLayout radiusLayout;
    @NonNull
    public final VectorTextView textView;
    @NonNull
    public final FrameLayout textContainer;

    private BalloonIconTextBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull RadiusLayout radiusLayout, @NonNull FrameLayout frameLayout3, @NonNull VectorTextView vectorTextView, @NonNull FrameLayout frameLayout4) {
        this.rootLayout = frameLayout;
        this.contentLayout = frameLayout2;
        this.iconView = imageView;
        this.radiusLayout = radiusLayout;
        this.iconContainer = frameLayout3;
        this.textView = vectorTextView;
        this.textContainer = frameLayout4;
    }

    @NonNull
    public static BalloonIconTextBinding bind(@NonNull View view) {
        // The root itself is the content layout, so no lookup is made for it.
        FrameLayout frameLayout = (FrameLayout) view;
        // `i` always holds the id being looked up, so after a failed lookup it names that child;
        // if iconView is found but radiusLayout is not, `i` is Ids.radiusLayout when the throw
        // runs.
        int i = Ids.iconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = Ids.radiusLayout;
            RadiusLayout radiusLayout = (RadiusLayout) ViewBindings.findChildViewById(view, i);
            if (radiusLayout != null) {
                i = Ids.iconContainer;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout2 != null) {
                    i = Ids.textView;
                    VectorTextView vectorTextView = (VectorTextView) ViewBindings.findChildViewById(view, i);
                    if (vectorTextView != null) {
                        i = Ids.textContainer;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout3 != null) {
                            return new BalloonIconTextBinding(frameLayout, frameLayout, imageView, radiusLayout, frameLayout2, vectorTextView, frameLayout3);
                        }
                    }
                }
            }
        }
        // Lookups stop at the first missing child, so only that one id appears in the message, as
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BalloonIconTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same pattern as the overlay binding: inflate unattached, then add to viewGroup only when
        // z is true.
        View inflate = layoutInflater.inflate(Layouts.balloonIconText, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
