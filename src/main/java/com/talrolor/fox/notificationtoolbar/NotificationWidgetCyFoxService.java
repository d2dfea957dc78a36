/*
 * Runs a foreground service that keeps an ongoing notification of shortcut buttons built from
 * RemoteViews. A static instance is set in onCreate and cleared in onDestroy, and the static
 * start, stop and updateNotification use it to reach the running service. start launches the
 * service when it is absent, and otherwise rebuilds the notification. Each shortcut opens
 * ToolbarProxyCyFoxActivity with a next_screen class name and a feature extra. When feature
 * shortcuts are enabled, five more follow Home, and each shows a marker when ReminderManager
 * reports a reminder for its feature.
 */
package com.talrolor.fox.notificationtoolbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import widget.WasteSettings;

import com.talrolor.fox.CyberFoxApplication;
import com.talrolor.fox.R;
import com.talrolor.fox.activities.MainCyFoxActivity;
import com.talrolor.fox.internalfeatures.processorchill.ProcessorCoolerWelcomeCyFoxActivity;
import com.talrolor.fox.internalfeatures.wasteremover.ui.WasteRemoverCyFoxActivity;
import com.talrolor.fox.securityscanner.activities.ThreatScanCyFoxActivity;
import com.talrolor.fox.securityscanner.activities.ToolbarProxyCyFoxActivity;
import com.rc.features.gameaccelerator.ui.main.GBMainActivity;
import com.rc.features.powersaver.ui.PowerSaverStarterActivity;

import app.feature2.GameAcceleratorFeature;
import app.feature2.ProcessorCoolerFeature;
import app.feature2.FeatureId;
import app.feature2.ProductConfig;

import crypto.resources.LocaleContextWrapper;

import lifecycle.LifecycleFeature;

import reminder.ReminderManager;

import app.util.EventLogger;

public class NotificationWidgetCyFoxService extends Service {

    /**
     * Non-null only between onCreate and onDestroy, and isRunning and the static entry points
     * depend on that.
     */
    private static NotificationWidgetCyFoxService instance;
    /**
     * Both are set in onCreate. refreshNotification does nothing while either is still null.
     */
    private NotificationManager nManager = null;
    private NotificationCompat.Builder builder = null;
    /**
     * The same id is used for the channel and for the notification builder, so the notification
     * posts to this channel.
     */
    private static String channelId = "notification_widgets";
    private static String channelName = "Notification Widgets";
    private static String subText = "Toolbar";

