/*
 * Declares a single callback that receives an ExtendedAdInfo marked as never null.
 */
package app.ads.callbacks;

import androidx.annotation.NonNull;

public interface NativeAdReadyCallback {

	void onNativeAdUpdated(@NonNull ExtendedAdInfo info);

}
