/*
 * Declares a single callback with no arguments and no result, named onNativeAdLoaded.
 */
package app.ads.callbacks;

public interface NativeAdLoadedListener {
	void onNativeAdLoaded();
}
