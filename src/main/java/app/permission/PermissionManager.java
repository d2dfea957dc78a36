/*
 * Checks, requests and handles runtime permissions for a caller that may be an Activity, an
 * androidx Fragment or a platform Fragment, passed around as a plain Object. Requests go to
 * whichever of those the caller is. When results come back, handleResult splits them into granted
 * and denied lists, notifies an optional callback, runs the feature whose code matches the request
 * code, and may show a dialog that offers the app's settings screen for a denied permission. The
 * dialog text comes from PermissionRationale, and the settings screen is opened through
 * startActivityWithLogging.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import app.feature.Feature;
import app.feature.FeatureManager;
import resources.AppResources;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    /**
     * Extends the platform result callback, so an implementer can also take raw results;
     * handleResult calls only the two methods below, and each gets a non-empty list.
     */
    public interface PermissionCallback extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /**
     * Returns true only when every listed permission is granted, and also when none is listed,
     * because the loop then never runs; a null context throws instead of returning false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Object object, Integer batchMode, int requestCode, String... perms) {
        Log.d("PermissionManager", "normal direct permission");
        requestPermissionsFor(object, perms, requestCode);
    }

    /**
     * Dispatches on the caller's runtime type; any other object is passed over without error, so
     * no request is made and no result comes back.
     */
    private static void requestPermissionsFor(Object object, String[] perms, int requestCode) {
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).requestPermissions(perms, requestCode);
        }
    }

    /**
     * Same as handleResult with no callback, so only the feature lookup and the dialog respond to
     * the result.
     */
    public static void onRequestPermissionsResult(Context context, String namespace, String eventName, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Object caller) {
        handleResult(context, namespace, eventName, requestCode, permissions, grantResults, caller, null);
    }

    public static void handleResult(Context context, String namespace, String eventName, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Object caller, PermissionCallback callback) {
        Log.d("PermissionManager", "call onRequestPermissionsResult");
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs permissions[i] with grantResults[i], so grantResults needs at least as many
        // entries as permissions; any value other than PERMISSION_GRANTED counts as denied.
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // The granted and denied branches are independent: a mixed result such as camera granted
        // and storage denied fires both callbacks, runs the feature and may show the dialog.
        if (!granted.isEmpty()) {
            Log.d("PermissionManager", "PermissionGranted: " + granted.toString());
            if (callback != null) {
                callback.onPermissionsGranted(requestCode, granted);
            }
            // requestCode doubles as a feature code; the feature runs only if one is found for it
            // and it reports itself available for this context.
            Feature feature = FeatureManager.INSTANCE.getFeatureByCode(requestCode);
            if (feature != null && feature.isAvailable(context)) {
                feature.onSelected(context, namespace, eventName, caller);
            }
        }

        if (!denied.isEmpty()) {
            Log.d("PermissionManager", "PermissionDenied: " + denied.toString());
            if (callback != null) {
                callback.onPermissionsDenied(requestCode, denied);
            }
            showRationaleDialog(caller, denied);
        }
    }

    /**
     * A caller of any other type yields false, which leads showRationaleDialog to offer the
     * settings dialog for that permission.
     */
    private static boolean shouldShowRationale(Object object, String permission) {
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, permission);
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(permission);
        }
        if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    private static Activity findActivity(Object object) {
        if (object instanceof Activity) return (Activity) object;
        if (object instanceof Fragment) return ((Fragment) object).getActivity();
        return null;
    }

    /**
     * Shows at most one dialog, for the first denied permission whose rationale check returns
     * false, and then returns true; false means no dialog was shown. A platform Fragment caller
     * never gets a dialog, because findActivity resolves only an Activity or an androidx Fragment.
     */
    private static boolean showRationaleDialog(Object object, List<String> denied) {
        for (String perm : denied) {
            if (!shouldShowRationale(object, perm)) {
                Activity activity = findActivity(object);
                if (activity == null) return false;

                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(AppResources.permission_dialog_title)
                        .setPositiveButton(AppResources.open_settings, (dialogInterface, which) -> openAppSettings(activity, dialogInterface, which))
                        .setNegativeButton(AppResources.cancel, null)
                        .create();
                dialog.setMessage(PermissionRationale.getRationaleText(activity, perm));
                dialog.show();
                return true;
            }
        }
        return false;
    }

    private static void openAppSettings(Activity activity, DialogInterface dialog, int which) {
        // The package URI is built from the activity's own package name, so the settings screen
        // opens on this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        startActivityWithLogging(activity, intent);
    }

    // Reports the call to SafeDK, then starts the activity unless the intent is null.
    public static void startActivityWithLogging(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
