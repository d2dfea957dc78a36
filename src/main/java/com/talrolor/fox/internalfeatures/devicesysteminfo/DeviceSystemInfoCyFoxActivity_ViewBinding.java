/*
 * Connects DeviceSystemInfoCyFoxActivity's annotated fields to views. The constructor looks up
 * each id in source and stores the typed view in the matching field of target, and unbind later
 * sets every one of those fields back to null. The binding holds target only until unbind, which
 * is why a second unbind throws IllegalStateException.
 */
package com.talrolor.fox.internalfeatures.devicesysteminfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talrolor.fox.R;
import com.hookedonplay.decoviewlib.DecoView;

import butterknife.internal.Utils;

/**
 * Keeps the activity reference between binding and unbinding; the activity's onCreate creates it
 * through ButterKnife.bind.
 */
public class DeviceSystemInfoCyFoxActivity_ViewBinding implements Unbinder {
  private DeviceSystemInfoCyFoxActivity target;

  /**
   * Must run on the UI thread after the layout holding every listed id has been inflated into
   * source. The quoted field name labels the error raised when a required view is missing or has
   * another type.
   */
  @UiThread
  public DeviceSystemInfoCyFoxActivity_ViewBinding(DeviceSystemInfoCyFoxActivity target,
      View source) {
    this.target = target;

    target.tv_basic_information = Utils.findRequiredViewAsType(source, R.id.tv_basic_information, "field 'tv_basic_information'", TextView.class);
    target.tv_title_root_state = Utils.findRequiredViewAsType(source, R.id.tv_title_root_state, "field 'tv_title_root_state'", TextView.class);
    target.tv_title_system_os_version = Utils.findRequiredViewAsType(source, R.id.tv_title_system_os_version, "field 'tv_title_system_os_version'", TextView.class);
    target.externalStorageView = Utils.findRequiredViewAsType(source, R.id.externalStorageView, "field 'externalStorageView'", DecoView.class);
    target.processorView = Utils.findRequiredViewAsType(source, R.id.processorView, "field 'processorView'", DecoView.class);
    target.ramView = Utils.findRequiredViewAsType(source, R.id.ramView, "field 'ramView'", DecoView.class);
    target.tvProcessorUsage = Utils.findRequiredViewAsType(source, R.id.tv_processor_usage, "field 'tvProcessorUsage'", TextView.class);
    target.tvRamUsage = Utils.findRequiredViewAsType(source, R.id.tv_ram_usage, "field 'tvRamUsage'", TextView.class);
    target.tvExternalStorageUsage = Utils.findRequiredViewAsType(source, R.id.tv_external_storage_usage, "field 'tvExternalStorageUsage'", TextView.class);
    target.tvSystOSVersion = Utils.findRequiredViewAsType(source, R.id.tv_system_os_version, "field 'tvSystOSVersion'", TextView.class);
    target.tvRootState = Utils.findRequiredViewAsType(source, R.id.tv_root_state, "field 'tvRootState'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", LinearLayout.class);
    target.btnPro = Utils.findRequiredViewAsType(source, R.id.btn_pro, "field 'btnPro'", AppCompatImageView.class);
  }

  /**
   * target is read and cleared before the fields, so the null check turns a repeated call into an
   * exception instead of a second pass. The activity's view fields are then released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceSystemInfoCyFoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_basic_information = null;
    target.tv_title_root_state = null;
    target.tv_title_system_os_version = null;
    target.externalStorageView = null;
    target.processorView = null;
    target.ramView = null;
    target.tvProcessorUsage = null;
    target.tvRamUsage = null;
    target.tvExternalStorageUsage = null;
    target.tvSystOSVersion = null;
    target.tvRootState = null;
    target.toolbar = null;
    target.layoutAds = null;
    target.btnPro = null;
  }
}
