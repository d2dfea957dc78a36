/*
 * Registers the device ids from a string-array resource as global test devices for MobileAds, then
 * returns a plain AdRequest. The configuration is process-wide, so it also applies to later
 * requests.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;

import org.fentavik.ResourceIds;

public final class AdRequestFactory {

    public final static AdRequest createTestAdRequest(Context context) {
        String[] deviceIds = context
                .getResources()
                .getStringArray(ResourceIds.primaryId);
        final RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(new ArrayList<>(Arrays.asList(deviceIds)))
                .build();
        // The global configuration is replaced, not merged, so any previously set test ids are
        // lost.
        MobileAds.setRequestConfiguration(configuration);
        return new AdRequest.Builder().build();
    }
}
