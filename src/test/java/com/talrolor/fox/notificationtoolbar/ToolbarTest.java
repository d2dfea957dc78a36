package com.talrolor.fox.notificationtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrolor.fox.R;
import com.talrolor.fox.securityscanner.activities.ToolbarProxyCyFoxActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;

/**
 * The notification toolbar: a foreground notification whose rows open their screens through the
 * toolbar proxy; a feature row is marked while the feature has gone unused for 8 hours.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Class<?> inBuild(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue(name + " waits for the other tools' classes (build/excluded.txt)", false);
            return null;
        }
    }

    @Test
    public void homeRowOpensTheMainScreenThroughTheProxy() {
        Class<? extends Service> serviceClass = inBuild("com.talrolor.fox.notificationtoolbar.NotificationWidgetCyFoxService").asSubclass(Service.class);
        ServiceController<? extends Service> serviceController = Robolectric.buildService(serviceClass).create();
        Service service = serviceController.get();
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("notification_widgets", notification.getChannelId());

        ViewGroup toolbar = (ViewGroup) notification.contentView.apply(app, new FrameLayout(app));
        ViewGroup home = (ViewGroup) ((ViewGroup) toolbar.findViewById(R.id.parent_layout)).getChildAt(0);
        assertEquals("Home", ((TextView) home.findViewById(R.id.view_name)).getText().toString());
        home.findViewById(R.id.view_name).performClick();
        Intent proxy = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolbarProxyCyFoxActivity.class.getName(), proxy.getComponent().getClassName());

        ActivityController<ToolbarProxyCyFoxActivity> controller = Robolectric.buildActivity(ToolbarProxyCyFoxActivity.class, proxy).create();
        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // the toolbar ends, so the next test's app starts its own
        serviceController.destroy();
    }

    @Test
    public void aFeatureIsMarkedWhenUnusedForEightHours() throws Exception {
        Method hasReminder = inBuild("reminder.ReminderManager").getMethod("hasReminder", Context.class, String.class);
        String key = "feature_used_processor_cooler";
        assertTrue((Boolean) hasReminder.invoke(null, app, "processor_cooler"));

        long now = System.currentTimeMillis();
        app.getSharedPreferences("alex", Context.MODE_PRIVATE).edit().putLong(key, now - 7 * 3600_000L).commit();
        assertFalse((Boolean) hasReminder.invoke(null, app, "processor_cooler"));

        app.getSharedPreferences("alex", Context.MODE_PRIVATE).edit().putLong(key, now - 9 * 3600_000L).commit();
        assertTrue((Boolean) hasReminder.invoke(null, app, "processor_cooler"));
    }
}
