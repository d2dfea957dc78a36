/*
 * Keeps a foreground service alive that listens for package install and full-removal broadcasts
 * and for an internal "Monitor_Disable" broadcast, with a static reference to itself so other code
 * can start, stop and query it without binding. start launches it through startForegroundService
 * only while no instance exists. onCreate records the instance, registers both receivers, promotes
 * itself to the foreground with the monitor notification and notifies each callback in clients.
 * onDestroy clears the instance, unregisters the same two receivers and notifies the callbacks
 * again, so isRunning tracks the span between onCreate and onDestroy.
 */
package com.talrolor.fox.securityscanner.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import b2.DialogUtils;

import java.util.ArrayList;

import u1.PackageReceiver;

import x1.ServiceStateCallback;

import z1.DisableReceiver;

public class AppMonitoringCyFoxService extends Service {

    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver disableReceiver;

    private static AppMonitoringCyFoxService instance;
    /**
     * Static, so registered callbacks outlive any single service instance; they are notified on
     * each create and destroy.
     */
    private static ArrayList<ServiceStateCallback> clients = new ArrayList<>();

    public static AppMonitoringCyFoxService getInstance() {
        return instance;
    }

    public static boolean isRunning() {
        return instance != null;
    }

    public static void start(Context ctx) {
        // The check uses instance, which is only set once onCreate runs, so a call made before
        // creation completes still sends a start intent.
        if (instance == null) {
            Log.d("CyFoxAv-Monitor", "start called");
            ctx = ctx.getApplicationContext();
            Intent serviceIntent = new Intent(ctx, AppMonitoringCyFoxService.class);
            // A service started this way must call startForeground soon after starting, which
            // onCreate does.
            ContextCompat.startForegroundService(ctx, serviceIntent);
        } else {
            Log.d("CyFoxAv-Monitor", "start called, already running");
        }
    }

    public static void stop() {
        if (instance != null) {
            Log.d("CyFoxAv-Monitor", "stop called");
            // Foreground state and its notification are removed before the service stops itself.
            ServiceCompat.stopForeground(getInstance(), 1);
            instance.stopSelf();
        } else {
            Log.d("CyFoxAv-Monitor", "stop called, not running");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        instance = this;

        Log.d("CyFoxAv-Monitor", "onCreate, clients " + clients.size());
        IntentFilter pFilter = new IntentFilter();
        pFilter.addAction("android.intent.action.PACKAGE_ADDED");
        pFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        pFilter.addDataScheme("package");
        packageReceiver = new PackageReceiver();
        registerReceiver(packageReceiver, pFilter);

        IntentFilter dFilter = new IntentFilter();
        dFilter.addAction("Monitor_Disable");
        disableReceiver = new DisableReceiver();
        // Registered as not exported, so only broadcasts from this app reach the disable receiver.
        ContextCompat.registerReceiver(this, disableReceiver, dFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        Log.d("CyFoxAv-Monitor", "before startForeground");
        // Notification id 8001 identifies the persistent monitor notification while the service
        // runs.
        startForeground(8001, DialogUtils.createMonitorNotification(this));

        for (ServiceStateCallback client : clients)
            client.onMonitoringChanged();
    }

    @Override
    public void onDestroy() {
        instance = null;

        Log.d("CyFoxAv-Monitor", "onDestroy, clients " + clients.size());
        // Unregisters exactly the two receivers registered in onCreate.
        unregisterReceiver(packageReceiver);
        unregisterReceiver(disableReceiver);

        for (ServiceStateCallback client : clients)
            client.onServiceUpdated();
    }
}
