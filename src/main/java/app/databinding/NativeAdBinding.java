/*
 * Wraps the item_native_ad layout, whose root is itself the TemplateView, so binding needs no
 * child lookups. inflate inflates the layout, optionally attaches it, and calls bind; bind only
 * checks and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.rc.features.common.nativetemplate.TemplateView;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final TemplateView rootView;

  @NonNull
  public final TemplateView templateView;

  private NativeAdBinding(@NonNull TemplateView rootView, @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public TemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TemplateView throws ClassCastException. The same object fills both
    // templateView and rootView.
    TemplateView templateView = (TemplateView) rootView;

    return new NativeAdBinding((TemplateView) rootView, templateView);
  }
}
