/*
 * Builds the placeholder avatar: a person icon from the DrawerFont set, tinted with the
 * placeholder colours, sized 56 with padding 16.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.icons.ImageRequest;
import fonts.DrawerFont;
import res.Colors;

public class AvatarDrawable {

    public static Drawable createDefaultAvatar(Context context) {
        return new ImageRequest(context, DrawerFont.Icon.mdf_person)
                .color(Colors.placeholderIcon)
                .backgroundColor(Colors.placeholderBackground)
                .size(56)
                .padding(16);
    }

}
