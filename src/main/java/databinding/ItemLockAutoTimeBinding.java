/*
 * Inflates or wraps one auto-lock time row and hands out its two child views. Both inflate
 * overloads end in bind, which looks up itemTime and then line under the given root and throws if
 * either is absent; the root itself must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * Holds the views of item_lock_auto_time, one choice of the auto-lock dialog.
 */
public final class ItemLockAutoTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemTime;

    @NonNull
    public final View line;

    private ItemLockAutoTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTime, @NonNull View line) {
        this.rootView = rootView;
        this.itemTime = itemTime;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLockAutoTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row comes back detached and the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLockAutoTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the row's own root. With true the inflater
        // would return parent, which bind could not cast, so the row is added by hand instead.
        View root = inflater.inflate(R.layout.item_lock_auto_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLockAutoTimeBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id still holding the id that was not found, which the
        // exception then names.
        missingId: {
            id = R.id.itemTime;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            return new ItemLockAutoTimeBinding((ConstraintLayout) rootView, itemTime, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
