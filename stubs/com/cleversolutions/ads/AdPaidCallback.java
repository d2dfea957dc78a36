/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads;

/** Told how a shown ad ends: it could not show, or the user closed it. */
public interface AdPaidCallback {
    void onShowFailed(String message);

    void onClosed();
}
