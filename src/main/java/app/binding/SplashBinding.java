/*
 * Binds the splash layout, exposing eleven child views and the ConstraintLayout root. inflate
 * inflates activity_splash and passes the root to bind. bind looks up each view in declaration
 * order and throws a NullPointerException naming the first id not found, so every id must stay in
 * the layout for the screen to open at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrolor.fox.R;

/**
 * View Binding class for layout activity_splash.xml
 */
public final class SplashBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button startButton;

    @NonNull
    public final ProgressBar startLoader;

    /**
     * contentLayout and consentLayout are both LinearLayouts with nearly the same names; tell them
     * apart by the ids content_layout and consent_layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView consentText;

    @NonNull
    public final LinearLayout consentLayout;

    @NonNull
    public final ImageView logo;

    /**
     * The layout has two progress bars: startLoader (start_loader) and this one (progress_bar).
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView firstStageView;

    @NonNull
    public final TextView secondStageView;

    /**
     * Only bind calls this, with every view already checked for null.
     */
    private SplashBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button startButton, @NonNull ProgressBar startLoader, @NonNull LinearLayout contentLayout, @NonNull TextView consentText, @NonNull LinearLayout consentLayout, @NonNull ImageView logo, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView subtitle, @NonNull TextView firstStageView, @NonNull TextView secondStageView) {
        this.rootLayout = rootLayout;
        this.startButton = startButton;
        this.startLoader = startLoader;
        this.contentLayout = contentLayout;
        this.consentText = consentText;
        this.consentLayout = consentLayout;
        this.logo = logo;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.subtitle = subtitle;
        this.firstStageView = firstStageView;
        this.secondStageView = secondStageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and its own layout params from the XML
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                  boolean attachToParent) {
        // The third argument stays false whatever attachToParent says, so inflate always gets the
        // layout's own root. With attachToParent true, the parent must not be null.
        final View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View root) {
        // Each lookup searches below the root, using R.ViewId ids in the same order as the fields.
        final Button startButton = ViewBindings.findChildViewById(root, R.ViewId.start_button);
        if (startButton == null) {
            throw missing(root, R.ViewId.start_button);
        }
        final ProgressBar startLoader = ViewBindings.findChildViewById(root, R.ViewId.start_loader);
        if (startLoader == null) {
            throw missing(root, R.ViewId.start_loader);
        }
        final LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.ViewId.content_layout);
        if (contentLayout == null) {
            throw missing(root, R.ViewId.content_layout);
        }
        final TextView consentText = ViewBindings.findChildViewById(root, R.ViewId.consent_text);
        if (consentText == null) {
            throw missing(root, R.ViewId.consent_text);
        }
        final LinearLayout consentLayout = ViewBindings.findChildViewById(root, R.ViewId.consent_layout);
        if (consentLayout == null) {
            throw missing(root, R.ViewId.consent_layout);
        }
        // The logo and progress_bar ids also appear in the return screen layout. The lookup is
        // confined to this root, so the shared names do not clash.
        final ImageView logo = ViewBindings.findChildViewById(root, R.ViewId.logo);
        if (logo == null) {
            throw missing(root, R.ViewId.logo);
        }
        final ProgressBar progressBar = ViewBindings.findChildViewById(root, R.ViewId.progress_bar);
        if (progressBar == null) {
            throw missing(root, R.ViewId.progress_bar);
        }
        final TextView progressText = ViewBindings.findChildViewById(root, R.ViewId.progress_text);
        if (progressText == null) {
            throw missing(root, R.ViewId.progress_text);
        }
        final TextView subtitle = ViewBindings.findChildViewById(root, R.ViewId.subtitle);
        if (subtitle == null) {
            throw missing(root, R.ViewId.subtitle);
        }
        final TextView firstStageView = ViewBindings.findChildViewById(root, R.ViewId.first_stage_view);
        if (firstStageView == null) {
            throw missing(root, R.ViewId.first_stage_view);
        }
        final TextView secondStageView = ViewBindings.findChildViewById(root, R.ViewId.second_stage_view);
        if (secondStageView == null) {
            throw missing(root, R.ViewId.second_stage_view);
        }
        // The root is cast, not looked up. A layout whose top element is not a ConstraintLayout
        // fails here with ClassCastException.
        return new SplashBinding((ConstraintLayout) root, startButton, startLoader, contentLayout, consentText, consentLayout, logo, progressBar, progressText, subtitle, firstStageView, secondStageView);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName gives the package, type and entry of the id, and throws
        // Resources.NotFoundException for an id the resources do not know.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
