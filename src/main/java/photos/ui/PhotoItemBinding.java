/*
 * Gives typed access to the children of the photo item layout, so callers need no lookups of their
 * own. inflate builds the view tree from LayoutIds.photoItem, can add it to a parent, and then
 * passes the root to bind. bind resolves ten required children below the root and stops at the
 * first one that is missing. The private constructor then stores the results in final fields, so
 * an instance never changes after bind returns.
 */
package photos.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ad.resources.LayoutIds;
import ad.resources.ViewIds;

public final class PhotoItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which can return ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout panelActions;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * gets a non-null view.
   */
  private PhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconClose, @NonNull TextView titleText,
      @NonNull ImageView imagePreview, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout containerInfo, @NonNull TextView labelText,
      @NonNull LinearLayout panelActions, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.titleText = titleText;
    this.imagePreview = imagePreview;
    this.subtitleText = subtitleText;
    this.containerInfo = containerInfo;
    this.labelText = labelText;
    this.panelActions = panelActions;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The next lines do the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.photoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its resource name.
    int id;
    // id always holds the id tried last, so after a break it names the view that was not found.
    // For example, if the title lookup fails, id equals ViewIds.itemTitle and the message carries
    // that resource name.
    missingId: {
      id = ViewIds.iconClose;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The titleText field is filled from ViewIds.itemTitle; ViewIds.titleText feeds textThird
      // further down.
      id = ViewIds.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemImage;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.containerBottom;
      ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.panelActions;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = ViewIds.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new PhotoItemBinding((ConstraintLayout) rootView, iconClose, titleText, imagePreview,
          subtitleText, containerInfo, labelText, panelActions, textFirst, textSecond, textThird);
    }
    // The numeric id is turned into its resource name for the message, so bind either returns a
    // full binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
