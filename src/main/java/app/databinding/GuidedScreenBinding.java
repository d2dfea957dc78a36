/*
 * Holds typed references to the views of the screen_guided layout, built once by bind and then
 * read through public final fields. Both inflate overloads lead to the three-argument form, which
 * inflates the layout and passes the result to bind. bind looks up fourteen child views in a fixed
 * order, and the first one absent stops binding with a NullPointerException carrying its resource
 * name. The root itself must be a ConstraintLayout, and the same object serves as getRoot and
 * bottomLayout.
 */
package app.databinding;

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

import app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public final class GuidedScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The four Guideline fields are looked up like any other child, so each must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Refers to the root view itself rather than a child; bind casts rootView for it, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  private GuidedScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppBarLayout appBar,
      @NonNull LottieAnimationView animationView, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideStart,
      @NonNull Guideline guideEnd, @NonNull Guideline guideTop, @NonNull Guideline guideBottom,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout bottomLayout,
      @NonNull Toolbar toolbar, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.appBar = appBar;
    this.animationView = animationView;
    this.logoImage = logoImage;
    this.containerLayout = containerLayout;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.guideTop = guideTop;
    this.guideBottom = guideBottom;
    this.badgeImage = badgeImage;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params, so the
    // root's layout_ attributes are ignored until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.screen_guided, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedScreenBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Because id is reassigned just before each lookup, breaking out leaves it set to the first
    // view that was not found, and the code after the block turns that id into a resource name. If
    // content_frame and app_bar are present but guide_animation_view is absent, the exception
    // names guide_animation_view and no later lookup runs.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.guide_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after the ten lookups before it have succeeded.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new GuidedScreenBinding((ConstraintLayout) rootView, contentFrame, appBar,
          animationView, logoImage, containerLayout, guideStart, guideEnd, guideTop, guideBottom,
          badgeImage, bottomLayout, toolbar, labelText, valueText, detailText);
    }
    // getResourceName returns the full package:type/entry form. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
