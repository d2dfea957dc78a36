/*
 * Extends NativeAdData, built from a unit, a source and a network, with three mutable public
 * fields: an enabled flag, a placement and an ad type.
 */
package app.ads.callbacks;

import nativeads.NativeAdData;

public class ExtendedAdInfo extends NativeAdData {

	public boolean enabled;
	public String placement;
	public String adType;

	public ExtendedAdInfo(String adUnit, String adSource, String adNetwork, boolean enabled, String placement, String adType) {
		super(adUnit, adSource, adNetwork);
		this.enabled = enabled;
		this.placement = placement;
		this.adType = adType;
	}
}
