/*
 * Binds the list screen layout's views, including two RecyclerViews, the app bar, toolbar, scroll
 * view, header and several text and image views. Both inflate overloads end in bind, which looks
 * up each child by ID in a fixed order and stops at the first one missing. Otherwise bind hands
 * all the children with the root to the private constructor. The binding keeps only final
 * references, and getRoot gives the top-level ConstraintLayout to put on screen.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.ids.IdRes;
import ids.LayoutIds;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the view with ID IdRes.image. The detail screen binding uses the same ID for its
   * image field, and the onboarding binding uses it for its badge.
   */
  @NonNull
  public final AppCompatImageView avatar;

  /**
   * A ConstraintLayout child found by ID, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView title, @NonNull AppBarLayout appBar, @NonNull AppCompatImageView avatar,
      @NonNull ConstraintLayout header, @NonNull ImageView icon, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView secondaryList, @NonNull TextView subtitle, @NonNull Toolbar toolbar,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.appBar = appBar;
    this.avatar = avatar;
    this.header = header;
    this.icon = icon;
    this.scrollView = scrollView;
    this.secondaryList = secondaryList;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, not parent, which is the
    // view bind expects.
    View root = inflater.inflate(LayoutIds.list_screen, parent, false);
    // parent must be non-null here, since addView is called on it.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block to the throw below, so the constructor runs only
    // when all thirteen children exist.
    missingId: {
      id = IdRes.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdRes.list_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = IdRes.image;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdRes.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = IdRes.list_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = IdRes.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = IdRes.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The root itself is cast, so a layout with another root type throws ClassCastException here
      // rather than the missing-view exception.
      return new ListScreenBinding((ConstraintLayout) rootView, list, title, appBar, avatar, header,
          icon, scrollView, secondaryList, subtitle, toolbar, label1, label2, label3);
    }
    // With list present and list_title absent, id is IdRes.list_title at this point, and none of
    // the later IDs are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
