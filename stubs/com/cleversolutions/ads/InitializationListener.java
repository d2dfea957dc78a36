/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads;

public interface InitializationListener {
    /** A default body: the SDK calls it once the manager is built. */
    default void onCASInitialized(InitialConfiguration config) {
    }
}
