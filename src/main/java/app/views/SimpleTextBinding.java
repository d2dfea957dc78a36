/*
 * Binds a small layout of one relative layout and two text views, inflated from
 * LayoutIds.simpleText. inflate passes the new root to bind, which checks the three ids in order
 * and throws a NullPointerException naming the first one absent.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final RelativeLayout layoutBox;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView secondText;

  private SimpleTextBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout layoutBox,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.layoutBox = layoutBox;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the explicit addView below attaches, so it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.simpleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view, for example
    // ViewIds.secondText when the first two are found.
    missingId: {
      id = ViewIds.layoutBox;
      RelativeLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups pass.
      return new SimpleTextBinding((ConstraintLayout) rootView, layoutBox, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
