/*
 * Keeps a static, class-locked list of deep-link listeners and reports whether a deep link was
 * caught. The caught flag lives on the shared AttributionManager: wasDeeplinkCaught reads it from
 * preferences the first time it is null and caches it there. notifyDeeplinkListeners calls every
 * listener in registration order.
 */
package app.tracking;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.fentavik.rest.attribution.AttributionManager;

public class DeeplinkTracker {

    private static final ArrayList<DeeplinkListener> listeners = new ArrayList<>();

    public static synchronized void addDeeplinkListener(final DeeplinkListener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeDeeplinkListener(final DeeplinkListener listener) {
        listeners.remove(listener);
    }

    public static synchronized boolean wasDeeplinkCaught(final Context context) {
        AttributionManager manager = AttributionManager.getInstance(context);
        boolean caught;
        // Also holds the manager's lock, so the null check and the cached write form one step for
        // any code locking the manager.
        synchronized (manager) {
            // lazily read the stored flag once
            if (manager.singularDeeplinkCaught == null) {
                // A missing preference key reads as false.
                manager.singularDeeplinkCaught = manager.prefs.getBoolean("SingularDeeplink", false);
                Log.d("TR@CK_Attribution", "[@PAND] init singularDeeplinkWasCaught to " + manager.singularDeeplinkCaught);
            }
            caught = manager.singularDeeplinkCaught;
        }
        return caught;
    }

    public static synchronized void notifyDeeplinkListeners() {
        // Listeners must not add or remove listeners from inside onDeeplink, because the list is
        // being iterated.
        for (DeeplinkListener listener : listeners) listener.onDeeplink();
    }
}
