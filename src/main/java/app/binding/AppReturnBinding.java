/*
 * Binds the return screen layout. inflate inflates activity_app_return and passes the root to
 * bind, which looks up the card, logo and progress bar and fails at once if any is absent. The
 * root itself must be a FrameLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrolor.fox.R;

/**
 * View Binding class for layout activity_app_return.xml
 */
public final class AppReturnBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ProgressBar progressBar;

    private AppReturnBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull ImageView logo, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.card = card;
        this.logo = logo;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                  boolean attachToParent) {
        // Inflates without attaching so the returned root is the layout itself; attaching happens
        // next by hand. attachToParent true therefore requires a parent.
        final View root = inflater.inflate(R.layout.activity_app_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppReturnBinding bind(@NonNull View root) {
        // findChildViewById searches the root's children, so the root's own id is never matched.
        final CardView card = ViewBindings.findChildViewById(root, R.ViewId.card);
        if (card == null) {
            throw missing(root, R.ViewId.card);
        }
        final ImageView logo = ViewBindings.findChildViewById(root, R.ViewId.logo);
        if (logo == null) {
            throw missing(root, R.ViewId.logo);
        }
        final ProgressBar progressBar = ViewBindings.findChildViewById(root, R.ViewId.progress_bar);
        if (progressBar == null) {
            throw missing(root, R.ViewId.progress_bar);
        }
        // The cast throws ClassCastException when the layout's root is not a FrameLayout.
        return new AppReturnBinding((FrameLayout) root, card, logo, progressBar);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName gives the full package, type and entry name of the missing id.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
