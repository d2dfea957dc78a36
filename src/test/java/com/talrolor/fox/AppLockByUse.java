/*
 * A long Robolectric walkthrough of the app lock that prints each screen it reaches and asserts
 * the key points. It installs three launcher apps and grants usage access, overlays and the
 * battery-optimisation exemption. It creates a pattern by drawing on the pattern view, locks two
 * apps, saves a picture of the list, then starts the lock service. Foreground switches are
 * simulated with UsageStatsManager events to check the lock screen, a wrong and the right pattern,
 * and the auto-lock delay. Started activities are drained between steps, so each next() returns
 * the screen the latest action opened.
 */
package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.applock.AppLockJobTestKt;
import app.feature.Feature;
import app.lock.LockSettings;
import com.rc.features.applock.ui.activities.setting.AppLockSettingActivity;
import app.binding.FeatureSmallCardBinding;
import localserver.LocalServer;

/**
 * The app lock by use, from the app's start with three apps installed (not a test: Surefire skips
 * it; run with -Dtest=AppLockByUse): patterns drawn by touch, two apps locked, the lock screen, a
 * wrong and the right pattern, the auto-lock delay. Writes target/start-app/applock-list.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = {"com.rc.features.applock"})
public class AppLockByUse {
    // "com.example." is 12 characters, so substring(12) gives these apps the labels "bank", "mail"
    // and "chat".
    private static final String[] APPS = {"com.example.bank", "com.example.mail", "com.example.chat"};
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

    // Builds the screen an intent names, through setup to resumed, then runs the main looper's
    // pending work.
    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // Pops the oldest started activity not yet taken; null once the queue is empty.
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    // Adds a MOVE_TO_FOREGROUND event stamped 1 ms before the shadow clock, so a query ending now
    // includes it; a second of looper time then runs any timed check that reads the events.
    private void bringToFront(String pkg) {
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent(pkg, ShadowSystem.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void lockTwoAppsAndOpenThem() throws Exception {
        // Each app is installed and also resolves for the launcher query, so a list of launcher
        // apps shows all three.
        for (String pkg : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.name = pkg.substring(12);
            shadowOf(app.getPackageManager()).installPackage(info);
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = pkg;
            launcher.activityInfo.name = pkg + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        }
        // Grants this app's uid the usage-stats op, the same access that lets the app read the
        // events bringToFront adds.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Makes the usage-access settings intent resolvable, as on a device with a settings app.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        Activity main = AppStart.toMainScreen();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListView list = main.findViewById(R.id.list_view);
        ExpandableListAdapter tools = list.getExpandableListAdapter();
        // Compares the title text rather than the resource ID and taps every matching card.
        for (int group = 0; group < tools.getGroupCount(); group++) {
            for (int child = 0; child < tools.getChildrenCount(group); child++) {
                if (app.getString(((Feature) tools.getChild(group, child)).getTitle()).equals("App Lock")) {
                    FeatureSmallCardBinding.bind(tools.getChildView(group, child, false, null, list)).buttonArea.performClick();
                }
            }
        }
        Activity onboarding = open(next());
        System.out.println("Onboarding: " + onboarding.getClass().getName());
        // Tapping the onboarding's title moves the flow on.
        onboarding.findViewById(R.id.titleText).performClick();
        ShadowLooper.idleMainLooper();
        Activity splash = open(next());
        System.out.println("Then: " + splash.getClass().getName());
        Activity creation = open(next());
        System.out.println("Then: " + creation.getClass().getName());
        View pattern = creation.findViewById(R.id.patternLock);
        // A first drawing followed by a different confirmation stores no password.
        AppLockJobTestKt.drawPattern(pattern, 0, 1, 2, 5);
        AppLockJobTestKt.drawPattern(pattern, 6, 4, 2);
        assertNull(new LockSettings(app).getPasswordString());
        // Drawn and then confirmed the same way, the pattern is stored in the list's text form.
        AppLockJobTestKt.drawPattern(pattern, 0, 1, 2, 5);
        AppLockJobTestKt.drawPattern(pattern, 0, 1, 2, 5);
        assertEquals("[0, 1, 2, 5]", new LockSettings(app).getPasswordString());
        Intent service;
        // Drains started services until one whose class name ends in AppLockService, skipping
        // intents with no component.
        while ((service = shadowOf(app).getNextStartedService()).getComponent() == null
                || !service.getComponent().getClassName().endsWith("AppLockService")) continue;
        System.out.println("Service: " + service.getComponent().getClassName());
        Activity lockMain = open(next());
        System.out.println("Then: " + lockMain.getClass().getName());
        RecyclerView rows = lockMain.findViewById(R.id.recyclerView);
        // The app rows load asynchronously; wait up to 100 rounds of 20 ms for all three.
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Which packages rows 0 and 2 hold depends on the list's order, so the locked app is later
        // found through the repository, not assumed.
        for (int position : new int[]{0, 2}) {
            rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.switchCompat).performClick();
            ShadowLooper.idleMainLooper();
        }
        for (int position = 0; position < 3; position++) {
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            System.out.println("Row " + position + " checked=" + ((CompoundButton) row.findViewById(R.id.switchCompat)).isChecked());
        }
        View root = lockMain.getWindow().getDecorView();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        File dir = new File("target/start-app");
        dir.mkdirs();
        // The decor view is drawn into a bitmap of its laid-out size and written as a PNG,
        // relative to the working directory.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "applock-list.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        while (next() != null) continue;
        // The action button saves the choices; the print shows the screen opened next.
        lockMain.findViewById(R.id.actionButton).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("After save: " + next().getComponent().getClassName());

        // the lock service runs (started by the pattern screen); the user opens the locked bank
        Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create();
        // Takes the first locked app in APPS order.
        String locked = null;
        for (String pkg : APPS) {
            if (new app.applock.data.AppLockRepository(app).isLocked(pkg)) {
                System.out.println("Locked: " + pkg);
                if (locked == null) locked = pkg;
            }
        }
        // An app other than the locked one comes to the front first, so the locked app's event is
        // a change of foreground app.
        bringToFront("com.example.mail".equals(locked) ? "com.example.chat" : "com.example.mail");
        while (next() != null) continue;
        bringToFront(locked);
        // Opening the locked app starts the lock screen.
        Intent lock = next();
        System.out.println("Opening " + locked + " shows: " + lock.getComponent().getClassName());
        Activity lockScreen = open(lock);
        // A pattern different from the stored one is refused, and the screen stays.
        AppLockJobTestKt.drawPattern(lockScreen.findViewById(R.id.patternLock), 0, 4, 8);
        assertFalse(lockScreen.isFinishing());
        System.out.println("Wrong pattern: refused, screen stays");
        // The stored pattern finishes the lock screen.
        AppLockJobTestKt.drawPattern(lockScreen.findViewById(R.id.patternLock), 0, 1, 2, 5);
        assertTrue(lockScreen.isFinishing());
        System.out.println("Right pattern: unlocked");
        // Opening the app again right after unlocking starts nothing.
        bringToFront(locked);
        assertNull(next());

        // "1 minute" chosen in the settings: the bank, left and opened again, shows no lock
        Activity settingsScreen = open(new Intent(app, AppLockSettingActivity.class));
        settingsScreen.findViewById(R.id.lockTimeItem).performClick();
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        times.measure(0, 0);
        // The dialog's list has to be laid out before its view holders exist; position 2 is the
        // option picked.
        times.layout(0, 0, 720, 1280);
        times.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("Delay: " + new LockSettings(app).getLockApartMilliseconds() + " ms");
        while (next() != null) continue;
        // Leaving and coming back within the delay starts no lock screen.
        bringToFront("com.example.mail");
        bringToFront(locked);
        assertNull(next());
        System.out.println("Left and opened again within the delay: no lock screen");
        bringToFront("com.example.mail");
        // A minute of looper time also moves the shadow clock, so the next event is stamped after
        // the delay has run out.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        bringToFront(locked);
        System.out.println("After the delay: " + next().getComponent().getClassName());
    }
}
