/*
 * Caches gate keeper lists per app id, each stored as a concurrent map keyed by gate keeper name.
 * A put replaces the app's whole set, and a get returns a new list or null for an unknown app.
 */
package app.gate

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    private val cache: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()

    fun getGateKeepers(appId: String): MutableList<GateKeeper>? =
        cache[appId]?.map { it.value }?.toMutableList()

    fun putGateKeepers(appId: String, gateKeeperList: MutableList<GateKeeper>) {
        val hashtable = ConcurrentHashMap<String, GateKeeper>()
        // If two entries share a name, the later one wins.
        gateKeeperList.forEach { gateKeeper ->
            hashtable[gateKeeper.name] = gateKeeper
        }
        cache[appId] = hashtable
    }
}
