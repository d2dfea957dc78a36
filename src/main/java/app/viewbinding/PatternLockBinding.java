/*
 * Binds the pattern-lock layout: two image icons, a PatternLockView from an external library, two
 * text views, and the root, which is also exposed as content. Inflation produces the tree and bind
 * resolves each id under the root in order, throwing on the first view that is missing. After
 * construction the binding only holds fixed references and does no work of its own.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.LayoutIds;
import app.ViewIds;

import com.itsxtt.patternlock.PatternLockView;

public final class PatternLockBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    @NonNull public final AppCompatImageView leftIcon;
    @NonNull public final AppCompatImageView rightIcon;
    @NonNull public final PatternLockView patternLock;
    /**
     * Holds the root itself rather than a child found by id, so content and getRoot() return the
     * same object.
     */
    @NonNull public final ConstraintLayout content;
    @NonNull public final TextView hintText;
    @NonNull public final TextView errorText;

    private PatternLockBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull PatternLockView patternLock,
            @NonNull ConstraintLayout content,
            @NonNull TextView hintText,
            @NonNull TextView errorText
    ) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.patternLock = patternLock;
        this.content = content;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PatternLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to size the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatternLockBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps view as this layout's root for bind; when attachToParent is
        // true, parent must be non-null.
        View view = inflater.inflate(LayoutIds.patternLock, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PatternLockBinding bind(@NonNull View rootView) {
        int id;

        // If leftIcon's id is absent, the message names only that id; rightIcon and every later
        // view are not looked up.
        id = ViewIds.leftIcon;
        AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.rightIcon;
        AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.patternLock;
        // The external PatternLockView type is checked by the implicit generic cast here, so a
        // different view class under this id raises ClassCastException.
        PatternLockView patternLock = ViewBindings.findChildViewById(rootView, id);
        if (patternLock == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root layout itself doubles as the content container.
        ConstraintLayout content = (ConstraintLayout) rootView;

        // hintText and errorText are resolved after content, which, being the root, needs no null
        // check.
        id = ViewIds.hintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast runs after every child lookup succeeded, so a root of another class fails
        // only here.
        return new PatternLockBinding(
                (ConstraintLayout) rootView,
                leftIcon,
                rightIcon,
                patternLock,
                content,
                hintText,
                errorText
        );
    }
}
