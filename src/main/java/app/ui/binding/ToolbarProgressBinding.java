/*
 * Gives typed access to the views of the toolbarProgress layout, whose root is a ConstraintLayout.
 * inflate builds the tree from LayoutIds.toolbarProgress and passes its root to bind. bind looks
 * up fifteen children by ViewIds constants in a fixed order and builds the binding only if every
 * one is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import res.LayoutIds;
import res.ViewIds;

/**
 * Instances come only from bind, directly or via inflate. The root is cast rather than looked up,
 * so a root of another class fails with ClassCastException after all lookups succeed.
 */
public final class ToolbarProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView bodyText;

    /**
     * Found with ViewIds.container, the same constant MotionDetailBinding resolves to a
     * LinearLayout. Here the view under that id must be a FrameLayout, or the lookup throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The four Guideline fields share one type, so only the constructor's argument order keeps
     * top, bottom, start and end apart. bind fetches them in that order.
     */
    @NonNull
    public final Guideline guideBottom;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Guideline guideTop;

    /**
     * Filled from ViewIds.iconFirst, not from an id named after the field.
     */
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the sixteen views by position with no checks; bind has already proved each one
     * non-null. bind's argument order must match this parameter order, which differs from the
     * field declarations.
     */
    private ToolbarProgressBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull AppBarLayout appBar,
        @NonNull ImageView logoImage,
        @NonNull Guideline guideTop,
        @NonNull Guideline guideBottom,
        @NonNull Guideline guideStart,
        @NonNull Guideline guideEnd,
        @NonNull ImageView backImage,
        @NonNull ImageView shareImage,
        @NonNull ImageView menuImage,
        @NonNull FrameLayout contentFrame,
        @NonNull ProgressBar progressBar,
        @NonNull Toolbar toolbar,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView bodyText
    ) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.menuImage = menuImage;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * Returns the ConstraintLayout given to bind, typed so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root to parent afterwards when
     * attachToParent is true. That path needs a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ToolbarProgressBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent lets the root's layout_ attributes become LayoutParams. Passing false
        // keeps the returned view the layout root, which bind casts.
        View root = inflater.inflate(LayoutIds.toolbarProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fifteen lookups run in nested order, each through findChildViewById over the root's
     * children. The first null skips all remaining lookups and falls through to the throw, while
     * full success reaches the constructor.
     */
    @NonNull
    public static ToolbarProgressBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a failure it names the
        // missing view. For example, a missing app bar leaves id equal to ViewIds.appBar.
        int id = ViewIds.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewIds.iconFirst;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage != null) {
                id = ViewIds.guideTop;
                Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
                if (guideTop != null) {
                    id = ViewIds.guideBottom;
                    Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
                    if (guideBottom != null) {
                        id = ViewIds.guideStart;
                        Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
                        if (guideStart != null) {
                            id = ViewIds.guideEnd;
                            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
                            if (guideEnd != null) {
                                id = ViewIds.backImage;
                                ImageView backImage = ViewBindings.findChildViewById(rootView, id);
                                if (backImage != null) {
                                    id = ViewIds.shareImage;
                                    ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
                                    if (shareImage != null) {
                                        id = ViewIds.menuImage;
                                        ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
                                        if (menuImage != null) {
                                            // A null here, at the tenth lookup, discards the nine
                                            // views found so far.
                                            id = ViewIds.container;
                                            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                                            if (contentFrame != null) {
                                                id = ViewIds.progressBar;
                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = ViewIds.toolbar;
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        // titleText uses the same constant
                                                        // MotionDetailBinding uses for its textOne field.
                                                        id = ViewIds.titleText;
                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            id = ViewIds.subtitleText;
                                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                            if (subtitleText != null) {
                                                                id = ViewIds.bodyText;
                                                                TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                                                                if (bodyText != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    return new ToolbarProgressBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        appBar,
                                                                        logoImage,
                                                                        guideTop,
                                                                        guideBottom,
                                                                        guideStart,
                                                                        guideEnd,
                                                                        backImage,
                                                                        shareImage,
                                                                        menuImage,
                                                                        contentFrame,
                                                                        progressBar,
                                                                        toolbar,
                                                                        titleText,
                                                                        subtitleText,
                                                                        bodyText
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into a package:type/entry name for the message. The
        // unchecked exception reports only the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
