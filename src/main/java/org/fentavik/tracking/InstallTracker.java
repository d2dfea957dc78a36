/*
 * Handles the Play Store install-referrer broadcast. It URL-decodes the "referrer" extra and
 * passes it, with the current time, to AttributionManager.handleReferrer. Any other action, or an
 * empty referrer, is only logged.
 */
package org.fentavik.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.joda.time.DateTime;
import org.fentavik.rest.attribution.AttributionManager;

public class InstallTracker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.android.vending.INSTALL_REFERRER", intent.getAction())) {
            String referrer = intent.getStringExtra("referrer");
            if (!TextUtils.isEmpty(referrer)) {
                try {
                    // If decoding fails, the still-encoded referrer is forwarded unchanged.
                    // IllegalArgumentException covers malformed escapes such as "a%2".
                    referrer = URLDecoder.decode(referrer, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                    Log.d("TR@CK_Install", "Can not decode INSTALL_REFERRER " + referrer);
                }
                Log.d("TR@CK_Install", "Received broadcast " + referrer);
                AttributionManager.handleReferrer(context, referrer, DateTime.now());
                // Return here so the "not a referrer" log below only runs on the rejected paths.
                return;
            }
        }
        Log.d("TR@CK_Install", "Not INSTALL_REFERRER or empty referrer");
    }
}
