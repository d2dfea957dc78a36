/*
 * The constructor writes nine views from source straight into the fragment's fields, and unbind
 * writes null back into the same fields. The two calls come in pairs, one bind when the view is
 * created and one unbind when it goes, because the first unbind drops target. A second unbind
 * therefore fails instead of passing silently.
 */
package com.talrolor.fox.securityscanner.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolor.fox.R;

/**
 * Fills in the fragment's bound views from the inflated layout, and nulls them again on unbind.
 */
public class ResloveProblemDetailsFragment_ViewBinding implements Unbinder {
    private ResloveProblemDetailsFragment target;

    @UiThread
    public ResloveProblemDetailsFragment_ViewBinding(ResloveProblemDetailsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or has another view type, and the
        // quoted text names the field in that error. The fields are assigned directly, so they
        // must be visible from this package.
        target.iv_icon_app = Utils.findRequiredViewAsType(source, R.id.iv_icon_app, "field 'iv_icon_app'", ImageView.class);
        target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
        target.rv_warning_problem = Utils.findRequiredViewAsType(source, R.id.rv_warning_problem, "field 'rv_warning_problem'", RecyclerView.class);
        target.bt_trust_app = Utils.findRequiredViewAsType(source, R.id.bt_trust_app, "field 'bt_trust_app'", Button.class);
        target.bt_uninstall_app = Utils.findRequiredViewAsType(source, R.id.bt_uninstall_app, "field 'bt_uninstall_app'", Button.class);
        target.ll_layout_for_app = Utils.findRequiredViewAsType(source, R.id.ll_layout_for_app, "field 'll_layout_for_app'", LinearLayout.class);
        target.ll_layout_for_system = Utils.findRequiredViewAsType(source, R.id.ll_layout_for_system, "field 'll_layout_for_system'", LinearLayout.class);
        target.bt_open_setting = Utils.findRequiredViewAsType(source, R.id.bt_open_setting, "field 'bt_open_setting'", Button.class);
        target.bt_ignore_setting = Utils.findRequiredViewAsType(source, R.id.bt_ignore_setting, "field 'bt_ignore_setting'", Button.class);
    }

    @Override
    public void unbind() {
        ResloveProblemDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view tree be collected while the fragment object
        // lives on.
        target.iv_icon_app = null;
        target.tv_app_name = null;
        target.rv_warning_problem = null;
        target.bt_trust_app = null;
        target.bt_uninstall_app = null;
        target.ll_layout_for_app = null;
        target.ll_layout_for_system = null;
        target.bt_open_setting = null;
        target.bt_ignore_setting = null;
    }
}
