/*
 * The two outcomes of reading the referrer: the raw string with its parsed parameters, or a
 * numeric failure code.
 */
package org.fentavik.tracking;

import java.util.Hashtable;

/** Told of the install referrer once it is read (AttributionManager.notifyReferrerListener). */
public interface InstallReferrerListener {
    void onReferrerReady(String referrer, Hashtable<String, String> params);

    void onReferrerFailed(int responseCode);
}
