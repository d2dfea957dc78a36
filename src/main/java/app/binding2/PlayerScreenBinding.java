/*
 * Wraps one inflated player-screen view tree in an object that holds its root and four required
 * children in final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind finds each child by id under the root and calls the private constructor only
 * once all four exist; otherwise it throws and names the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;

import fc.IdRes;
import fc.LayoutIds;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order (thumbnail, toolbar, player view) differs from the field order, and bind
   * passes its arguments in this parameter order.
   */
  private PlayerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView thumbnailImage, @NonNull Toolbar toolbar,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.playerView = playerView;
    this.thumbnailImage = thumbnailImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching, when asked, is done by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.player_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = IdRes.app_bar;
      // findChildViewById searches inside the root's children, not the root itself. Its result is
      // cast to the declared type, so a view with this id but another class fails with
      // ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = IdRes.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new PlayerScreenBinding((ConstraintLayout) rootView, appBar, thumbnailImage, toolbar,
          playerView);
    }
    // id still holds the last id tried, so the message names the child that was not found by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
