/*
 * View binding for a layout whose root is a BalloonAnchorOverlayView. `inflate` builds the view
 * and hands it to `bind`, which wraps it; the overlay and the root are the same object, exposed
 * twice. Callers either inflate fresh or bind an existing view, and afterwards read the overlay
 * field or getRoot.
 */
package ui.balloon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

import resources.Layouts;

public final class BalloonAnchorOverlayBinding implements ViewBinding {
    @NonNull
    public final BalloonAnchorOverlayView overlayView;
    @NonNull
    private final BalloonAnchorOverlayView rootView;

    /**
     * Both parameters receive the same view from bind.
     */
    private BalloonAnchorOverlayBinding(@NonNull BalloonAnchorOverlayView balloonAnchorOverlayView, @NonNull BalloonAnchorOverlayView balloonAnchorOverlayView2) {
        this.rootView = balloonAnchorOverlayView;
        this.overlayView = balloonAnchorOverlayView2;
    }

    @NonNull
    public static BalloonAnchorOverlayBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming "rootView"; a view of another type fails
        // the cast with ClassCastException.
        if (view != null) {
            BalloonAnchorOverlayView balloonAnchorOverlayView = (BalloonAnchorOverlayView) view;
            return new BalloonAnchorOverlayBinding(balloonAnchorOverlayView, balloonAnchorOverlayView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BalloonAnchorOverlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent's layout params apply without attaching;
        // when z is true the view is added here, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(Layouts.balloonAnchorOverlay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public BalloonAnchorOverlayView getRoot() {
        return this.rootView;
    }
}
