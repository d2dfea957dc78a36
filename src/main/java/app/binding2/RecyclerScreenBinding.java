/*
 * Wraps the recycler-screen view tree in an object whose final fields hold the root and thirty-two
 * required children, read from this module's R class. inflate inflates the layout, attaches it to
 * a parent only when asked, and passes the root to bind. bind resolves each child by id in a fixed
 * order and constructs the object only after all succeed; the first missing child ends the lookups
 * with an exception naming its id. Nothing is recomputed afterwards, so each field keeps the view
 * found at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.talrolor.fox.R;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this LinearLayout is found by the id content_layout somewhere below the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final FrameLayout overlayLayout;

  /**
   * statusIcon is declared as a plain View, so any view class under status_icon binds without a
   * cast failure; emptyView works the same way.
   */
  @NonNull
  public final View statusIcon;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id named progress, so the view with that id must be a ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View emptyView;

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
  public final TextView labelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView messageText;

  /**
   * Arguments are positional and many share a type: ten Guidelines, four ImageViews, six
   * TextViews, four ConstraintLayouts and two Views. A call in bind with two same-typed arguments
   * swapped compiles and would wire the wrong view to a field.
   */
  private RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppBarLayout appBar,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Button menuButton, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout headerLayout, @NonNull Guideline guideline5,
      @NonNull ImageView badgeImage, @NonNull ImageView starImage, @NonNull ImageView mainImage,
      @NonNull FrameLayout overlayLayout, @NonNull View statusIcon, @NonNull Guideline guideline6,
      @NonNull ConstraintLayout menuLayout, @NonNull Guideline guideline7,
      @NonNull ConstraintLayout innerLayout, @NonNull Guideline guideline8,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar,
      @NonNull View emptyView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull Guideline guideline9, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull TextView labelText, @NonNull TextView countText,
      @NonNull TextView sizeText, @NonNull TextView summaryText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.menuButton = menuButton;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.guideline5 = guideline5;
    this.badgeImage = badgeImage;
    this.starImage = starImage;
    this.mainImage = mainImage;
    this.overlayLayout = overlayLayout;
    this.statusIcon = statusIcon;
    this.guideline6 = guideline6;
    this.menuLayout = menuLayout;
    this.guideline7 = guideline7;
    this.innerLayout = innerLayout;
    this.guideline8 = guideline8;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.guideline9 = guideline9;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.labelText = labelText;
    this.countText = countText;
    this.sizeText = sizeText;
    this.summaryText = summaryText;
    this.messageText = messageText;
  }

  /**
   * Returns the exact view that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters, because the inflater is told
    // not to attach. addView does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from content_layout down to message_text. For example, if both toolbar and
   * message_text are absent, toolbar is checked first, so the exception names toolbar and
   * message_text is never looked up.
   */
  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches below the root's children, not the root itself. Its result is
      // cast to the declared type, so a view with this id but a different class throws
      // ClassCastException rather than reaching the error below.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.menu_button;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      View statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only here, after all thirty-two lookups succeed. A root that is not a
      // ConstraintLayout but also lacks a child is therefore reported as a missing id, not as
      // ClassCastException.
      return new RecyclerScreenBinding((ConstraintLayout) rootView, contentLayout, appBar,
          guideline1, guideline2, guideline3, menuButton, iconImage, headerLayout, guideline5,
          badgeImage, starImage, mainImage, overlayLayout, statusIcon, guideline6, menuLayout,
          guideline7, innerLayout, guideline8, recyclerView, progressBar, emptyView, toolbar,
          toolbarTitle, guideline9, guideline10, guideline11, labelText, countText, sizeText,
          summaryText, messageText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name shown in the message. The exception type is NullPointerException, so callers catching
    // other types will not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
