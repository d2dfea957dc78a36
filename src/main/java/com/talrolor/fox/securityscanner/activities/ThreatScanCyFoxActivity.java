/*
 * The scan screen binds the package monitor service, registers itself as the service's listener,
 * and starts scanInstalledApps on a new thread once the connection is up. Progress comes back
 * through onMenaceFound, which shows the app's label. onScanComplete shows the count, hands over
 * to the results screen and finishes this one. onDestroy clears the listener and unbinds if the
 * bind succeeded.
 */
package com.talrolor.fox.securityscanner.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrolor.fox.R;
import com.talrolor.fox.securityscanner.services.PackageMonitorCyFoxService;

import java.util.List;
import java.util.Set;

import b2.DialogUtils;
import x1.ProblemItem;

/**
 * The scan screen: binds PackageMonitorCyFoxService, runs a full scan of the installed apps off
 * the main thread and opens the results when it completes (passing on "OpenPackage").
 */
public class ThreatScanCyFoxActivity extends AppCompatActivity implements PackageMonitorCyFoxService.PackageScanListener {

    private TextView tvScanStatus;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The LocalBinder carries nothing; the service is its static instance.
            final PackageMonitorCyFoxService service = PackageMonitorCyFoxService.instance;
            // The listener is registered before the scan starts, so no callback from this scan is
            // missed.
            service.registerClient(ThreatScanCyFoxActivity.this);
            // A plain thread keeps the scan off the main thread. Both handlers below post their
            // view work with runOnUiThread, so they behave the same whichever thread the service
            // calls them on.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    service.scanInstalledApps();
                }
            }).start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threat_scan);
        setTitle(R.string.securityscanner);
        tvScanStatus = findViewById(R.id.tv_scan_status);
        bound = bindService(new Intent(this, PackageMonitorCyFoxService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    public void onScanComplete(final List<PackageInfo> scanList, Set<ProblemItem> menaceList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows how many packages were scanned. For example, 42 packages fill the
                // apps_scanned text with 42.
                tvScanStatus.setText(getString(R.string.apps_scanned, scanList.size()));
                Intent results = new Intent(ThreatScanCyFoxActivity.this, ThreatScanResultsCyFoxActivity.class);
                // The extra is copied as it is, so when this screen got none, null is passed on.
                results.putExtra("OpenPackage", getIntent().getStringExtra("OpenPackage"));
                startActivity(results);
                // The activity finishes so that Back from the results screen skips the scan
                // screen.
                finish();
            }
        });
    }

    @Override
    public void onMenaceFound(final ProblemItem problem) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each problem found replaces the status text with its app's label, so the last
                // one stays until completion.
                tvScanStatus.setText(DialogUtils.getAppLabel(ThreatScanCyFoxActivity.this, problem.getPackageName()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the client stops the service from calling into this destroyed activity. The
        // null check covers a service whose instance is gone.
        if (PackageMonitorCyFoxService.instance != null)
            PackageMonitorCyFoxService.instance.registerClient(null);
        // bound holds what bindService returned, because unbinding a connection that never bound
        // throws IllegalArgumentException.
        if (bound) unbindService(connection);
    }
}
