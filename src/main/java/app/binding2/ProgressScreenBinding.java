/*
 * Wraps the progress-screen view tree in an object with one final field per required child, plus
 * the root, so callers use the views directly. inflate inflates the layout, optionally adds it to
 * a parent, then hands it to bind. bind looks up twenty children in a fixed order and builds the
 * object only when every lookup succeeds; otherwise it throws and names the first missing id.
 * contentLayout is not looked up; it is the root itself, so it and getRoot return the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.rc.features.notificationmanager.base.animations.ArcProgress;

import fc.IdRes;
import fc.LayoutIds;

public final class ProgressScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout overlayLayout;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by an id lookup,
   * because findChildViewById only searches below the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final LazyLoader loader;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ArcProgress progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments are positional and many share a type: nine Guidelines, two ImageViews, two TextViews
   * and three ConstraintLayouts. A call in bind with two of them swapped would still compile and
   * would wire the wrong view to a field.
   */
  private ProgressScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView iconImage,
      @NonNull Guideline guideline4, @NonNull ImageView badgeImage,
      @NonNull FrameLayout overlayLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView statusIcon, @NonNull Guideline guideline6,
      @NonNull LazyLoader loader, @NonNull Guideline guideline7,
      @NonNull ConstraintLayout innerLayout, @NonNull Guideline guideline8,
      @NonNull ArcProgress progress, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull Guideline guideline9, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.iconImage = iconImage;
    this.guideline4 = guideline4;
    this.badgeImage = badgeImage;
    this.overlayLayout = overlayLayout;
    this.contentLayout = contentLayout;
    this.statusIcon = statusIcon;
    this.guideline6 = guideline6;
    this.loader = loader;
    this.guideline7 = guideline7;
    this.innerLayout = innerLayout;
    this.guideline8 = guideline8;
    this.progress = progress;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.guideline9 = guideline9;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The view is attached separately
    // by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.progress_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = IdRes.app_bar;
      // findChildViewById searches the subtrees of the root's children. Its result is cast to the
      // declared type, so a view with a matching id but another class throws ClassCastException
      // instead of reaching the error below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = IdRes.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = IdRes.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = IdRes.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdRes.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = IdRes.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = IdRes.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = IdRes.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = IdRes.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = IdRes.loader;
      LazyLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = IdRes.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = IdRes.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = IdRes.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = IdRes.progress;
      // The view with id progress must be an ArcProgress for this assignment to succeed.
      ArcProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = IdRes.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = IdRes.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = IdRes.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = IdRes.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root was already cast when contentLayout was set, before the status_icon lookup. A
      // root that is not a ConstraintLayout therefore throws ClassCastException there, even if a
      // later child such as toolbar is also missing.
      return new ProgressScreenBinding((ConstraintLayout) rootView, appBar, guideline2,
          guideline3, iconImage, guideline4, badgeImage, overlayLayout, contentLayout, statusIcon,
          guideline6, loader, guideline7, innerLayout, guideline8, progress, toolbar,
          toolbarTitle, guideline9, guideline10, guideline11, statusText);
    }
    // id is left at the lookup that failed. For example, if app_bar exists but guideline2 does
    // not, the message ends with guideline2's full resource name. getResourceName itself throws if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
