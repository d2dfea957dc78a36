/*
 * Exposes a NativeAdData together with a NativeAdReadyCallback through two getters that
 * implementers supply.
 */
package app.ads.callbacks;

import nativeads.NativeAdData;

public interface NativeAdProvider {
  NativeAdData getAdData();

  NativeAdReadyCallback getListener();
}
