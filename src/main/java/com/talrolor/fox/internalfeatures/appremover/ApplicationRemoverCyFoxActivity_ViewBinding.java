/*
 * Connects the activity's view fields to the layout. The constructor looks up each view by id in
 * source and assigns it to the matching field, and unbind sets the same fields back to null. The
 * stored target doubles as the bound marker, so unbind works once and a second call throws.
 */
package com.talrolor.fox.internalfeatures.appremover;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talrolor.fox.R;

import butterknife.internal.Utils;

public class ApplicationRemoverCyFoxActivity_ViewBinding implements Unbinder {
    private ApplicationRemoverCyFoxActivity target;

    @UiThread
    public ApplicationRemoverCyFoxActivity_ViewBinding(ApplicationRemoverCyFoxActivity target, View source) {
        this.target = target;
        // The quoted field name appears in the error raised when the id is missing or the view has
        // another type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.bUninstall = Utils.findRequiredViewAsType(source, R.id.button_uninstall, "field 'bUninstall'", Button.class);
        target.totalApps = Utils.findRequiredViewAsType(source, R.id.total_apps, "field 'totalApps'", TextView.class);
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all_checkbox, "field 'cbSelectAll'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", LinearLayout.class);
        target.btnPro = Utils.findRequiredViewAsType(source, R.id.btn_pro, "field 'btnPro'", android.widget.ImageView.class);
    }

    @Override
    public void unbind() {
        ApplicationRemoverCyFoxActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails here rather than nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.bUninstall = null;
        target.totalApps = null;
        target.selectAll = null;
        target.cbSelectAll = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.layoutAds = null;
        target.btnPro = null;
    }
}
