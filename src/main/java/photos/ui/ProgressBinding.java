/*
 * Gives typed access to thirteen required children of the progress layout. inflate creates the
 * tree from LayoutIds.progress, can attach it to a parent, and then calls bind. bind resolves each
 * child below the root and throws on the first one that is absent. The private constructor stores
 * the views in final fields that callers read with getRoot. Several fields read ViewIds constants
 * with other names, so the id, not the field name, decides which view a field holds.
 */
package photos.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rc.features.photoduplicateremover.utils.PDRArcProgress;

import ad.resources.LayoutIds;
import ad.resources.ViewIds;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final AppCompatImageView iconPreview;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final PDRArcProgress arcProgress;

  @NonNull
  public final TextView textCount;

  private ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull AppCompatImageView iconPreview, @NonNull ImageView imageThumb,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle,
      @NonNull ConstraintLayout containerProgress, @NonNull Guideline guidelineTop,
      @NonNull TextView textPercent, @NonNull TextView textStatus,
      @NonNull LottieAnimationView animationView, @NonNull Guideline guidelineBottom,
      @NonNull PDRArcProgress arcProgress, @NonNull TextView textCount) {
    // Only bind calls this constructor, once all thirteen lookups have succeeded, so no field is
    // ever null.
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.iconPreview = iconPreview;
    this.imageThumb = imageThumb;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.containerProgress = containerProgress;
    this.guidelineTop = guidelineTop;
    this.textPercent = textPercent;
    this.textStatus = textStatus;
    this.animationView = animationView;
    this.guidelineBottom = guidelineBottom;
    this.arcProgress = arcProgress;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its resource name.
    int id;
    // id keeps the id tried last; if textStatus is absent, id equals ViewIds.textStatus when the
    // exception is built.
    missingId: {
      // frameContent is filled from ViewIds.frameProgress, not from a frameContent id.
      id = ViewIds.frameProgress;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // iconPreview reads ViewIds.iconClose, the same id as the iconClose fields of the other two
      // bindings.
      id = ViewIds.iconClose;
      AppCompatImageView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = ViewIds.imageThumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // containerProgress reads ViewIds.containerBottom, although a separate
      // ViewIds.containerProgress exists and PhotoScanBinding uses it.
      id = ViewIds.containerBottom;
      ConstraintLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      // guidelineTop reads ViewIds.guidelineInfo, and guidelineBottom further down reads
      // ViewIds.guidelineList.
      id = ViewIds.guidelineInfo;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds.textPercent;
      TextView textPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      id = ViewIds.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.guidelineList;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewIds.arcProgress;
      PDRArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      // textCount reads ViewIds.titleText. Renaming the field would not change the view it binds.
      id = ViewIds.titleText;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ProgressBinding((ConstraintLayout) rootView, frameContent, iconPreview, imageThumb,
          textTitle, textSubtitle, containerProgress, guidelineTop, textPercent, textStatus,
          animationView, guidelineBottom, arcProgress, textCount);
    }
    // The missing id's resource name goes into the message, so bind either returns a complete
    // binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
