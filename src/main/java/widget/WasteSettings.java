/*
 * Stamps out RemoteViews rows from one layout whose text and image view ids are fixed at
 * construction. Each createView call returns a fresh, independent RemoteViews.
 */
package widget;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Builds the rows of the notification toolbar: each row is one copy of the row layout with its
 * title and icon set, opening its PendingIntent when the icon or the title is tapped.
 */
public class WasteSettings {
    /**
     * Used only for its package name.
     */
    private final Context context;
    private final int layoutId;
    private final int nameId;
    private final int iconId;

    public WasteSettings(Context context, int layoutId, int nameId, int iconId) {
        this.context = context;
        this.layoutId = layoutId;
        this.nameId = nameId;
        this.iconId = iconId;
    }

    public RemoteViews createView(String title, int iconRes, PendingIntent intent) {
        // The package name comes from the stored context, so the layout id is resolved in this
        // app's resources.
        RemoteViews view = new RemoteViews(context.getPackageName(), layoutId);
        view.setTextViewText(nameId, title);
        view.setImageViewResource(iconId, iconRes);
        view.setOnClickPendingIntent(nameId, intent);
        view.setOnClickPendingIntent(iconId, intent);
        return view;
    }
}
