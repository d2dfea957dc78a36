// Stand-in for SafeDK's com.safedk.android.utils.Logger (proprietary, not served): the app only
// calls d(String) to log its startActivity calls.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
