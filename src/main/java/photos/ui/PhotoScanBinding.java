/*
 * Gives typed access to the forty required children of the photo scan layout. inflate builds the
 * tree from LayoutIds.photoScan, can attach it to a parent, and then hands the root to bind. bind
 * looks up each child in field order and stops at the first one that is absent. The private
 * constructor stores the views in final fields that callers read directly, next to getRoot. Each
 * field here reads the ViewIds constant of the same name, and several of those constants are also
 * read by the other two bindings.
 */
package photos.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rc.features.photoduplicateremover.utils.PDRArcProgress;

import ad.resources.LayoutIds;
import ad.resources.ViewIds;

public final class PhotoScanBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that class before
   * building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is never reassigned, so holding a
   * reference to a view from this binding stays valid for the binding's life.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final ConstraintLayout containerMiddle;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final AppCompatImageView iconBottom;

  @NonNull
  public final LinearLayout panelLeft;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final LinearLayout panelRight;

  @NonNull
  public final TextView labelRight;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout panelActions;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final Guideline guidelineInfo;

  @NonNull
  public final Guideline guidelineProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final RecyclerView listPhotos;

  @NonNull
  public final Guideline guidelineList;

  @NonNull
  public final PDRArcProgress arcProgress;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline guidelineToolbar;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineBase;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTotal;

  /**
   * Takes the root plus forty children, in the same order as the fields. Many neighbouring
   * parameters share a type (Guideline, TextView, AppCompatImageView, ConstraintLayout), so two
   * swapped arguments still compile and would bind a field to the wrong view. To add a view, keep
   * the field, the parameter, the assignment, the lookup and the call argument in matching
   * positions.
   */
  private PhotoScanBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppBarLayout appBar, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull ImageView imageFirst,
      @NonNull AppCompatImageView iconClose, @NonNull ConstraintLayout containerTop,
      @NonNull AppCompatImageView iconSecond, @NonNull ConstraintLayout containerMiddle,
      @NonNull Guideline guidelineMiddle, @NonNull ConstraintLayout containerBottom,
      @NonNull AppCompatImageView iconBottom, @NonNull LinearLayout panelLeft,
      @NonNull TextView labelLeft, @NonNull LinearLayout panelRight, @NonNull TextView labelRight,
      @NonNull ImageView imagePreview, @NonNull LinearLayout panelActions,
      @NonNull FrameLayout frameContent, @NonNull ConstraintLayout containerInfo,
      @NonNull AppCompatImageView iconInfo, @NonNull Guideline guidelineInfo,
      @NonNull Guideline guidelineProgress, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout containerProgress, @NonNull RecyclerView listPhotos,
      @NonNull Guideline guidelineList, @NonNull PDRArcProgress arcProgress, @NonNull View dividerTop,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull TextView subtitleText,
      @NonNull Guideline guidelineToolbar, @NonNull Guideline guidelineFooter,
      @NonNull Guideline guidelineBase, @NonNull View dividerBottom,
      @NonNull AppCompatImageView iconBack, @NonNull TextView textSize,
      @NonNull TextView textCount, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.appBar = appBar;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageFirst = imageFirst;
    this.iconClose = iconClose;
    this.containerTop = containerTop;
    this.iconSecond = iconSecond;
    this.containerMiddle = containerMiddle;
    this.guidelineMiddle = guidelineMiddle;
    this.containerBottom = containerBottom;
    this.iconBottom = iconBottom;
    this.panelLeft = panelLeft;
    this.labelLeft = labelLeft;
    this.panelRight = panelRight;
    this.labelRight = labelRight;
    this.imagePreview = imagePreview;
    this.panelActions = panelActions;
    this.frameContent = frameContent;
    this.containerInfo = containerInfo;
    this.iconInfo = iconInfo;
    this.guidelineInfo = guidelineInfo;
    this.guidelineProgress = guidelineProgress;
    this.progressBar = progressBar;
    this.containerProgress = containerProgress;
    this.listPhotos = listPhotos;
    this.guidelineList = guidelineList;
    this.arcProgress = arcProgress;
    this.dividerTop = dividerTop;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.guidelineToolbar = guidelineToolbar;
    this.guidelineFooter = guidelineFooter;
    this.guidelineBase = guidelineBase;
    this.dividerBottom = dividerBottom;
    this.iconBack = iconBack;
    this.textSize = textSize;
    this.textCount = textCount;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params. Attaching happens below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.photoScan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it holds the id that failed. For
    // example, a layout without the toolbar exits here with id equal to ViewIds.toolbar, and that
    // resource name appears in the exception.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported. If both appBar and toolbar are missing, the message names only appBar.
      id = ViewIds.checkBox;
      // The generic lookup result is cast to the declared local type at this assignment. A view
      // that has this id but another class throws ClassCastException instead of taking the
      // missing-id path.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Guidelines are required just like visible views. Removing any of the nine Guideline ids
      // from the layout makes bind throw, even though a guideline draws nothing.
      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // iconClose is also looked up by PhotoItemBinding and ProgressBinding. Each lookup searches
      // only below the rootView passed in, so the same id in another layout has no effect here.
      id = ViewIds.iconClose;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = ViewIds.containerTop;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = ViewIds.iconSecond;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.containerMiddle;
      ConstraintLayout containerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (containerMiddle == null) {
        break missingId;
      }

      id = ViewIds.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // Here containerBottom and containerInfo come from the ids of the same names. In
      // PhotoItemBinding, the containerInfo field reads ViewIds.containerBottom instead.
      id = ViewIds.containerBottom;
      ConstraintLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = ViewIds.iconBottom;
      AppCompatImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = ViewIds.panelLeft;
      LinearLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelLeft == null) {
        break missingId;
      }

      id = ViewIds.labelLeft;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = ViewIds.panelRight;
      LinearLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = ViewIds.labelRight;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = ViewIds.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = ViewIds.panelActions;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = ViewIds.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = ViewIds.containerInfo;
      ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = ViewIds.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = ViewIds.guidelineInfo;
      Guideline guidelineInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInfo == null) {
        break missingId;
      }

      id = ViewIds.guidelineProgress;
      Guideline guidelineProgress = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProgress == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // ViewIds.containerProgress fills containerProgress here, while ProgressBinding fills its
      // field of that name from ViewIds.containerBottom.
      id = ViewIds.containerProgress;
      ConstraintLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = ViewIds.listPhotos;
      RecyclerView listPhotos = ViewBindings.findChildViewById(rootView, id);
      if (listPhotos == null) {
        break missingId;
      }

      id = ViewIds.guidelineList;
      Guideline guidelineList = ViewBindings.findChildViewById(rootView, id);
      if (guidelineList == null) {
        break missingId;
      }

      // ViewIds.arcProgress is also read by ProgressBinding, so both layouts must keep a view of
      // the arcProgress field's type under this id.
      id = ViewIds.arcProgress;
      PDRArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      // dividerTop and dividerBottom are declared as plain View, so a view of any class with these
      // ids passes the lookup and the cast.
      id = ViewIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // This layout's titleText field reads ViewIds.titleText directly. In PhotoItemBinding the
      // same id fills textThird, and in ProgressBinding it fills textCount.
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.guidelineToolbar;
      Guideline guidelineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineToolbar == null) {
        break missingId;
      }

      id = ViewIds.guidelineFooter;
      Guideline guidelineFooter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFooter == null) {
        break missingId;
      }

      id = ViewIds.guidelineBase;
      Guideline guidelineBase = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBase == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.iconBack;
      AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = ViewIds.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = ViewIds.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // textTotal is the fortieth and last lookup, so passing it means every child was found.
      id = ViewIds.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      // Reached only with all forty locals non-null. The root cast here is the only check that the
      // layout root is a ConstraintLayout.
      return new PhotoScanBinding((ConstraintLayout) rootView, checkBox, appBar, guidelineStart,
          guidelineEnd, imageFirst, iconClose, containerTop, iconSecond, containerMiddle,
          guidelineMiddle, containerBottom, iconBottom, panelLeft, labelLeft, panelRight,
          labelRight, imagePreview, panelActions, frameContent, containerInfo, iconInfo,
          guidelineInfo, guidelineProgress, progressBar, containerProgress, listPhotos,
          guidelineList, arcProgress, dividerTop, titleText, toolbar, subtitleText,
          guidelineToolbar, guidelineFooter, guidelineBase, dividerBottom, iconBack, textSize,
          textCount, textTotal);
    }
    // The failed id is turned into its resource name, so bind never returns a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
