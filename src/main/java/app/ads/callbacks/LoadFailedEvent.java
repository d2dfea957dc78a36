/*
 * Builds the parameters logged when a banner fails to load: the view's ad unit and the error's
 * string form.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

public final class LoadFailedEvent extends HashMap<String, Object> {
	public LoadFailedEvent(BannerAdListener listener, LoadAdError adError) {
		super();

		String adUnit = listener.adView.getAdUnitId();
		put("ad_unit", adUnit);
		put("error", adError.toString());
	}

}
