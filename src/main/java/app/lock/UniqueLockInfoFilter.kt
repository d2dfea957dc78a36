/*
 * Removes lock entries that repeat a package name, keeping only one per package.
 */
package app.lock

import com.rc.features.applock.models.CommLockInfo
import java.util.ArrayList
import java.util.HashMap

object UniqueLockInfoFilter {
    
    // Keeps the first entry seen for each package name.
    @JvmStatic
    fun uniqueByPackage(lockInfos: List<CommLockInfo>): List<CommLockInfo> {
        val map = HashMap<Any, CommLockInfo>()
        for (info in lockInfos) {
            if (!map.containsKey(info.getPackageName())) {
                map[info.getPackageName()] = info
            }
        }
        // Output follows HashMap order, not input order: for [a1, b, a2], where a1 and a2 share a
        // package, a1 and b come back in hash order.
        return ArrayList(map.entries.map { it.value })
    }
}
