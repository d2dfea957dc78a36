/*
 * Binds the web page layout: an image, a FrameLayout container and a WebView under a
 * ConstraintLayout root. Both inflate overloads pass the inflated tree to bind, which resolves the
 * three ids in order and stops at the first one missing.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.LayoutIds;
import app.ViewIds;

public final class WebPageBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    /**
     * Found under ViewIds.imageView, an id constant OnboardingBinding also uses; each lookup
     * searches only the rootView it is given, so the two layouts do not clash.
     */
    @NonNull public final AppCompatImageView image;
    @NonNull public final FrameLayout container;
    @NonNull public final WebView webView;

    private WebPageBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView image,
            @NonNull FrameLayout container,
            @NonNull WebView webView
    ) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps view as this layout's root for bind; parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(LayoutIds.webPage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.imageView;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.webView;
        // A view of a class other than WebView under this id throws ClassCastException at this
        // assignment.
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast after all three lookups, so a wrong root class is reported only once
        // the children were found.
        return new WebPageBinding(
                (ConstraintLayout) rootView,
                image,
                container,
                webView
        );
    }
}
