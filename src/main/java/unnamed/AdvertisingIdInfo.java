/*
 * Holds an advertising ID and its limit-ad-tracking flag as mutable fields.
 */
package unnamed;

public final class AdvertisingIdInfo {
    public String id;
    public boolean limitAdTracking;

    public AdvertisingIdInfo(String adId, boolean limitAdTracking) {
        this.id = adId;
        this.limitAdTracking = limitAdTracking;
    }
}
