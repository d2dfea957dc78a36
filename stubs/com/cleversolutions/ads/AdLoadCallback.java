/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads;

/** The app implements it without overriding anything, so it declares no abstract method. */
public interface AdLoadCallback {
}
