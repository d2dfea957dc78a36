/*
 * Static ids of two layouts from the Balloon library's own R: its body and its overlay.
 */
package resources;

import com.skydoves.balloon.R;

/**
 * The Balloon library's own layouts, which the ui.balloon bindings inflate.
 */
public final class Layouts {
    public static final int balloonIconText = R.layout.balloon_layout_body;
    public static final int balloonAnchorOverlay = R.layout.balloon_layout_overlay;
}
