/*
 * Two no-argument callbacks; neither passes any state with the notification.
 */
package x1;

/**
 * Told by AppMonitoringCyFoxService when monitoring starts (onMonitoringChanged) and when it stops
 * (onServiceUpdated).
 */
public interface ServiceStateCallback {
    void onMonitoringChanged();

    void onServiceUpdated();
}
