/*
 * Maps a permission name to the explanation text shown in the settings dialog.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import resources.AppResources;

public class PermissionRationale {

    /**
     * Camera, SMS reading, both storage permissions and fine location fill a shared format string
     * with a phrase for that permission; any other permission, coarse location for example, gets
     * the default text instead.
     */
    public static String getRationaleText(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return formatRationale(context, AppResources.permission_camera);
            case Manifest.permission.READ_SMS:
                return formatRationale(context, AppResources.permission_sms);
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return formatRationale(context, AppResources.permission_storage);
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return formatRationale(context, AppResources.permission_location);
            default:
                return context.getString(AppResources.permission_rationale_default);
        }
    }

    /**
     * Looks up the phrase first, then passes it as the only format argument of
     * permission_rationale_format.
     */
    private static String formatRationale(Context context, int accessPermissionResId) {
        String accessPermission = context.getString(accessPermissionResId);
        return context.getString(AppResources.permission_rationale_format, accessPermission);
    }
}
