/*
 * Callback with no arguments, called for each registered listener when
 * DeeplinkTracker.notifyDeeplinkListeners runs.
 */
package app.tracking;

@FunctionalInterface
public interface DeeplinkListener {
    void onDeeplink();
}
