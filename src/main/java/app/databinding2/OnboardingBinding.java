/*
 * Binds the onboarding layout's views: an icon, a container, a badge, a button, a guideline, a
 * thumbnail, a caption and a ViewPager. inflate creates the view from LayoutIds.onboarding,
 * attaches it to parent only when asked, and passes it to bind. bind checks each child by ID
 * before the private constructor stores them. Callers read the public fields afterwards and use
 * getRoot for the whole view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ids.IdRes;
import ids.LayoutIds;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound to IdRes.image, the same ID that the detail binding uses for image and the list binding
   * uses for avatar.
   */
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final Button button;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView caption;

  /**
   * The lookup result is cast to the androidx ViewPager type on assignment, so a view of another
   * type under IdRes.pager throws ClassCastException.
   */
  @NonNull
  public final ViewPager pager;

  private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView badge, @NonNull Button button,
      @NonNull Guideline guideline, @NonNull AppCompatImageView thumbnail, @NonNull TextView caption,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.badge = badge;
    this.button = button;
    this.guideline = guideline;
    this.thumbnail = thumbnail;
    this.caption = caption;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the onboarding layout itself. Attaching is left to
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.onboarding, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks here to the throw, with id set to the missing ID. For example, if
    // button is absent, the message names IdRes.button and no later view is checked.
    missingId: {
      id = IdRes.onboarding_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.image;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = IdRes.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdRes.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = IdRes.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = IdRes.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Runs only after all eight children were found. The root is cast to ConstraintLayout, which
      // throws ClassCastException for another root type.
      return new OnboardingBinding((ConstraintLayout) rootView, icon, container, badge, button,
          guideline, thumbnail, caption, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
