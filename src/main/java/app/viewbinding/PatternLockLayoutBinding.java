/*
 * Wraps the pattern lock screen layout in typed view references. Inflation goes through one of the
 * inflate overloads, which ends in bind, or a caller passes an existing tree to bind. bind looks
 * up six child views in a fixed order and casts the root, then builds the binding. The first view
 * it cannot find stops it with a NullPointerException that names that view's resource ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.itsxtt.patternlock.PatternLockView;

public final class PatternLockLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and shared with the rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final PatternLockView patternLock;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private PatternLockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull PatternLockView patternLock,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.patternLock = patternLock;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root, which bind needs; attaching is done
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(res.LayoutIds.pattern_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternLockLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the shared error path with id still set to the ID being searched,
    // which is the one named in the exception.
    missingId: {
      id = res.ViewIds.imageFirst;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = res.ViewIds.imageSecond;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // imageThird is bound from the view with ID image, not from an ID called imageThird.
      id = res.ViewIds.image;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = res.ViewIds.patternLock;
      PatternLockView patternLock = ViewBindings.findChildViewById(rootView, id);
      if (patternLock == null) {
        break missingId;
      }

      // Unchecked cast of the root; any non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = res.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // subTitle comes from the caption ID.
      id = res.ViewIds.caption;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // subTitle is passed before title to match the constructor's parameter order; because both
      // are TextView, swapping them would still compile but bind each field to the other view.
      return new PatternLockLayoutBinding(rootLayout, imageFirst, imageSecond,
          imageThird, patternLock, rootLayout, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
