/*
 * Connects the activity's annotated fields to the views in its layout and wires the chill button
 * to onChillClicked. The constructor looks up each id in source, checks its type and assigns it to
 * the activity, and ButterKnife.bind in onCreate relies on this. unbind undoes all of it once,
 * clearing the fields and detaching the click listener. A second unbind throws.
 */
package com.talrolor.fox.internalfeatures.processorchill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.talrolor.fox.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Class zum binden der View Elemente aus der ProcessorCoolerWelcomeCyFoxActivity
 *
 */

public class ProcessorCoolerWelcomeCyFoxActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that the bindings are already cleared.
     */
    private ProcessorCoolerWelcomeCyFoxActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View chillButtonView;


    @UiThread
    public ProcessorCoolerWelcomeCyFoxActivity_ViewBinding(final ProcessorCoolerWelcomeCyFoxActivity target,
                                                      View source) {

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // uses the quoted text in its error message.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ConstraintLayout.class);
        target.powertemp = Utils.findRequiredViewAsType(source, R.id.powertemp, "field 'powertemp'", TextView.class);
        // One lookup serves both the field and the click binding, so the same view object is cast,
        // stored and given the listener.
        View view = Utils.findRequiredView(source, R.id.chill_button, "field 'chillButton' and method 'onChillClicked'");
        target.chillButton = Utils.castView(view, R.id.chill_button, "field 'chillButton'", Button.class);
        chillButtonView = view;
        // A debouncing listener drops clicks that follow another too closely, so a quick double
        // tap cannot call onChillClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChillClicked();
            }
        });
        target.chillStatus = Utils.findRequiredViewAsType(source, R.id.chill_status, "field 'chillStatus'", TextView.class);
        // Bound as a plain View, so no cast is needed.
        target.bottomBackground = Utils.findRequiredView(source, R.id.bg_bottom, "field 'bottomBackground'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", LinearLayout.class);
        target.btnPro = Utils.findRequiredViewAsType(source, R.id.btn_pro, "field 'btnPro'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcessorCoolerWelcomeCyFoxActivity target = this.target;
        // Guards against a second unbind, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLayout = null;
        target.powertemp = null;
        target.chillButton = null;
        target.chillStatus = null;
        target.bottomBackground = null;
        target.toolbar = null;
        target.layoutAds = null;
        target.btnPro = null;

        // Detaching the listener stops the button from calling into the activity after unbinding.
        chillButtonView.setOnClickListener(null);
        chillButtonView = null;
    }

}
