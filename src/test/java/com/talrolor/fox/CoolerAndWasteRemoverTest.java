/*
 * Drives two tools through the real app start. A local server runs once for the whole class, the
 * main screen is reached through a deep link, and a tool card in the expandable list is tapped to
 * start that tool's screen. Each next screen is read from the shadow application's started
 * activities and built with Robolectric, and an in-house interstitial is skipped before the final
 * screen. The cooler test sets the battery temperature with a sticky broadcast. The waste test
 * also builds the notification toolbar service and reads its Remove row before and after the
 * reminder alarm fires.
 */
package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.fentavik.ui.InHouseAd;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.FeatureSmallCardBinding;
import app.feature.Feature;
import app.feature2.ProductConfig;
import app.util.AppPrefs;
import app.waste.WasteStore;
import localserver.LocalServer;

/**
 * The processor cooler and the waste remover, opened from the feature list after the app's start:
 * the battery temperature picks "already normal" or cooling (30 °C and up), due waste is scanned
 * step by step, and both end on their final screen after the interstitial's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CoolerAndWasteRemoverTest {
    /**
     * Either final screen class is accepted, so the tests do not depend on which one the app
     * picks.
     */
    private static final List<String> FINAL_SCREENS = Arrays.asList(
            "com.rc.features.common.finalscreen.ui.FinalScreenActivity",
            "com.rc.features.common.finalscreen.ui.SimpleFinalScreenActivity");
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

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Builds whatever activity the intent names, so a test can follow any started intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opened through a link (the full version's tools), to the main screen's tool list; taps the tool. */
    private Activity openFromFeatureList(int title) throws Exception {
        Activity main = AppStart.toMainScreen(Uri.parse("cyberfox://open"));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Gives the tab switch one second of main looper time before the list is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListView list = main.findViewById(R.id.list_view);
        ExpandableListAdapter tools = list.getExpandableListAdapter();
        for (int group = 0; group < tools.getGroupCount(); group++) {
            for (int child = 0; child < tools.getChildrenCount(group); child++) {
                // Titles are resource ids compared as ints; the first card with a matching title
                // is tapped.
                if (((Feature) tools.getChild(group, child)).getTitle() == title) {
                    // With a null convertView the adapter builds a card for that child, and the
                    // test clicks that card's button area.
                    View card = tools.getChildView(group, child, false, null, list);
                    FeatureSmallCardBinding.bind(card).buttonArea.performClick();
                    return open(shadowOf(app).getNextStartedActivity());
                }
            }
        }
        // fail throws, so the return below is never reached; Java still requires it after the
        // loops.
        fail("no card for " + app.getString(title));
        return null;
    }

    /** The battery broadcast the cooler listens to, in tenths of a degree. */
    private void battery(int tenthsOfDegree) {
        // A sticky broadcast reaches a receiver that registers later with the last temperature.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree));
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void coolerIsNormalBelowThirtyDegreesAndCoolsAtThirty() throws Exception {
        // 299 tenths is 29.9 °C, one step below the 30 °C threshold.
        battery(299);
        Activity welcome = openFromFeatureList(R.string.processor_cooler);
        assertEquals("29.9°C", text(welcome, R.id.powertemp));
        View chillButton = welcome.findViewById(R.id.chill_button);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.chill_status).getVisibility());
        // Below the threshold the status shows and the button is invisible, yet a click still
        // reaches its handler, which only shows a toast.
        assertEquals(View.INVISIBLE, chillButton.getVisibility());
        chillButton.performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textView1);
        assertEquals(app.getString(R.string.processor_temperature_is_already_normal), toast.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // 300 tenths is exactly 30.0 °C, where the button appears and starts cooling.
        battery(300);
        assertEquals("30.0°C", text(welcome, R.id.powertemp));
        assertEquals(View.VISIBLE, chillButton.getVisibility());
        chillButton.performClick();
        Activity chill = open(shadowOf(app).getNextStartedActivity());
        assertEquals("ProcessorChillProgressCyFoxActivity", chill.getClass().getSimpleName());

        // At 9.9 s into the chill nothing has started; the next 100 ms reaches 10 s, when the
        // interstitial starts.
        ShadowLooper.idleMainLooper(9900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        Intent finalScreen = InHouseAd.skip(shadowOf(app).getNextStartedActivity());
        assertTrue(FINAL_SCREENS.contains(finalScreen.getComponent().getClassName()));
        assertEquals(app.getString(R.string.processor_cooler), finalScreen.getStringExtra("title_bar"));
        assertTrue(chill.isFinishing());
        // A finished cooling starts the cooldown, so isCoolDownElapsed is false right after.
        assertFalse(new AppPrefs(app).isCoolDownElapsed());
    }

    /** The toolbar's Remove row: whether it shows the reminder marker. */
    private boolean removeRowMarked() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification toolbar = shadowOf(manager).getNotification(1001);
        // The notification's RemoteViews are inflated into a new FrameLayout so its rows can be
        // read as real views.
        ViewGroup rows = ((ViewGroup) toolbar.contentView.apply(app, new FrameLayout(app))).findViewById(R.id.parent_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (app.getString(R.string.remove).equals(((TextView) row.findViewById(R.id.view_name)).getText().toString())) {
                ImageView mark = row.findViewById(R.id.view_mark);
                // The row counts as marked when its image was created from the marker drawable
                // resource.
                return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_notification_marker;
            }
        }
        fail("no Remove row on the toolbar");
        return false;
    }

    @Test
    public void dueWasteIsScannedInEightStepsThenRemovedBehindTheFinalScreen() throws Exception {
        Activity screen = openFromFeatureList(R.string.waste_remover);
        // the toolbar, which its worker started at the app's start (the OS creates the service)
        Intent toolbarStart = AppStart.awaitStartedService("com.talrolor.fox.notificationtoolbar.NotificationWidgetCyFoxService");
        ServiceController<? extends Service> toolbar = Robolectric.buildService(
                Class.forName(toolbarStart.getComponent().getClassName()).asSubclass(Service.class), toolbarStart).create();
        // The four category sizes, each shown as "N MB", are summed for the final screen's text.
        int[] sizeViews = {R.id.tv_cache, R.id.tv_temporary, R.id.tv_residual, R.id.tv_trash};
        int total = 0;
        for (int id : sizeViews) {
            int size = Integer.parseInt(text(screen, id).replace(" MB", ""));
            assertTrue(size > 0);
            total += size;
        }

        RecyclerView.Adapter<?> rows = ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        List<Integer> rowsEachSecond = new ArrayList<>();
        // Samples the row count once a second for seven seconds; the expected 1, 0, 1, 0, … shows
        // a row added and removed in turn.
        for (int step = 1; step <= 7; step++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            rowsEachSecond.add(rows.getItemCount());
        }
        assertEquals(Arrays.asList(1, 0, 1, 0, 1, 0, 1), rowsEachSecond);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The eighth second ends the scan and starts the interstitial, which is skipped to reach
        // the final screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        Intent finalScreen = InHouseAd.skip(shadowOf(app).getNextStartedActivity());
        assertTrue(FINAL_SCREENS.contains(finalScreen.getComponent().getClassName()));
        assertEquals(app.getString(R.string.waste_remover), finalScreen.getStringExtra("title_bar"));
        // complete_text is the sum of the four sizes read earlier; for example, 12 + 5 + 3 + 2
        // gives "22 MB".
        assertEquals(total + " MB", finalScreen.getStringExtra("complete_text"));
        assertFalse(new WasteStore(app).isCleanupDue());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.removed_layout).getVisibility());
        for (int id : sizeViews) assertEquals("0 MB", text(screen, id));

        // One more second lets the removal schedule its reminder alarm.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Application.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm must be due 8 hours from now, with one minute of slack for the time the test
        // takes to run.
        assertEquals(TimeUnit.HOURS.toMillis(8), alarm.triggerAtTime - System.currentTimeMillis(), 60_000);

        // 8 hours on (the removal's time moved back), the alarm fires: the toolbar's Remove row
        // shows the reminder
        assertFalse(removeRowMarked());
        String used = "feature_used_" + ProductConfig.INSTANCE.getId();
        SharedPreferences prefs = app.getSharedPreferences("alex", Context.MODE_PRIVATE);
        // Moves the stored use time, keyed by the product id, back 8 hours so the removal counts
        // as 8 hours old when the alarm fires.
        prefs.edit().putLong(used, prefs.getLong(used, 0) - TimeUnit.HOURS.toMillis(8)).commit();
        // Fires the alarm's PendingIntent directly instead of advancing the clock.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertTrue(removeRowMarked());
        toolbar.destroy();
    }

    @Test
    public void nothingDueShowsTheRemovedStateWithoutAScan() throws Exception {
        // Records a finished removal, so no cleanup is due when the screen opens.
        new WasteStore(app).markRemoveDone();
        // Opened directly by class name, without the app start or the feature list.
        Activity screen = open(new Intent().setClassName(app,
                "com.talrolor.fox.internalfeatures.wasteremover.ui.WasteRemoverCyFoxActivity"));
        // 10 s of looper time, longer than the 8 s scan, shows that neither a scan nor an
        // interstitial starts.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.removed_layout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.scanning_layout).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
