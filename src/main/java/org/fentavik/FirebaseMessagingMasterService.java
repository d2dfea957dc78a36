/*
 * Keeps the token lookup behind static calls: initialize does nothing, and both getters read the
 * token string from private preferences.
 */
package org.fentavik;

import android.content.Context;

/**
 * The FCM token holder. Firebase Messaging is not in this build (its POM asks for a
 * firebase-installations version that is not served), so no token is ever fetched: getToken
 * returns the stored one, which stays null.
 */
public final class FirebaseMessagingMasterService {
    private static final String PREFS = "Smart_Fcm";

    public static void initialize(Context context) {
    }

    public static String getToken(Context context) {
        // Reads the key "token" from the "Smart_Fcm" file; with nothing stored, the null default
        // comes back.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", null);
    }

    public static String getFcmToken(Context context) {
        return getToken(context);
    }
}
