/*
 * Android service that logs its start and destroy events and returns a LocalBinder on bind; it
 * keeps a static activity reference that onDestroy clears.
 */
package org.fentavik.ads.services;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class SmartBannerInternalService extends Service {
    public static Activity activity = null;
    public static HashMap<Object, SmartBannerInternalService> instances = new HashMap<>();
    public final LocalBinder binder;

    public final class LocalBinder extends Binder {
        public LocalBinder() {}
    }

    public SmartBannerInternalService() {
        binder = new LocalBinder();
    }

    @Override @Nullable
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        Log.d("SmartBannerAdService", "Service destroy");
        activity = null;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("SmartBannerAdService", "onStartCommand");
        // Keeps the start mode that the base Service implementation returns.
        return super.onStartCommand(intent, flags, startId);
    }
}
