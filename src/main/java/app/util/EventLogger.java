/*
 * Sends analytics events to two sinks: the nested SdkLogger and AnalyticsLogger. The log...
 * methods reach only SdkLogger and swallow any exception it throws, writing a debug line instead.
 * The logUser... methods call the matching log... method and then the AnalyticsLogger method of
 * the same shape, whose exceptions are not caught. logFlowAction pairs UserFlow.logAction with
 * SdkLogger.send, with no exception handling.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import app.tracking.AnalyticsLogger;

import org.fentavik.tracking.UserFlow;

public class EventLogger {

    /**
     * Maps each entry point to one emit method: send goes to emitSimple and sendEvent to
     * emitEvent. The outer class calls emitEventWithParams and emitEventWithMap directly, which
     * Java allows for private members of a nested class.
     */
    static class SdkLogger {
        static void send(String key) {
            emitSimple(key);
        }

        private static void emitSimple(String key) {
            // No-op
        }

        private static void emitEvent(String key) {
            // No-op
        }

        private static void emitEventWithParams(
                String key,
                String field1,
                String value1) {
            // No-op
        }

        private static void emitEventWithMap(String key, HashMap<String, String> extras) {
            // No-op
        }

        static void sendEvent(String key) {
            emitEvent(key);
        }
    }


    public static void logEvent(String key) {
        try {
            SdkLogger.sendEvent(key);
        } catch (Exception e) {
            Log.d("UserX-Client", "Error logging event: " + e.getMessage());
        }
    }

    public static void logEventWithParam(String key, final String param1, final String value1) {
        try {
            SdkLogger.emitEventWithParams(key, param1, value1);
        } catch (Exception e) {
            Log.d("UserX-Client", "Error logging event: " + e.getMessage());
        }
    }

    public static void logEventWithParams(String key,
                                          final String param1, final String value1,
                                          final String param2, final String value2) {
        try {
            // The anonymous HashMap subclass adds both pairs in its initializer. If param1 equals
            // param2, the second put replaces the first, leaving one entry with value2. HashMap
            // also accepts a null key or value here.
            HashMap<String, String> params = new HashMap<String, String>() {{
                put(param1, value1);
                put(param2, value2);
            }};
            SdkLogger.emitEventWithMap(key, params);
        } catch (Exception e) {
            Log.d("UserX-Client", "Error logging event: " + e.getMessage());
        }
    }


    public static void logUserEvent(Context context, String key) {
        logEvent(key);
        AnalyticsLogger.logEvent(context, key);
    }

    public static void logUserEventWithParam(Context context, String key, String param1, String value1) {
        logEventWithParam(key, param1, value1);
        AnalyticsLogger.logEventWithParam(context, key, param1, value1);
    }

    public static void logUserEventWithParams(Context context, String key, String param1, String value1, String param2, String value2) {
        logEventWithParams(key, param1, value1, param2, value2);
        AnalyticsLogger.logEventWithParams(context, key, param1, value1, param2, value2);
    }

    public static void logFlowAction(Activity activity, String nameId, boolean visible) {
        UserFlow.logAction(activity, nameId, visible);
        SdkLogger.send(nameId);
    }

}
