/*
 * Binds a ConstraintLayout-rooted layout holding an AppBarLayout, a Toolbar, a SimpleSearchView,
 * three ConstraintLayout panels, switches, a checkbox, a RecyclerView, a ProgressBar, a
 * FrameLayout and several text views. Sixteen views are fetched with inline lookups and five
 * TextViews through the private findText helper, all in a fixed order, and the first missing id
 * aborts binding with its resource name. The constructor lists its parameters in a different order
 * from the field declarations, so bind must follow the parameter list when it builds the binding.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.LayoutIds;
import app.ViewIds;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchSettingsBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    @NonNull public final AppBarLayout appBar;
    @NonNull public final ConstraintLayout bottomPanel;
    @NonNull public final TextView bottomSheetTitle;
    @NonNull public final AppCompatCheckBox checkBox;
    @NonNull public final ConstraintLayout topPanel;
    @NonNull public final ConstraintLayout middlePanel;
    @NonNull public final TextView middleSheetTitle;
    @NonNull public final TextView topSheetTitle;
    /**
     * Declared as plain View, so the lookup accepts any view class under its id and cannot throw
     * ClassCastException.
     */
    @NonNull public final View divider;
    @NonNull public final Button actionButton;

    @NonNull public final LinearLayout content;
    /**
     * Also a plain View, so only its absence, not its class, can stop binding.
     */
    @NonNull public final View overlay;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SimpleSearchView searchView;
    @NonNull public final SwitchCompat firstSwitch;
    @NonNull public final TextView settingId;
    @NonNull public final SwitchCompat secondSwitch;
    @NonNull public final TextView settingTitle;
    @NonNull public final Toolbar toolbar;
    /**
     * Typed FrameLayout, so the lookup fails with ClassCastException if the view under this id is
     * another class.
     */
    @NonNull public final FrameLayout frameContainer;

    /**
     * Parameter order differs from field order, with the five TextViews last. Several parameters
     * share a type (three ConstraintLayouts, two SwitchCompats, five TextViews), so two swapped
     * arguments would still compile and silently bind the wrong views.
     */
    private SearchSettingsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull View divider,
            @NonNull Button actionButton,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull View overlay,
            @NonNull LinearLayout content,
            @NonNull ConstraintLayout topPanel,
            @NonNull ConstraintLayout middlePanel,
            @NonNull ConstraintLayout bottomPanel,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull SimpleSearchView searchView,
            @NonNull SwitchCompat firstSwitch,
            @NonNull SwitchCompat secondSwitch,
            @NonNull Toolbar toolbar,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView bottomSheetTitle,
            @NonNull TextView topSheetTitle,
            @NonNull TextView middleSheetTitle,
            @NonNull TextView settingId,
            @NonNull TextView settingTitle
    ) {
        this.root = root;
        this.appBar = appBar;
        this.divider = divider;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.overlay = overlay;
        this.content = content;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;

        this.bottomSheetTitle = bottomSheetTitle;
        this.topSheetTitle = topSheetTitle;
        this.middleSheetTitle = middleSheetTitle;
        this.settingId = settingId;
        this.settingTitle = settingTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so view is this layout's root; attaching, if asked for, is done by
        // addView afterwards and needs a non-null parent.
        View view = inflater.inflate(LayoutIds.searchSettings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchSettingsBinding bind(@NonNull View rootView) {

        int id;

        // Each inline block reassigns id before the lookup so the exception can name the id that
        // failed; the order decides which missing view gets reported first.
        id = ViewIds.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.pager;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.checkBox;
        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.overlay;
        View overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.content;
        // content is a LinearLayout, unlike the ConstraintLayout panels; the generic lookup casts
        // at this assignment, so another class here throws ClassCastException.
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.topPanel;
        ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
        if (topPanel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.middlePanel;
        ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
        if (middlePanel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.bottomPanel;
        ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.searchView;
        // SimpleSearchView comes from an external library; its class is checked by the same
        // implicit cast as the framework views.
        SimpleSearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.firstSwitch;
        SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
        if (firstSwitch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.secondSwitch;
        SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
        if (secondSwitch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.frameContainer;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // These five go through findText, which makes the same null check and message but casts
        // explicitly; the calls run in order, so if topSheetTitle and settingTitle were both
        // absent, only topSheetTitle is reported.
        TextView bottomSheetTitle = findText(rootView, ViewIds.bottomSheetTitle);
        TextView topSheetTitle = findText(rootView, ViewIds.topSheetTitle);
        TextView middleSheetTitle = findText(rootView, ViewIds.middleSheetTitle);
        TextView settingId = findText(rootView, ViewIds.settingId);
        TextView settingTitle = findText(rootView, ViewIds.settingTitle);

        // Arguments follow the constructor's parameter order, not the field order; the root cast
        // comes after every lookup, so a root that is not a ConstraintLayout throws only once all
        // children were found.
        return new SearchSettingsBinding(
                (ConstraintLayout) rootView,
                appBar,
                divider,
                actionButton,
                checkBox,
                overlay,
                content,
                topPanel,
                middlePanel,
                bottomPanel,
                progressBar,
                recyclerView,
                searchView,
                firstSwitch,
                secondSwitch,
                toolbar,
                frameContainer,
                bottomSheetTitle,
                topSheetTitle,
                middleSheetTitle,
                settingId,
                settingTitle
        );
    }

    /**
     * Returns the view under id as a TextView: a missing view becomes a NullPointerException
     * carrying the resource name, and a view of another class becomes a ClassCastException at the
     * explicit cast.
     */
    @NonNull
    private static TextView findText(@NonNull View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(id)
            );
        }
        // Subclasses of TextView, such as Button, pass this cast, so the id could point at one of
        // them and still bind.
        return (TextView) found;
    }
}
