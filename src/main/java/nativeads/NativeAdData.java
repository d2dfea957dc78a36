/*
 * Groups three strings an ad callback passes on; the fields stay public and reassignable after
 * construction.
 */
package nativeads;

/** What an ad callback reports: the ad unit, where the ad was asked for, and the network. */
public class NativeAdData {
    public String adUnit;
    public String adSource;
    public String adNetwork;

    public NativeAdData(String adUnit, String adSource, String adNetwork) {
        this.adUnit = adUnit;
        this.adSource = adSource;
        this.adNetwork = adNetwork;
    }
}
