/*
 * Holds typed references to the views of the loader layout, so callers can reach them without
 * doing their own lookups. Either inflate overload builds the layout's view tree and passes its
 * root to bind. bind finds each required child by ID and throws as soon as one is absent, naming
 * that ID's resource. A returned binding therefore has every field filled, and the root
 * ConstraintLayout is held both as the private root and as the public rootLayout field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;

public final class LoaderLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as the public rootLayout
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final LazyLoader loader;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout rootLayout;

  private LoaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline4,
      @NonNull AppCompatImageView image, @NonNull TextView info, @NonNull LazyLoader loader,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.image = image;
    this.info = info;
    this.loader = loader;
    this.main = main;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout_* attributes have no container
    // to apply to and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params; asking to attach with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(res.LayoutIds.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, so the lookup order decides which ID is reported when several are missing.
    missingId: {
      id = res.ViewIds.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = res.ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = res.ViewIds.loader;
      LazyLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast without a check; a root of any other type makes bind throw
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = res.ViewIds.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = res.ViewIds.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new LoaderLayoutBinding(rootLayout, guideline4, image, info, loader,
          main, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
