/*
 * Inflates the accelerating layout and looks up its four views once, in the constructor, so
 * callers read them as fields; getRoot hands back the same inflated tree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talrolor.fox.R;

/**
 * Holds the views of the in-app accelerating screen (layout gb_accelerating_app).
 */
public final class AcceleratingBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final ImageView proButton;

  private AcceleratingBinding(@NonNull View rootView) {
    this.rootView = rootView;
    progressBar = rootView.findViewById(R.id.progress_bar);
    progressText = rootView.findViewById(R.id.progress_text);
    bannerContainer = rootView.findViewById(R.id.banner_container);
    proButton = rootView.findViewById(R.id.pro_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceleratingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root's layout_ attributes from the
    // XML are dropped and the caller must attach the returned root itself.
    return new AcceleratingBinding(inflater.inflate(R.layout.gb_accelerating_app, null, false));
  }
}
