/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads;

public final class InitialConfiguration {
    private final String error;

    public InitialConfiguration(String error) {
        this.error = error;
    }

    /** null when initialisation succeeded. */
    public String getError() {
        return error;
    }
}
