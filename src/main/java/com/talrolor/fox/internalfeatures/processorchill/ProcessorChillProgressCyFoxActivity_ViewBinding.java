/*
 * Assigns the six views that ProcessorChillProgressCyFoxActivity uses to its fields, looking each
 * one up by id in source. unbind sets them back to null and drops the target reference, so a
 * second call throws IllegalStateException.
 */
package com.talrolor.fox.internalfeatures.processorchill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talrolor.fox.R;

import butterknife.internal.Utils;

public class ProcessorChillProgressCyFoxActivity_ViewBinding implements Unbinder {
	private ProcessorChillProgressCyFoxActivity target;

	/**
	 * Must run on the UI thread after the activity's layout is set. Each lookup fails, naming the
	 * quoted field, when its id is missing or the view has another type.
	 */
	@UiThread
	public ProcessorChillProgressCyFoxActivity_ViewBinding(ProcessorChillProgressCyFoxActivity target,
			View source) {
		this.target = target;
		
		target.btnPro = Utils.findRequiredViewAsType(source, R.id.btn_pro, "field 'btnPro'", ImageView.class);
		target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", FrameLayout.class);
		target.scanProgress = Utils.findRequiredViewAsType(source, R.id.scan_progress, "field 'scanProgress'", ProgressBar.class);
		target.ivWelcomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_welcome_logo, "field 'ivWelcomeLogo'", ImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
	}

	/**
	 * target is cleared before the fields, so the null check catches repeated unbinding.
	 */
	@Override
	@CallSuper
	public void unbind() {
		ProcessorChillProgressCyFoxActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.btnPro = null;
		target.adViewContainer = null;
		target.scanProgress = null;
		target.ivWelcomeLogo = null;
		target.toolbar = null;
		target.tvProgress = null;
	}
}