    /**
     * Set by the latest buildViews call. They stay null when shortcuts are disabled, and
     * updateMarker skips null views.
     */
    private RemoteViews homeView = null;
    private RemoteViews securityView = null;
    private RemoteViews removeView = null;
    private RemoteViews powerSaverView = null;
    private RemoteViews processorView = null;
    private RemoteViews gameView = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is used only through start.
        return null;
    }

    /**
     * A null view is ignored, which covers shortcuts that were never built.
     */
    private void updateMarker(Context context, RemoteViews view, String featureId) {
        if (view != null) {
            if (ReminderManager.hasReminder(context, featureId)) {
                view.setImageViewResource(R.id.view_mark, R.drawable.ic_notification_marker);
            } else {
                view.setImageViewResource(R.id.view_mark, R.drawable.ic_notification_marker_hide);
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel() {
        NotificationChannel channel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        // Private visibility hides the notification's contents on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        nManager.createNotificationChannel(channel);
    }

    public static NotificationWidgetCyFoxService getInstance() {
        return instance;
    }

    private RemoteViews buildViews(Context context) {
        // This local builder is a WasteSettings that makes one shortcut view per call. It hides
        // the notification builder field of the same name.
        WasteSettings builder = new WasteSettings(context, R.layout.view_notification_widget, R.id.view_name, R.id.view_icon);

        RemoteViews layout = new RemoteViews(context.getPackageName(), R.layout.layout_parent_notification_widget);

        // Each PendingIntent takes the next code: Home gets 30, and the five others get 31 to 35.
        // Intents that differ only in extras count as equal, so a shared code with
        // FLAG_UPDATE_CURRENT would make them overwrite each other's extras.
        int requestCode = 30;
        Intent homeIntent = new Intent(context, ToolbarProxyCyFoxActivity.class)
                .putExtra("next_screen", MainCyFoxActivity.class.getName());
        homeIntent.putExtra("feature", "home");
        // NEW_TASK is needed to start an activity from outside one, and CLEAR_TASK replaces
        // whatever task the app already has open.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        layout.removeAllViews(R.id.parent_layout);
        homeView = builder.createView(context.getResources().getString(R.string.home), R.drawable.ic_notification_home,
                PendingIntent.getActivity(context, requestCode++, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE));
        layout.addView(R.id.parent_layout, homeView);

        // When this is off, only Home is added and the five view fields keep their previous
        // values.
        if (CyberFoxApplication.isFeatureShortcutsEnabled()) {
            Intent securityIntent = new Intent(context, ToolbarProxyCyFoxActivity.class)
                    .putExtra("next_screen", ThreatScanCyFoxActivity.class.getName());
            securityIntent.putExtra("feature", FeatureId.INSTANCE.getId());
            securityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Intent removeIntent = new Intent(context, ToolbarProxyCyFoxActivity.class)
                    .putExtra("next_screen", WasteRemoverCyFoxActivity.class.getName());
            removeIntent.putExtra("feature", ProductConfig.INSTANCE.getId());
            removeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Intent powerSaverIntent = new Intent(context, ToolbarProxyCyFoxActivity.class)
                    .putExtra("next_screen", PowerSaverStarterActivity.class.getName());
            powerSaverIntent.putExtra("feature", LifecycleFeature.INSTANCE.getId());
            powerSaverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Intent processorIntent = new Intent(context, ToolbarProxyCyFoxActivity.class)
                    .putExtra("next_screen", ProcessorCoolerWelcomeCyFoxActivity.class.getName());
            processorIntent.putExtra("feature", ProcessorCoolerFeature.INSTANCE.getId());
            processorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


            Intent gameIntent = new Intent(context, ToolbarProxyCyFoxActivity.class)
                    .putExtra("next_screen", GBMainActivity.class.getName());
            gameIntent.putExtra("feature", GameAcceleratorFeature.INSTANCE.getId());
            gameIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


            // These five labels go through LocaleContextWrapper, while Home's label is read from
            // the context's resources directly.
            securityView = builder.createView(new LocaleContextWrapper(context.getResources()).getString(R.string.securityscanner),
                    R.drawable.ic_notification_securityscanner,
                    PendingIntent.getActivity(context, requestCode++, securityIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE));
            updateMarker(context, securityView, FeatureId.INSTANCE.getId());
            layout.addView(R.id.parent_layout, securityView);

            removeView = builder.createView(new LocaleContextWrapper(context.getResources()).getString(R.string.remove), R.drawable.ic_notification_remove,
                    PendingIntent.getActivity(context, requestCode++, removeIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE));
            updateMarker(context, removeView, ProductConfig.INSTANCE.getId());
            layout.addView(R.id.parent_layout, removeView);

            powerSaverView = builder.createView(new LocaleContextWrapper(context.getResources()).getString(R.string.power_saver), R.drawable.ic_notification_power,
                    PendingIntent.getActivity(context, requestCode++, powerSaverIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE));
            updateMarker(context, powerSaverView, LifecycleFeature.INSTANCE.getId());
            layout.addView(R.id.parent_layout, powerSaverView);

            processorView = builder.createView(new LocaleContextWrapper(context.getResources()).getString(R.string.processor_cooler), R.drawable.ic_notification_processor_cooling,
                    PendingIntent.getActivity(context, requestCode++, processorIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE));
            updateMarker(context, processorView, ProcessorCoolerFeature.INSTANCE.getId());
            layout.addView(R.id.parent_layout, processorView);

            gameView = builder.createView(new LocaleContextWrapper(context.getResources()).getString(R.string.game_accelerator), R.drawable.ic_notification_game,
                    PendingIntent.getActivity(context, requestCode++, gameIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE));
            updateMarker(context, gameView, GameAcceleratorFeature.INSTANCE.getId());
            layout.addView(R.id.parent_layout, gameView);
        }

        return layout;
    }

    private NotificationCompat.Builder createBuilder(Context context) {
        RemoteViews views = buildViews(context);
        // The notification is ongoing and has only the compact custom view, because the expanded
        // view is set to null.
        return new NotificationCompat.Builder(context, channelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setCustomContentView(views)
                .setCustomBigContentView(null)
                .setPriority(5)
                .setColor(Color.WHITE)
                .setSubText(subText)
                .setShowWhen(true)
                .setAutoCancel(true);
    }

    public static boolean isRunning() {
        return instance != null;
    }

    public static void start(Context context) {
        if (instance == null) {
            Log.d("CyFox-Toolbar", "Start called");
            Context appContext = context.getApplicationContext();
            Intent service = new Intent(appContext, NotificationWidgetCyFoxService.class);
            // Uses the application context. startForegroundService requires the service to call
            // startForeground soon after, which onCreate does.
            ContextCompat.startForegroundService(appContext, service);
        } else {
            Log.d("CyFox-Toolbar", "Start called, service is already running");
            // A running service just refreshes its notification, which picks up changed reminders
            // or shortcut settings.
            instance.refreshNotification();
        }
    }

    public static void stop() {
        if (instance != null) {
            Log.d("CyFox-Toolbar", "stop called");
            // Removes the notification before stopping. instance stays set until onDestroy runs,
            // so isRunning can still be true right after this call.
            ServiceCompat.stopForeground(getInstance(), ServiceCompat.STOP_FOREGROUND_REMOVE);
            instance.stopSelf();
        } else {
            Log.d("CyFox-Toolbar", "Stop called, service is not running");
        }
    }

    private void refreshNotification() {
        if (builder != null && nManager != null) {
            RemoteViews views = buildViews(this);
            builder.setCustomContentView(views);
            // Applied on Android 12 and later, as in onCreate, so each rebuild keeps the
            // system-decorated custom layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }

            if (CyberFoxApplication.isFeatureShortcutsEnabled()) {
                updateMarker(this, securityView, FeatureId.INSTANCE.getId());
                updateMarker(this, removeView, ProductConfig.INSTANCE.getId());
                updateMarker(this, powerSaverView, LifecycleFeature.INSTANCE.getId());
                updateMarker(this, processorView, ProcessorCoolerFeature.INSTANCE.getId());
                updateMarker(this, gameView, GameAcceleratorFeature.INSTANCE.getId());
            }
            // Posting under the id used by startForeground replaces the existing notification in
            // place.
            nManager.notify(1001, builder.build());
        }
    }

    public static void updateNotification() {
        if (instance != null) {
            Log.d("CyFox-Toolbar", "Update Notification");
            instance.refreshNotification();
        } else {
            Log.d("CyFox-Toolbar", "Update Notification, service is not running");
        }
    }

    @Override
    public void onCreate() {
        Log.d("CyFox-Toolbar", "Run OnCreate");
        // Set first, so static calls made while the service starts already find the service.
        instance = this;

        // Must be set before createChannel, which uses it.
        nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        createChannel();

        builder = createBuilder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        // Promotes the service to the foreground with the first build of the notification, meeting
        // the startForegroundService requirement.
        startForeground(1001, builder.build());
    }

    @Override
    public void onDestroy() {
        // Cleared before anything else, so a start call made after this launches a new service
        // instead of refreshing this one.
        instance = null;
        EventLogger.logUserEvent(this, "NotificationToolbarDestroy");

        super.onDestroy();
    }

}
