/*
 * Binds one row of the app-lock list. Both inflate overloads build item_app_lock and pass the tree
 * to bind. bind finds the icon, the name and the check box and wraps them together with the
 * ConstraintLayout root. It either returns a binding holding all three views or throws, naming the
 * first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * Holds the views of item_app_lock, one row of the app-lock list.
 */
public final class ItemAppLockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final AppCompatCheckBox switchCompat;

    private ItemAppLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull AppCompatCheckBox switchCompat) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.switchCompat = switchCompat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppLockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places the row itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching and then added by hand, so the returned root is
        // always the row and never parent. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_app_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppLockBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block serves as a jump target: each failed lookup breaks out with id still
        // holding that view's id.
        missingId: {
            id = R.id.appIcon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appName;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.switchCompat;
            AppCompatCheckBox switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws.
            return new ItemAppLockBinding((ConstraintLayout) rootView, appIcon, appName, switchCompat);
        }
        // For example, with switchCompat missing, id is R.id.switchCompat and the message ends in
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
