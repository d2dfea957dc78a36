/*
 * Installs one app that asks for READ_SMS, scans it with the package monitor service, then works
 * the results screen: open the app's row, trust it, confirm. The service is registered for binding
 * in the shadow application, so a screen that binds it gets this same instance. That is why its
 * whitelist and menace cache can be read directly at the end. The main looper is idled after each
 * step that posts work, so the list and fragment changes are in place before they are read.
 */
package com.talrolor.fox.securityscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.fox.R;
import com.talrolor.fox.securityscanner.activities.ThreatScanResultsCyFoxActivity;
import com.talrolor.fox.securityscanner.services.PackageMonitorCyFoxService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A result row opens the problem's details; trusting the app moves it from the menace cache to
 * the whitelist and takes it off the results.
 */
@RunWith(RobolectricTestRunner.class)
public class ProblemDetailsTest {

    @Test
    public void trustingAnAppWhitelistsItAndRemovesItFromTheResults() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.smsreader";
        info.requestedPermissions = new String[]{"android.permission.READ_SMS"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        PackageMonitorCyFoxService service = Robolectric.setupService(PackageMonitorCyFoxService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PackageMonitorCyFoxService.class), service.onBind(null));
        service.scanInstalledApps();

        ThreatScanResultsCyFoxActivity results = Robolectric.buildActivity(ThreatScanResultsCyFoxActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = results.findViewById(R.id.rv_scan_results);
        // measure(0, 0) passes unspecified specs, and the 1000 by 2000 layout binds the rows.
        // Position 1 is the app's row, as the details that open for it show.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, results.findViewById(R.id.ll_layout_for_app).getVisibility());
        assertEquals("com.example.smsreader", ((TextView) results.findViewById(R.id.tv_app_name)).getText().toString());
        results.findViewById(R.id.bt_trust_app).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the confirmation the app is whitelisted and the cache is empty. The list keeps 3
        // items, the section headers without the app row, and the details fragment is no longer on
        // the back stack.
        assertTrue(service.getUserWhitelist().getPackages().contains("com.example.smsreader"));
        assertEquals(0, service.getMenaceCache().size());
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(results.getSupportFragmentManager().getBackStackEntryCount() > 0);
    }
}
