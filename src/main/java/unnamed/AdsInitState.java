/*
 * Reads the current consent status from the UMP SDK and returns the raw int, so callers compare it
 * against the status constants themselves.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

/** The UMP consent status (ConsentInformation.ConsentStatus: 3 = obtained). */
public final class AdsInitState {
    public static int getStatus(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
    }
}
