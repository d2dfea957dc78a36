package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.tabs.TabLayout;
import com.talrolor.fox.notificationtoolbar.NotificationWidgetCyFoxService;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AppPrefs;
import localserver.LocalServer;

/** The start command's path: launcher, consent, version answered locally, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherThroughConsentAndVersionCheckToFeatureListAndDrawer() throws Exception {
        Assume.assumeTrue("the start chain waits for the tools' classes (build/excluded.txt)", StartChain.inBuild());
        Activity main = AppStart.toMainScreen();

        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", main.getClass().getName());
        assertFalse(new AppPrefs(main).isConsentUnset());
        assertTrue(server.requests.contains("GET /app_version"));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListView list = main.findViewById(R.id.list_view);
        assertTrue(list.getExpandableListAdapter().getGroupCount() >= 2);
        assertTrue(list.getExpandableListAdapter().getChildrenCount(0) > 0);
        assertNotNull(main.findViewById(R.id.nav_menu_device_info));
    }

    /** The OS creates a started service. */
    private static ServiceController<NotificationWidgetCyFoxService> followToolbar() throws InterruptedException {
        Intent start = AppStart.awaitStartedService(NotificationWidgetCyFoxService.class.getName());
        return start == null ? null : Robolectric.buildService(NotificationWidgetCyFoxService.class, start).create();
    }

    @Test
    public void toolbarIsUpAfterTheStartAndTheDrawerSwitchShowsItAfterEachTap() throws Exception {
        Assume.assumeTrue("the start chain waits for the tools' classes (build/excluded.txt)", StartChain.inBuild());
        Activity main = AppStart.toMainScreen();
        ServiceController<NotificationWidgetCyFoxService> toolbar = followToolbar();
        assertNotNull("the auto-start worker starts the toolbar", toolbar);
        SwitchCompat toolbarSwitch = main.findViewById(R.id.sw_setting_toolbar);
        assertTrue(toolbarSwitch.isChecked());

        toolbarSwitch.performClick();
        assertTrue(shadowOf(toolbar.get()).isStoppedBySelf());
        toolbar.destroy();
        assertFalse(toolbarSwitch.isChecked());
        assertFalse(NotificationWidgetCyFoxService.isRunning());

        toolbarSwitch.performClick();
        assertTrue(toolbarSwitch.isChecked());
        toolbar = followToolbar();
        assertTrue(NotificationWidgetCyFoxService.isRunning());
        toolbar.destroy();
    }
}
