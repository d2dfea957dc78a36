/*
 * Holds the views of the gb_accelerating layout. inflate builds the tree with no parent and passes
 * it to the private constructor, which looks up all nine views by id once. Each field therefore
 * keeps the view from that one tree for the binding's lifetime. getRoot returns the root as a
 * plain View, so no cast of the layout's top element is needed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.talrolor.fox.R;

/**
 * Holds the views of the shortcut accelerating screen (layout gb_accelerating).
 */
public final class GbAcceleratingBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView appIcon;
  @NonNull
  public final TextView appName;
  @NonNull
  public final ImageView statusImage;
  @NonNull
  public final TextView statusLabel;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final TextView completeMessage;
  @NonNull
  public final ImageView completeImage;

  private GbAcceleratingBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById on the root also matches the root itself when the root carries the id.
    adContainer = rootView.findViewById(R.id.ad_container);
    toolbar = rootView.findViewById(R.id.toolbar);
    appIcon = rootView.findViewById(R.id.app_icon);
    appName = rootView.findViewById(R.id.app_name);
    statusImage = rootView.findViewById(R.id.status_image);
    statusLabel = rootView.findViewById(R.id.status_label);
    progressText = rootView.findViewById(R.id.progress_text);
    completeMessage = rootView.findViewById(R.id.complete_message);
    completeImage = rootView.findViewById(R.id.complete_image);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GbAcceleratingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and the caller must add
    // getRoot() to a container.
    return new GbAcceleratingBinding(inflater.inflate(R.layout.gb_accelerating, null, false));
  }
}
