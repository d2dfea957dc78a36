/*
 * Binds the views of the pattern dialog layout to typed fields for the code that shows the dialog.
 * Both inflate overloads build the tree and then call bind, and bind can also be called directly
 * on a tree that already exists. bind resolves eight child views by ID and casts the root for the
 * ninth field. It throws with the missing ID's resource name as soon as a lookup returns null, so
 * a returned binding never holds a null field.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.itsxtt.patternlock.PatternLockView;

public final class PatternDialogBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot, the same instance that is also exposed as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final PatternLockView patternLock;

  @NonNull
  public final TextView patternTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subTitle;

  private PatternDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull AppCompatImageView imageFifth, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageFourth, @NonNull AppCompatImageView imageThird,
      @NonNull PatternLockView patternLock, @NonNull TextView patternTitle,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageFifth = imageFifth;
    this.imageFirst = imageFirst;
    this.imageFourth = imageFourth;
    this.imageThird = imageThird;
    this.patternLock = patternLock;
    this.patternTitle = patternTitle;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent; the caller is responsible for attaching getRoot,
    // for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root instead of the
    // parent, and the parent is still used for layout params; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(res.LayoutIds.pattern_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, the error path can name exactly the
    // view that was absent; only the first missing view in this order is reported.
    missingId: {
      id = res.ViewIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = res.ViewIds.imageFifth;
      AppCompatImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = res.ViewIds.imageFirst;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // The imageFourth field is filled from the view whose ID is imageSecond, so that is the ID
      // the layout must declare for it and the one named in the error when it is absent.
      id = res.ViewIds.imageSecond;
      AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = res.ViewIds.patternLock;
      PatternLockView patternLock = ViewBindings.findChildViewById(rootView, id);
      if (patternLock == null) {
        break missingId;
      }

      // subTitle is read from the patternSubTitle ID, not from an ID called subTitle.
      id = res.ViewIds.patternSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = res.ViewIds.imageThird;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      // Unchecked cast: if the layout root is not a ConstraintLayout, bind throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = res.ViewIds.patternTitle;
      TextView patternTitle = ViewBindings.findChildViewById(rootView, id);
      if (patternTitle == null) {
        break missingId;
      }

      return new PatternDialogBinding(rootLayout, desc, imageFifth, imageFirst,
          imageFourth, imageThird, patternLock, patternTitle, rootLayout, subTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; an ID
    // with no resource name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
