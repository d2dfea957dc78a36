/* Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads), which is
 * not served here in a usable version: only the members the app calls. By default it loads nothing;
 * every load ends in the failure callback (no fill), so callers move on as they would without an
 * ad. A run or test may ask it to fill instead (MobileAds.setTestFill): then a load gets a plain ad
 * and its paid event carries the value given. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/**
 * setTestFill and getTestFill exist only here. initialize completes with an empty adapter map,
 * where the SDK lists each mediation adapter's status.
 */
public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static AdValue testFill;

    /** Every later load fills, its paid event carrying this value; null: no fill (the default). */
    public static void setTestFill(AdValue paidValue) {
        testFill = paidValue;
    }

    public static AdValue getTestFill() {
        return testFill;
    }

    /** Completes at once (on the main thread) with no adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
