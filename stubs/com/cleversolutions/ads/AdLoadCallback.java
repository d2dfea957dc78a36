/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads;

/** Told when a load of an ad type ends, loaded or failed with a message. */
public interface AdLoadCallback {
    void onAdLoaded(AdType type);

    void onAdFailedToLoad(AdType type, String error);
}
