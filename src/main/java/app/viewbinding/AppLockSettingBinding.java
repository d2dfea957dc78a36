package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * Holds the views of app_lock_setting; bind() fails if any listed child is missing.
 */
public final class AppLockSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView proButton;

    @NonNull
    public final SwitchCompat appLockSwitch;

    @NonNull
    public final SwitchCompat autoScreenSwitch;

    @NonNull
    public final ConstraintLayout lockPatternItem;

    @NonNull
    public final ConstraintLayout lockTimeItem;

    @NonNull
    public final TextView lockTimeText;

    private AppLockSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView proButton, @NonNull SwitchCompat appLockSwitch, @NonNull SwitchCompat autoScreenSwitch, @NonNull ConstraintLayout lockPatternItem, @NonNull ConstraintLayout lockTimeItem, @NonNull TextView lockTimeText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.proButton = proButton;
        this.appLockSwitch = appLockSwitch;
        this.autoScreenSwitch = autoScreenSwitch;
        this.lockPatternItem = lockPatternItem;
        this.lockTimeItem = lockTimeItem;
        this.lockTimeText = lockTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLockSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_lock_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLockSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.proButton;
            ImageView proButton = ViewBindings.findChildViewById(rootView, id);
            if (proButton == null) {
                break missingId;
            }

            id = R.id.appLockSwitch;
            SwitchCompat appLockSwitch = ViewBindings.findChildViewById(rootView, id);
            if (appLockSwitch == null) {
                break missingId;
            }

            id = R.id.autoScreenSwitch;
            SwitchCompat autoScreenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoScreenSwitch == null) {
                break missingId;
            }

            id = R.id.lockPatternItem;
            ConstraintLayout lockPatternItem = ViewBindings.findChildViewById(rootView, id);
            if (lockPatternItem == null) {
                break missingId;
            }

            id = R.id.lockTimeItem;
            ConstraintLayout lockTimeItem = ViewBindings.findChildViewById(rootView, id);
            if (lockTimeItem == null) {
                break missingId;
            }

            id = R.id.lockTimeText;
            TextView lockTimeText = ViewBindings.findChildViewById(rootView, id);
            if (lockTimeText == null) {
                break missingId;
            }

            return new AppLockSettingBinding((ConstraintLayout) rootView, closeButton, proButton, appLockSwitch, autoScreenSwitch, lockPatternItem, lockTimeItem, lockTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
