/*
 * Builds the parameters logged on a banner click: the ad type, the view's ad unit, the manager's
 * placement, and the slot's RPM boxed as a Double.
 */
package app.ads.callbacks;

import java.util.HashMap;

public final class ClickEvent extends HashMap<String, Object> {
	public ClickEvent(BannerAdListener listener, String adType) {
		super();

		put("ad_type", adType);
		String adUnit = listener.adView.getAdUnitId();

		put("ad_unit", adUnit);
		put("placement", BannerAdManager.getPlacementId(listener.bannerAdManager));
		put("RPM", listener.slot.rpm);
	}
}
