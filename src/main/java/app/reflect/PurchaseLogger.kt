/*
 * Starts an "inapp" purchase history query through BillingWrapper and clears the BillingWrapper
 * cache from the query callback. The query runs only when the billing library's Purchase class can
 * be loaded, a wrapper exists for the context and BillingWrapper.enabled is set. Each method
 * returns at once when CrashShield reports it shielded. Any Throwable raised inside its try block
 * goes to CrashShield.shieldObject instead of reaching the caller.
 */
package app.reflect

import android.content.Context
import androidx.annotation.RestrictTo
import app.crash.CrashShield

@RestrictTo()
object PurchaseLogger {

    private fun clearCache() {
        if (CrashShield.isShielded(this@PurchaseLogger)) return
        try {
            // The entry under cacheKey is handed to InternalUtility while the map still holds it;
            // clear() then empties the whole map.
            InternalUtility.removeFromCache(BillingWrapper.cache, BillingWrapper.cacheKey)
            BillingWrapper.cache.clear()
        } catch (t: Throwable) {
            CrashShield.shieldObject(t, this@PurchaseLogger)
        }
    }

    @JvmStatic
    fun startPurchaseTracking(context: Context) {
        if (CrashShield.isShielded(PurchaseLogger::class.java)) return
        try {

            // A null result means the billing library is not on the classpath, so no query is
            // made.
            val purchaseClass = ReflectUtil.loadClass("com.android.billingclient.api.Purchase")
            if (purchaseClass == null) {
                return
            }

            val client: BillingWrapper = BillingWrapper.getBillingWrapper(context) ?: return

            if (BillingWrapper.enabled.get()) {

                // Either branch ends in clearCache, so the cache is emptied whichever query
                // variant runs.
                if (InternalUtility.isAsyncEnabled()) {
                    client.queryPurchaseHistoryAsync("inapp") { clearCacheOnQuery() }
                } else {
                    client.queryPurchaseHistory("inapp") { clearCacheOnSkip() }
                }
            }
        } catch (throwable: Throwable) {
            CrashShield.shieldObject(throwable, PurchaseLogger::class.java)
        }
    }

    @JvmStatic
    private  fun clearCacheOnQuery() {
        if (CrashShield.isShielded(PurchaseLogger::class.java)) return
        try {
            clearCache()
        } catch (throwable: Throwable) {
            CrashShield.shieldObject(throwable, PurchaseLogger::class.java)
        }
    }

    @JvmStatic
    private fun clearCacheOnSkip() {
        if (CrashShield.isShielded(PurchaseLogger::class.java)) return
        try {
            clearCache()
        } catch (throwable: Throwable) {
            CrashShield.shieldObject(throwable, PurchaseLogger::class.java)
        }
    }

}
