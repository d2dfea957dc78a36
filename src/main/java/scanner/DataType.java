package scanner;

import android.net.Uri;

import java.util.List;

import app.mediaview.DisplayMode;
import app.mediaview.ItemStyle;
import app.mediaview.MediaCategory;
import media.source.ScanMode;

/**
 * One kind of media a cleaner scans: its type id (the tag stored with each result), where to look,
 * which extensions count and how the result card shows it.
 */
public interface DataType {
    String getTypeId();

    ScanMode getScanMode();

    MediaCategory getCategory();

    List<String> getPath();

    List<String> getExtensions();

    ItemStyle getItemStyle();

    Uri getContentUri();

    DisplayMode getDisplayMode();
}
