/*
 * Binds the image toolbar layout to typed references for its app bar, three images, a relative
 * layout, two text views and a toolbar. inflate builds the tree from LayoutIds.imageToolbar and
 * passes its root to bind. bind checks eight child ids in order and builds the binding only when
 * all are present. Only the three-argument inflate exists, so callers always choose the parent and
 * whether to attach.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ImageToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from ViewIds.icon, the same id that other bindings here read as an icon or avatar.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read from ViewIds.imageTitleText, while the footerText field below is read from
   * ViewIds.titleText; both layout ids must be present.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  private ImageToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull RelativeLayout mainLayout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attaching happens in the branch below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.imageToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view;
    // views checked later are not reported even if they are also absent.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.imageTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      // Field and id names do not match here: the footerText field takes the view whose id is
      // ViewIds.titleText.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed; a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new ImageToolbarBinding((ConstraintLayout) rootView, appBar, firstImage, secondImage, thirdImage, mainLayout, titleText, toolbar, footerText);
    }
    // Reached only through a break, when id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
