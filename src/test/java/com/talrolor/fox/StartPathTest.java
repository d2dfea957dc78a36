/*
 * Robolectric tests drive the app's start from the launcher to the main screen against one local
 * server that the class starts before its tests and stops after them. Every test first clears the
 * AttributionManager singleton, so an earlier test's state does not carry over. The tools helper
 * reads the Tools tab as a list of title string ids, which lets the organic and link launches be
 * compared against FULL_VERSION_TOOLS. Further tests follow the launch interstitial when no ad
 * fills, and the toolbar service; followToolbar only finds a service after toMainScreen has run
 * the start.
 */
package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.tabs.TabLayout;
import com.talrolor.fox.notificationtoolbar.NotificationWidgetCyFoxService;

import org.fentavik.rest.attribution.AttributionManager;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.fentavik.MbridgeViewIds;
import org.fentavik.ui.SmartInterstitialActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.feature.Feature;
import app.tracking.CountryResolver;
import app.util.AppPrefs;
import localserver.LocalServer;

/**
 * The start command's path: launcher, consent, version answered locally, the launch interstitial
 * (no ad fills: the in-house one), main screen with the organic tools; a link launch reaches the
 * same screen with the full version's tools.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Title ids of the tools expected only after a link launch: the organic test asserts that none
     * of them are listed, and the link test asserts that all of them are.
     */
    private static final List<Integer> FULL_VERSION_TOOLS = Arrays.asList(R.string.processor_cooler,
            R.string.waste_remover, R.string.game_accelerator, R.string.power_saver, R.string.wifi_accelerator_name,
            R.string.securityscanner);
    /**
     * Static, so every test shares one server and its recorded requests; the first test checks
     * that list.
     */
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test in the class.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after the last test.
        server.stop();
    }

    /** Each test is a fresh install: the attribution state an earlier test's app left is dropped. */
    @Before
    public void freshInstall() {
        AttributionManager.instance = null;
    }

    @Test
    public void launcherThroughConsentAndVersionCheckToFeatureListAndDrawer() throws Exception {
        Activity main = AppStart.toMainScreen();

        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", main.getClass().getName());
        assertFalse(new AppPrefs(main).isConsentUnset());
        // The server records each request as a method-and-path string, so the match must be exact.
        assertTrue(server.requests.contains("GET /app_version"));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Index 1 is the Tools tab; idling one second lets the work that the tab switch posts fill
        // the list.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListView list = main.findViewById(R.id.list_view);
        // At least two groups, and the first group is not empty.
        assertTrue(list.getExpandableListAdapter().getGroupCount() >= 2);
        assertTrue(list.getExpandableListAdapter().getChildrenCount(0) > 0);
        // leaving the Tools tab and coming back leaves no second country listener behind
        int listeners = CountryResolver.listeners.size();
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The count taken before the round trip must be unchanged after it.
        assertEquals(listeners, CountryResolver.listeners.size());
        assertNotNull(main.findViewById(R.id.nav_menu_device_info));
        List<Integer> tools = tools(main);
        assertTrue(tools.contains(R.string.app_manager));
        // An organic launch lists none of the full version's tools.
        for (int fullOnly : FULL_VERSION_TOOLS) assertFalse(tools.contains(fullOnly));
    }

    @Test
    public void linkOpensTheSplashThenTheMainScreenWithTheFullVersionsTools() throws Exception {
        // The same path as the first test, but started from a link URI.
        Activity main = AppStart.toMainScreen(Uri.parse("cyberfox://open?source=test"));

        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", main.getClass().getName());
        assertTrue(tools(main).containsAll(FULL_VERSION_TOOLS));
    }

    /** The titles on the Tools tab. */
    private static List<Integer> tools(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.list_view)).getExpandableListAdapter();
        List<Integer> titles = new ArrayList<>();
        // Flattens every group's children in order; an adapter with no groups gives an empty list.
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // Each child must be a Feature; any other type would make the cast throw.
                titles.add(((Feature) adapter.getChild(group, child)).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void withNoAdFilledTheSplashShowsTheInHouseInterstitialAndGoesOnWhenItCloses() throws Exception {
        AppStart.refetchVersion(18, 18);
        Activity splash = AppStart.launch();
        // Returns the intent of the next screen that the splash starts, which here is the
        // interstitial rather than the main screen.
        Intent adIntent = AppStart.runUntilNextScreen(splash);
        assertEquals(SmartInterstitialActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/inhouse/", adIntent.getStringExtra("url"));

        ActivityController<SmartInterstitialActivity> ad = Robolectric.buildActivity(SmartInterstitialActivity.class, adIntent).create();
        // The page-load callbacks run before the activity starts, so the ad already sees a loaded
        // page when it becomes visible.
        shadowOf(ad.get().webView).performSuccessfulPageLoadClientCallbacks();
        ad.start().resume().visible();
        assertEquals("http://127.0.0.1:8765/inhouse/", shadowOf(ad.get().webView).getLastLoadedUrl());
        View close = ad.get().findViewById(MbridgeViewIds.videoViewId);
        // The close button starts hidden; six idle seconds let its countdown end.
        assertFalse(close.isShown());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // the splash waits while the ad is up; the close button shows after the countdown
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(close.isShown());

        close.performClick();
        ShadowLooper.idleMainLooper();
        // Clicking close finishes the ad; the test then tears the controller down through pause,
        // stop and destroy, as the OS would.
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        // Only after the ad has finished does the splash start the main screen.
        Intent next = AppStart.runUntilNextScreen(splash);
        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", next.getComponent().getClassName());
    }

    /** The OS creates a started service. */
    private static ServiceController<NotificationWidgetCyFoxService> followToolbar() throws InterruptedException {
        // Robolectric records a started service but does not create it, so the service is built
        // from the captured intent; when none was started the result is null.
        Intent start = AppStart.awaitStartedService(NotificationWidgetCyFoxService.class.getName());
        return start == null ? null : Robolectric.buildService(NotificationWidgetCyFoxService.class, start).create();
    }

    @Test
    public void toolbarIsUpAfterTheStartAndTheDrawerSwitchShowsItAfterEachTap() throws Exception {
        Activity main = AppStart.toMainScreen();
        ServiceController<NotificationWidgetCyFoxService> toolbar = followToolbar();
        assertNotNull("the auto-start worker starts the toolbar", toolbar);
        SwitchCompat toolbarSwitch = main.findViewById(R.id.sw_setting_toolbar);
        // The switch reads checked because the auto-start worker already started the service.
        assertTrue(toolbarSwitch.isChecked());

        toolbarSwitch.performClick();
        // Turning the switch off makes the service stop itself; the test destroys it afterwards to
        // finish its lifecycle.
        assertTrue(shadowOf(toolbar.get()).isStoppedBySelf());
        toolbar.destroy();
        assertFalse(toolbarSwitch.isChecked());
        assertFalse(NotificationWidgetCyFoxService.isRunning());

        toolbarSwitch.performClick();
        assertTrue(toolbarSwitch.isChecked());
        // Turning the switch back on starts the service again, and a new controller is built from
        // the new start intent.
        toolbar = followToolbar();
        assertTrue(NotificationWidgetCyFoxService.isRunning());
        toolbar.destroy();
    }
}
