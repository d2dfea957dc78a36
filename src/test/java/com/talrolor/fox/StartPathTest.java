package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
