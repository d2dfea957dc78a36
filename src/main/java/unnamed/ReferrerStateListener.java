/*
 * Callback for the install referrer connection. On OK it reads the referrer details and passes the
 * referrer string, the current time, and the click and install-begin timestamps in seconds to
 * AttributionManager.processReferrer; any other response goes to notifyReferrerFailed with that
 * code. All of this runs while holding the lock passed in, so it never overlaps other code
 * synchronized on the same object.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.fentavik.rest.attribution.AttributionManager;
import org.joda.time.DateTime;

/**
 * Reads the Play install referrer once the connection is up and hands it to the attribution
 * manager; any other answer is reported as a referrer failure.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final AttributionManager manager;
    public final Object lock;
    public final Context context;

    public ReferrerStateListener(AttributionManager manager, Object lock, Context context) {
        this.manager = manager;
        this.lock = lock;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        synchronized (lock) {
            InstallReferrerClient client = AttributionManager.referrerClientOf(manager);
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                try {
                    ReferrerDetails details = client.getInstallReferrer();
                    AttributionManager.processReferrer(manager, context, details.getInstallReferrer(), DateTime.now(),
                            details.getReferrerClickTimestampSeconds(), details.getInstallBeginTimestampSeconds());
                } catch (Exception e) {
                    Log.d("TR@CK_Attribution", "Install referrer read failed: " + e.getMessage());
                    AttributionManager.notifyReferrerFailed(manager, context, -1);
                }
                // The connection is ended only after an OK setup, whether the read worked or
                // threw; it stays open on other codes.
                client.endConnection();
            } else {
                AttributionManager.notifyReferrerFailed(manager, context, responseCode);
            }
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A disconnection is only logged; no retry or failure report follows here.
        Log.d("TR@CK_Attribution", "Install referrer service disconnected");
    }
}
