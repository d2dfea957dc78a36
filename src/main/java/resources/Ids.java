/*
 * Binds the field names BalloonIconTextBinding uses to ids in the Balloon library's R; each field
 * holds the id assigned to it, which is not always the id of the same name.
 */
package resources;

import com.skydoves.balloon.R;

/**
 * View ids of the Balloon library's body layout (Layouts.balloonIconText), as
 * BalloonIconTextBinding looks them up.
 */
public final class Ids {
    public static final int iconView = R.id.balloon_arrow;
    public static final int radiusLayout = R.id.balloon_card;
    public static final int iconContainer = R.id.balloon_content;
    public static final int textView = R.id.balloon_text;
    public static final int textContainer = R.id.balloon_wrapper;
}
