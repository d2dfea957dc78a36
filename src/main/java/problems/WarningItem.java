/*
 * Plain row data with public fields, all null until assigned.
 */
package problems;

import android.graphics.drawable.Drawable;

/** One row of WarningAdapter. */
public class WarningItem {
    public Drawable icon;
    public String title;
    public String message;
}
