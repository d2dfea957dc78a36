/*
 * Builds the start screen's binding, either by inflating pdr_main detached or by wrapping a root
 * inflated elsewhere. bind searches the root for each required view in a fixed order and stops at
 * the first one missing, throwing with its resource name. placeholderView is looked up without
 * that check and may be null. The root must be a ConstraintLayout, or the cast in bind throws
 * ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binds the photo duplicate remover's start screen (layout pdr_main). placeholderView is the only
 * view a layout may leave out.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final Button startScanButton;
  @NonNull
  public final IndicatorSeekBar thresholdSeekBar;
  @NonNull
  public final ImageView thresholdIcon;
  @NonNull
  public final LinearLayout adContainer;
  /**
   * listContainer and listFooter are typed as plain View, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View listContainer;
  @NonNull
  public final View listFooter;
  /**
   * Null when the inflated layout has no view with this id; check it before use.
   */
  @Nullable
  public final View placeholderView;
  @NonNull
  public final TextView placeholderTitle;
  @NonNull
  public final TextView placeholderSubtitle;

  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull Button startScanButton, @NonNull IndicatorSeekBar thresholdSeekBar,
      @NonNull ImageView thresholdIcon, @NonNull LinearLayout adContainer,
      @NonNull View listContainer, @NonNull View listFooter, @Nullable View placeholderView,
      @NonNull TextView placeholderTitle, @NonNull TextView placeholderSubtitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.startScanButton = startScanButton;
    this.thresholdSeekBar = thresholdSeekBar;
    this.thresholdIcon = thresholdIcon;
    this.adContainer = adContainer;
    this.listContainer = listContainer;
    this.listFooter = listFooter;
    this.placeholderView = placeholderView;
    this.placeholderTitle = placeholderTitle;
    this.placeholderSubtitle = placeholderSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, and
    // the caller must attach the root itself, for example through setContentView.
    return bind(inflater.inflate(R.layout.pdr_main, null, false));
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break jumps past the block, id is the first
    // missing view's id. For example, a layout without thresholdIcon stops there, the message
    // names thresholdIcon's full resource name, and the views after it are never searched.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.startScanButton;
      Button startScanButton = ViewBindings.findChildViewById(rootView, id);
      if (startScanButton == null) {
        break missingId;
      }
      id = R.id.thresholdSeekBar;
      IndicatorSeekBar thresholdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thresholdSeekBar == null) {
        break missingId;
      }
      id = R.id.thresholdIcon;
      ImageView thresholdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thresholdIcon == null) {
        break missingId;
      }
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.listContainer;
      View listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      id = R.id.listFooter;
      View listFooter = ViewBindings.findChildViewById(rootView, id);
      if (listFooter == null) {
        break missingId;
      }
      // There is no id assignment and no break here, so a missing placeholderView leaves null and
      // binding goes on.
      View placeholderView = ViewBindings.findChildViewById(rootView, R.id.placeholderView);
      id = R.id.placeholderTitle;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }
      id = R.id.placeholderSubtitle;
      TextView placeholderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSubtitle == null) {
        break missingId;
      }
      // Reached only when every required view was found.
      return new MainBinding((ConstraintLayout) rootView, backButton, startScanButton,
          thresholdSeekBar, thresholdIcon, adContainer, listContainer, listFooter, placeholderView,
          placeholderTitle, placeholderSubtitle);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
