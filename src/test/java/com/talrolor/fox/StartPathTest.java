package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.fentavik.MbridgeViewIds;
import org.fentavik.ui.SmartInterstitialActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AppPrefs;
import localserver.LocalServer;

/**
 * The start command's path: launcher, consent, version answered locally, the launch interstitial
 * (no ad fills: the in-house one), main screen.
 */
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

    @Test
    public void withNoAdFilledTheSplashShowsTheInHouseInterstitialAndGoesOnWhenItCloses() throws Exception {
        Assume.assumeTrue("the start chain waits for the tools' classes (build/excluded.txt)", StartChain.inBuild());
        AppStart.refetchVersion(18, 18);
        Activity splash = AppStart.launch();
        Intent adIntent = AppStart.runUntilNextScreen(splash);
        assertEquals(SmartInterstitialActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/inhouse/", adIntent.getStringExtra("url"));

        ActivityController<SmartInterstitialActivity> ad = Robolectric.buildActivity(SmartInterstitialActivity.class, adIntent).create();
        shadowOf(ad.get().webView).performSuccessfulPageLoadClientCallbacks();
        ad.start().resume().visible();
        assertEquals("http://127.0.0.1:8765/inhouse/", shadowOf(ad.get().webView).getLastLoadedUrl());
        View close = ad.get().findViewById(MbridgeViewIds.videoViewId);
        assertFalse(close.isShown());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // the splash waits while the ad is up; the close button shows after the countdown
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(close.isShown());

        close.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        Intent next = AppStart.runUntilNextScreen(splash);
        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", next.getComponent().getClassName());
    }
}
