/*
 * Turns a package broadcast into a start of the monitor service, passing on the broadcast's action
 * and the package name read from its data URI.
 */
package u1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrolor.fox.securityscanner.services.PackageMonitorCyFoxService;

/**
 * Hands each installed or removed package to PackageMonitorCyFoxService (extras "action" and
 * "packageName").
 */
public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a data URI there is no package name, so the broadcast is dropped.
        if (intent.getData() == null) return;
        Intent service = new Intent(context, PackageMonitorCyFoxService.class)
                .putExtra("action", intent.getAction())
                .putExtra("packageName", intent.getData().getSchemeSpecificPart());
        context.startService(service);
    }
}
