/*
 * Binds the recycler screen layout to typed references for its app bar, toolbar, icon, checkbox,
 * content container, RecyclerView and three text views. inflate builds the tree from
 * LayoutIds.recyclerScreen and passes its root to bind. bind checks nine child ids in order and
 * builds the binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. Only the three-argument inflate is offered, so callers always state
 * the parent and whether to attach.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as MaterialCheckBox; a view with this id of an unrelated type would fail inside the
   * lookup rather than at the null check.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from ViewIds.listSubtitleText, and titleText from ViewIds.listTitleText, not the ids
   * shared with other screens.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Despite its name, this field is filled from ViewIds.titleText in bind.
   */
  @NonNull
  public final TextView footerText;

  private RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView icon, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Toolbar toolbar,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icon = icon;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; addView below performs the attach, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.recyclerScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    int id;
    // Stores each id before its lookup, so a break leaves id on the first view not found, for
    // example ViewIds.checkBox when appBar and icon exist but the checkbox does not.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is ViewIds.titleText, while the titleText field above comes from
      // ViewIds.listTitleText.
      id = ViewIds.titleText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups pass.
      return new RecyclerScreenBinding((ConstraintLayout) rootView, appBar, icon, checkBox, contentLayout, recyclerView, titleText, subtitleText, toolbar, footerText);
    }
    // getResourceName turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
