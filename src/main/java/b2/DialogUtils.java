package b2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talrolor.fox.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util.AppPrefs;

/**
 * Package-manager, asset and notification helpers of the security scanner.
 */
public class DialogUtils {
    private static final String CHANNEL_ID = "security_scanner";

    /** The asset's text, or "" when it cannot be read. */
    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * A list entry matches a package or class name equal to it or inside it ("com.ads" matches
     * "com.ads.AdActivity", not "com.adsx"); a null entry matches nothing.
     */
    public static boolean packageNameMatches(String name, String entry) {
        return entry != null && name != null && (name.equals(entry) || name.startsWith(entry + "."));
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageManager().getDefaultActivityIcon();
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public static String getInstaller(Context context, String packageName) {
        try {
            return context.getPackageManager().getInstallerPackageName(packageName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static List<PackageInfo> getInstalledPackages(Context context, int flags) {
        return new ArrayList<>(context.getPackageManager().getInstalledPackages(flags));
    }

    /** The apps that are not part of the system and ask for any permission or have any activity. */
    public static List<PackageInfo> filterSuspiciousPackages(Context context, List<PackageInfo> packages) {
        List<PackageInfo> suspicious = new ArrayList<>();
        for (PackageInfo info : packages) {
            boolean system = info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean hasPermissions = info.requestedPermissions != null && info.requestedPermissions.length > 0;
            boolean hasActivities = info.activities != null && info.activities.length > 0;
            if (!system && (hasPermissions || hasActivities)) suspicious.add(info);
        }
        return suspicious;
    }

    /** A notification about one scanned app; a tap opens intent (nothing when it is null). */
    public static void showScanNotification(Context context, String label, String packageName, String ticker, String details, boolean menace, Intent intent) {
        createChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_securityscanner)
                .setContentTitle(label)
                .setContentText(details != null ? details : ticker)
                .setTicker(ticker)
                .setAutoCancel(true)
                .setPriority(menace ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
        if (intent != null)
            builder.setContentIntent(PendingIntent.getActivity(context, packageName.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.areNotificationsEnabled())
            manager.notify(AppPrefs.nextNotificationId(context), builder.build());
    }

    /** The foreground notification of the monitoring service, with an action that turns it off. */
    public static Notification createMonitorNotification(Context context) {
        createChannel(context);
        Intent disable = new Intent("Monitor_Disable").setPackage(context.getPackageName());
        PendingIntent disableIntent = PendingIntent.getBroadcast(context, 0, disable,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_securityscanner)
                .setContentTitle(context.getString(R.string.monitor_enable_title))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.monitor_disable), disableIntent)
                .build();
    }

    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.securityscanner), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
