/*
 * String ids for the permission dialogs: the dialog title and its two buttons, one name per
 * permission kind, and the rationale texts.
 */
package resources;

import com.talrolor.fox.R;

/**
 * The string ids PermissionManager and PermissionRationale read.
 */
public final class AppResources {
    public static final int permission_dialog_title = R.string.permission_dialog_title;
    public static final int open_settings = R.string.open_settings;
    public static final int cancel = R.string.cancel;
    /**
     * One readable name for each permission group the dialogs mention.
     */
    public static final int permission_camera = R.string.permission_camera;
    public static final int permission_sms = R.string.permission_sms;
    public static final int permission_storage = R.string.permission_storage;
    public static final int permission_location = R.string.permission_location;
    public static final int permission_rationale_default = R.string.permission_rationale_default;
    public static final int permission_rationale_format = R.string.permission_rationale_format;
}
