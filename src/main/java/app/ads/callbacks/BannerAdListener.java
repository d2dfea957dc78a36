/*
 * Relays one banner slot's ad events. A load or a failure updates the slot's flags and lets the
 * manager try to show a banner, and loads, clicks and failures are logged to analytics.
 */
package app.ads.callbacks;

import android.content.Context;

import app.ads.callbacks.BannerAdManager.BannerSlot;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.tracking.AnalyticsLogger;

public final class BannerAdListener extends AdListener {

	public final BannerAdManager bannerAdManager;

	public final BannerSlot slot;

	public final Context context;

	public final AdView adView;

	public BannerAdListener(final BannerAdManager bannerAdManager, BannerSlot slot, Context context, AdView adView) {

		this.bannerAdManager = bannerAdManager;
		this.slot = slot;
		this.context = context;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		// Both flags are set here: the attempt is finished and an ad is available, which makes
		// this slot a candidate in showIfReady.
		slot.loaded = true;
		slot.shown = true;
		String adUnit = adView.getAdUnitId();
		AnalyticsLogger.logEvent(context, "BannerLoaded", "ad_unit", adUnit);
		BannerAdManager.showIfReady(bannerAdManager, slot);
	}

	@Override
	public void onAdClicked() {
		String adType = bannerAdManager.getAdFormat();
		AnalyticsLogger.logEventWithParams(context, "AdInteraction", new ClickEvent(this, adType));
	}

	@Override
	public void onAdFailedToLoad(final LoadAdError adError) {
		// A failure still counts as a finished attempt, so the slot stops holding up showIfReady,
		// but shown is not set, so the slot is not picked.
		slot.loaded = true;
		AnalyticsLogger.logEventWithParams(context, "BannerLoadFailed", new LoadFailedEvent(this, adError));
		adError.toString();
		BannerAdManager.showIfReady(bannerAdManager, slot);
	}

}
