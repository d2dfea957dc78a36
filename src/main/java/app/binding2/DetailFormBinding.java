/*
 * Wraps an inflated detail form layout and exposes its root ConstraintLayout plus eighteen child
 * views as final fields, so callers reach widgets without repeated lookups. Either inflate
 * overload inflates LayoutIds.detail_form and hands the resulting view to bind, which is also the
 * entry point for a view tree inflated elsewhere. bind finds every child by id under that root and
 * calls the private constructor only when all of them are present; otherwise it throws before any
 * binding object exists. The binding keeps no state beyond these references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.google.android.material.appbar.AppBarLayout;

import ui.IdRes;
import ui.LayoutIds;

public final class DetailFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one or that cast fails.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView iconView;

  /**
   * The generic lookup in bind takes its type from this declaration, so the view under check_box
   * must be an IndeterminateCheckBox or the assignment fails with a cast error.
   */
  @NonNull
  public final IndeterminateCheckBox checkBox;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given with no checks of their own.
   */
  private DetailFormBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarLayout,
      @NonNull Button firstButton,
      @NonNull Button secondButton,
      @NonNull ImageView iconView,
      @NonNull IndeterminateCheckBox checkBox,
      @NonNull View dividerView,
      @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView iconImage,
      @NonNull LinearLayout linearContainer,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner,
      @NonNull View separatorView,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView messageText,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconView = iconView;
    this.checkBox = checkBox;
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.linearContainer = linearContainer;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  /**
   * Gives back the same view that was passed to bind, never one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root itself when asked; passing
   * parent still lets the inflater build layout params for it. When attachToParent is true, parent
   * must be given.
   */
  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.detail_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Keeps the id being looked up in id, so the code after the labeled block knows which lookup
   * failed.
   */
  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // the return inside is reached only when all eighteen lookups succeed. Example: if
    // header_layout is absent, the first six lookups succeed, the seventh breaks out, and the
    // later lookups never run.
    missingId: {
      id = IdRes.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = IdRes.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = IdRes.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = IdRes.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = IdRes.check_box;
      IndeterminateCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdRes.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdRes.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdRes.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = IdRes.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = IdRes.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = IdRes.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The child lookups do not check the type of rootView itself; this cast is where a
      // non-ConstraintLayout root would fail.
      return new DetailFormBinding((ConstraintLayout) rootView, appBarLayout, firstButton,
          secondButton, iconView, checkBox, dividerView, headerLayout, iconImage, linearContainer,
          contentLayout, recyclerView, spinner, separatorView, toolbar, titleText, subtitleText,
          messageText, footerText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported here, at bind time, as a NullPointerException rather than as a
    // null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
