/*
 * Gives typed access to eleven child views of the options layout plus the root, which is exposed
 * both through getRoot and as footer. The one-argument inflate delegates to the three-argument
 * one, which hands the new tree to bind. bind resolves ids one by one and throws on the first view
 * that is missing or of the wrong class. All fields are final and set once, so a binding reflects
 * only the tree that was passed to bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.LayoutIds;
import app.ViewIds;

public final class OptionsBinding implements ViewBinding {

    /**
     * Same object as footer; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final TextView headerText;
    /**
     * A nested ConstraintLayout found by its own id, unlike footer, which is never looked up.
     */
    @NonNull public final ConstraintLayout section;
    @NonNull public final TextView descriptionText;
    @NonNull public final AppCompatImageView startIcon;
    @NonNull public final AppCompatImageView endIcon;
    @NonNull public final Button submitButton;
    @NonNull public final CheckBox firstCheckBox;
    @NonNull public final CheckBox secondCheckBox;
    /**
     * Holds the root view itself, so layout changes made through footer act on the whole screen,
     * not on one section.
     */
    @NonNull public final ConstraintLayout footer;
    @NonNull public final TextView labelText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView noteText;

    private OptionsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView headerText,
            @NonNull ConstraintLayout section,
            @NonNull TextView descriptionText,
            @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon,
            @NonNull Button submitButton,
            @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox,
            @NonNull ConstraintLayout footer,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView noteText
    ) {
        this.root = root;
        this.headerText = headerText;
        this.section = section;
        this.descriptionText = descriptionText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.submitButton = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.footer = footer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is attached nowhere until getRoot() is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so view is this layout's root, which bind expects; parent only
        // lends layout params here. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View view = inflater.inflate(LayoutIds.options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OptionsBinding bind(@NonNull View rootView) {
        int id;

        // Each block reassigns id before the lookup so the message can name the id that failed;
        // the first missing view stops binding and later ids are never checked.
        id = ViewIds.headerText;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.section;
        // The generic lookup casts at this assignment, so a view with this id that is not a
        // ConstraintLayout throws ClassCastException.
        ConstraintLayout section = ViewBindings.findChildViewById(rootView, id);
        if (section == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.startIcon;
        AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
        if (startIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.endIcon;
        AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
        if (endIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.submitButton;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.firstCheckBox;
        CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (firstCheckBox == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.secondCheckBox;
        CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (secondCheckBox == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root layout itself doubles as the footer container.
        ConstraintLayout footer = (ConstraintLayout) rootView;

        // Lookups resume after footer; since footer is the root itself, it can never be the view
        // reported missing.
        id = ViewIds.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.valueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ViewIds.noteText;
        TextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root goes in both as root and as footer, so both fields always refer to the same
        // view.
        return new OptionsBinding(
                (ConstraintLayout) rootView,
                headerText,
                section,
                descriptionText,
                startIcon,
                endIcon,
                submitButton,
                firstCheckBox,
                secondCheckBox,
                footer,
                labelText,
                valueText,
                noteText
        );
    }
}
