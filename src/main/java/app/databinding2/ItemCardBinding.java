/*
 * Binds the card layout's title, icon, avatar, subtitle and divider views. inflate creates the
 * view from LayoutIds.item_card and passes it to bind, which finds each child by ID and builds the
 * binding through the private constructor. There is no single-argument inflate, so callers always
 * state a parent and whether to attach.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ids.IdRes;
import ids.LayoutIds;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull ShapeableImageView avatar, @NonNull TextView subtitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the card itself, not parent. parent must be
    // non-null when attachToParent is true, and it still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.item_card, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block to the throw, with id left at the ID that was
    // missing.
    missingId: {
      id = IdRes.card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException after all five children were found.
      return new ItemCardBinding((ConstraintLayout) rootView, title, icon, avatar, subtitle,
          divider);
    }
    // If the title is missing, id is still IdRes.card_title, and that name is the one placed in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
