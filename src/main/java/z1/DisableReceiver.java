/*
 * Ignores the intent's contents and calls the monitoring service's static stop for every broadcast
 * it receives.
 */
package z1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrolor.fox.securityscanner.services.AppMonitoringCyFoxService;

/** "Monitor_Disable" (the monitoring notification's action) stops the monitoring service. */
public class DisableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppMonitoringCyFoxService.stop();
    }
}
