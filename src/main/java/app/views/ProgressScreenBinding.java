/*
 * Binds the progress screen layout to typed references: an app bar with toolbar, an image, an
 * animation view, an ArcProgress, a LazyLoader, text views, a divider, a clickable-looking
 * container and nine Guideline markers. inflate builds the tree from LayoutIds.progressScreen and
 * calls bind on the root. bind runs twenty-one child lookups in a fixed order, with one root cast
 * between them, and throws a NullPointerException naming the first id that is missing. The root is
 * stored twice, as rootView and as mainLayout, so both refer to one object.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.rc.features.notificationmanager.base.animations.ArcProgress;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ProgressScreenBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Each Guideline field only exposes a layout marker; nothing in this class reads or moves it.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ArcProgress circularProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline eighthGuideline;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from ViewIds.icon, not from an id named after this field.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LazyLoader loader;

  /**
   * Not looked up: bind casts the root itself into this field, so mainLayout == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline quarterGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as a ConstraintLayout rather than a button widget, so listeners for it attach to the
   * whole container.
   */
  @NonNull
  public final ConstraintLayout takeScreenshotButton;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView titleText;

  /**
   * Read from ViewIds.twoThirdsGuideline, like the other guidelines, with no check of its
   * position.
   */
  @NonNull
  public final Guideline twoThirdsGuideline;

  /**
   * Read from ViewIds.progressFooterText; subtitleText likewise comes from
   * ViewIds.progressSubtitleText, not the shared subtitle id.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Parameter order follows the lookup order in bind, not the field order; mainLayout and rootView
   * receive the same object.
   */
  private ProgressScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Guideline leftGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView imageView, @NonNull Guideline rightGuideline,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull View divider,
      @NonNull Guideline bottomGuideline, @NonNull LazyLoader loader,
      @NonNull Guideline middleGuideline, @NonNull ConstraintLayout takeScreenshotButton,
      @NonNull Guideline quarterGuideline, @NonNull ArcProgress circularProgress,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull Guideline thirdGuideline,
      @NonNull Guideline eighthGuideline, @NonNull Guideline twoThirdsGuideline,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.leftGuideline = leftGuideline;
    this.topGuideline = topGuideline;
    this.imageView = imageView;
    this.rightGuideline = rightGuideline;
    this.animationView = animationView;
    this.frameLayout = frameLayout;
    this.mainLayout = mainLayout;
    this.divider = divider;
    this.bottomGuideline = bottomGuideline;
    this.loader = loader;
    this.middleGuideline = middleGuideline;
    this.takeScreenshotButton = takeScreenshotButton;
    this.quarterGuideline = quarterGuideline;
    this.circularProgress = circularProgress;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.thirdGuideline = thirdGuideline;
    this.eighthGuideline = eighthGuideline;
    this.twoThirdsGuideline = twoThirdsGuideline;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.progressScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the first missing id to the throw after
    // the block; later lookups are skipped.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = ViewIds.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast sits between lookups: after appBar through frameLayout succeed, a root that is
      // not a ConstraintLayout throws ClassCastException here, before the divider is checked and
      // without the missing-view message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      // Kept as a plain View, so any widget type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.loader;
      LazyLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = ViewIds.takeScreenshotButton;
      ConstraintLayout takeScreenshotButton = ViewBindings.findChildViewById(rootView, id);
      if (takeScreenshotButton == null) {
        break missingId;
      }

      id = ViewIds.quarterGuideline;
      Guideline quarterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (quarterGuideline == null) {
        break missingId;
      }

      id = ViewIds.circularProgress;
      ArcProgress circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.thirdGuideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = ViewIds.eighthGuideline;
      Guideline eighthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (eighthGuideline == null) {
        break missingId;
      }

      id = ViewIds.twoThirdsGuideline;
      Guideline twoThirdsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (twoThirdsGuideline == null) {
        break missingId;
      }

      // This lookup and the next use ids prefixed with progress, so the layout must define those
      // exact ids.
      id = ViewIds.progressSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.progressFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // mainLayout is passed twice, first as the private root and again as the public mainLayout
      // field.
      return new ProgressScreenBinding(mainLayout, appBar, leftGuideline, topGuideline, imageView, rightGuideline, animationView, frameLayout, mainLayout, divider, bottomGuideline, loader, middleGuideline, takeScreenshotButton, quarterGuideline, circularProgress, toolbar, titleText, thirdGuideline, eighthGuideline, twoThirdsGuideline, subtitleText, footerText);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
