package com.talrolor.fox.securityscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.fox.R;
import com.talrolor.fox.securityscanner.activities.ThreatScanCyFoxActivity;
import com.talrolor.fox.securityscanner.activities.ThreatScanResultsCyFoxActivity;
import com.talrolor.fox.securityscanner.services.AppMonitoringCyFoxService;
import com.talrolor.fox.securityscanner.services.PackageMonitorCyFoxService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;
import x1.ProblemItem;
import y1.AppProblem;
import y1.MenaceCache;
import y1.SystemProblem;

/**
 * The security scan: the scan screen scans the installed apps through PackageMonitorCyFoxService
 * and opens the results; an app asking for a listed permission (permis.json) from an unknown
 * source is a high-risk menace, a store app without one is not. Then the rules it rests on: the
 * whitelist, the first-scan switch of single-package scans, system problems, and monitoring.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreatScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PackageMonitorCyFoxService service;

    @Before
    public void setUp() {
        install("com.example.smsreader", "android.permission.READ_SMS");
        install("com.example.storeapp", "android.permission.INTERNET");
        app.getPackageManager().setInstallerPackageName("com.example.storeapp", "com.android.vending");
        service = Robolectric.setupService(PackageMonitorCyFoxService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PackageMonitorCyFoxService.class), service.onBind(null));
    }

    private void install(String packageName, String permission) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = new String[]{permission};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void scanScreenFindsTheSmsReaderAndOpensTheResults() throws Exception {
        ThreatScanCyFoxActivity scan = Robolectric.buildActivity(ThreatScanCyFoxActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(scan).getNextStartedActivity();
        }
        assertNotNull("results opened", next);
        assertEquals(ThreatScanResultsCyFoxActivity.class.getName(), next.getComponent().getClassName());

        // the cache is saved: a fresh store reads the one menace back
        MenaceCache cache = new MenaceCache(app);
        assertEquals(1, cache.size());
        AppProblem problem = (AppProblem) cache.getAll().iterator().next();
        assertEquals("com.example.smsreader", problem.getPackageName());
        assertTrue(problem.isHighRisk());
        assertFalse(problem.isFromKnownSource());

        ThreatScanResultsCyFoxActivity results = Robolectric.buildActivity(ThreatScanResultsCyFoxActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_scan_results);
        // three section headers and the one app row
        assertEquals(4, list.getAdapter().getItemCount());
        results.returnProblem(problem);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void singleScansCacheOnlyAfterTheFirstScanAndScansSkipTrustedApps() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        service.scanPackage("com.example.smsreader");
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(0, service.getMenaceCache().size());

        new AppPrefs(app).setLastScan(System.currentTimeMillis());
        service.scanPackage("com.example.smsreader");
        assertEquals(1, service.getMenaceCache().size());

        service.resetCaches();
        service.scanPackage("com.example.smsreader");
        assertEquals(2, shadowOf(notifications).size());
        assertEquals(0, service.getMenaceCache().size());
        service.scanInstalledApps();
        assertEquals(0, service.getMenaceCache().size());
    }

    @Test
    public void usbDebuggingIsASystemProblemUntilIgnored() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        SystemProblem usb = new SystemProblem(SystemProblem.USB_DEBUGGING);
        service.scanInstalledApps();
        assertTrue(service.getMenaceCache().getAll().contains(usb));

        service.getUserWhitelist().add(usb);
        service.scanInstalledApps();
        for (ProblemItem item : service.getMenaceCache().getAll())
            assertEquals(ProblemItem.ProblemType.AppProblem, item.getType());
    }

    @Test
    public void monitoringHandsPackageEventsToTheScannerUntilDisabled() {
        AppMonitoringCyFoxService monitor = Robolectric.setupService(AppMonitoringCyFoxService.class);
        assertTrue(AppMonitoringCyFoxService.isRunning());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.new", null)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // the toolbar, which its worker starts at the app's start, may come first
        while (started.getComponent().getClassName().endsWith("NotificationWidgetCyFoxService")) started = shadowOf(app).getNextStartedService();
        assertEquals(PackageMonitorCyFoxService.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_PACKAGE_ADDED, started.getStringExtra("action"));
        assertEquals("com.example.new", started.getStringExtra("packageName"));

        app.sendBroadcast(new Intent("Monitor_Disable").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(monitor).isStoppedBySelf());
        monitor.onDestroy();
        assertFalse(AppMonitoringCyFoxService.isRunning());
    }
}
