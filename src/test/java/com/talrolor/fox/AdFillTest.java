/*
 * An end-to-end Robolectric test with MobileAds set to fill every request at a value of 1500
 * micros. It walks from launch to the main screen, opens device info, then runs the notification
 * manager's clear flow to its final screen, and checks that the launch interstitial, a banner and
 * native ads appear and that each ad type's paid event is logged. The local server is started once
 * for the class. Teardown turns the fill off and resets static state, the interstitial timestamp
 * and the notification database singleton, so later tests in the same process start fresh.
 * openNext builds whichever screen was last started and records its controller for teardown.
 */
package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.rc.features.common.nativetemplate.TemplateView;
import com.rc.features.notificationmanager.base.database.NotificationDatabase;
import com.rc.features.notificationmanager.model.NotificationFile;
import com.rc.features.notificationmanager.service.NotificationManagerServices;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.feature.Feature;
import app.binding.FeatureSmallCardBinding;
import localserver.LocalServer;
import unnamed.AdMobInterstitialManager;

/**
 * With the ad stand-in asked to fill, from the launcher: the launch interstitial shows, device
 * info shows its banner, a tool's final screen shows native ads among its tiles, and each paid
 * event is reported as revenue.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFillTest {
    /**
     * Shared by every test in the class; started before the first and stopped after the last.
     */
    private static LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void fill() {
        MobileAds.setTestFill(new AdValue(1, "USD", 1500));
    }

    @After
    public void noFill() throws Exception {
        MobileAds.setTestFill(null);
        AdMobInterstitialManager.lastAdShownAt = 0; // no interstitial shown yet, as in a new process
        // The singleton is closed, then its private static field is cleared by reflection, so the
        // next getDatabase opens a new database on the next test's Application.
        NotificationDatabase.Companion.getDatabase(app).close();
        java.lang.reflect.Field instance = NotificationDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Screens this test opened; paused and destroyed after it (device info's CPU timer stops on pause). */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeOpened() {
        // Lifecycle order: pause, stop, destroy.
        for (ActivityController<? extends Activity> controller : opened) controller.pause().stop().destroy();
    }

    /**
     * Idles a second so pending starts happen, pops the latest started intent, loads its class by
     * name, and runs it through setup to resumed.
     */
    private Activity openNext() throws ClassNotFoundException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The revenue of an ad type was reported (PaidAction, sent on to the trackers) with the paid value. */
    private void assertPaid(String adType) {
        // cost=0.0015 is the 1500 micros set in fill() divided by 1,000,000.
        assertTrue(adType, ShadowLog.getLogsForTag("TR@CK_Events").stream()
                .anyMatch(log -> log.msg.startsWith("PaidAction ") && log.msg.contains("ad_type=" + adType)
                        && log.msg.contains("cost=0.0015")));
    }

    /**
     * Selects the Tools tab, walks every group and child of the expandable list's adapter, and
     * taps the button area of the first card whose title resource matches.
     */
    private void tapTool(Activity main, int title) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListView list = main.findViewById(R.id.list_view);
        ExpandableListAdapter tools = list.getExpandableListAdapter();
        for (int group = 0; group < tools.getGroupCount(); group++) {
            for (int child = 0; child < tools.getChildrenCount(group); child++) {
                // Titles are string resource IDs, so an int comparison is enough.
                if (((Feature) tools.getChild(group, child)).getTitle() == title) {
                    // The child view is inflated from the adapter and bound, not taken from the
                    // list's laid-out rows.
                    FeatureSmallCardBinding.bind(tools.getChildView(group, child, false, null, list)).buttonArea.performClick();
                    return;
                }
            }
        }
        fail("no card for " + app.getString(title));
    }

    @Test
    public void filledAdsShowAsBannerAndNativesAndTheirRevenueIsReported() throws Exception {
        // notification access, and one flagged notification the blocker kept
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationManagerServices.class).flattenToString());
        NotificationFile kept = new NotificationFile(0, "Hello", "com.chat", "text", 1L);
        kept.setChecked(true);
        // The insert runs on its own thread and get() waits for it, because Room refuses database
        // access on the main thread by default.
        Executors.newSingleThreadExecutor().submit(() ->
                NotificationDatabase.Companion.getDatabase(app).getNotificationFileDao().insert(kept)).get();

        // The launch runs with the fill on, so the launch interstitial shows and reports INTR.
        Activity main = AppStart.toMainScreen();
        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", main.getClass().getName());
        assertPaid("INTR");

        main.findViewById(R.id.nav_menu_device_info).performClick();
        Activity info = openNext();
        ShadowLooper.idleMainLooper();
        // The first child of the ads container must be a shown AdView.
        View banner = ((ViewGroup) info.findViewById(R.id.layout_ads)).getChildAt(0);
        assertTrue(banner instanceof AdView && banner.isShown());
        assertPaid("BSMA");

        tapTool(main, R.string.notification_manager_title);
        Activity manager = openNext();
        // Polls up to 200 rounds, about two seconds, until the footer mentions the one kept
        // notification, which is loaded in the background.
        for (int i = 0; i < 200 && !((TextView) manager.findViewById(R.id.footerText)).getText().toString().contains("1"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        manager.findViewById(R.id.bottomLayout).performClick();
        Activity clear = openNext();
        // Up to 300 rounds of 100 ms of looper time while the clearing screen works; once it
        // finishes, the final screen is the next started.
        for (int i = 0; i < 300 && !clear.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        Activity finalScreen = openNext();
        assertEquals("com.rc.features.common.finalscreen.ui.FinalScreenActivity", finalScreen.getClass().getName());
        RecyclerView tiles = finalScreen.findViewById(R.id.list_recycler);
        // A RecyclerView that hasn't been laid out has no children; a 1080×4000 layout binds
        // enough tiles to reach the native ones.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 4000);
        int natives = 0;
        // Native ads appear as TemplateView rows among the tiles.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (tiles.getChildAt(i) instanceof TemplateView) natives++;
        }
        assertTrue(natives > 0);
        assertPaid("NATI");
    }
}
