/*
 * Holds a single string, which every recordSource call overwrites, so the last caller wins.
 */
package config

/**
 * The placement that last opened a feature (its "source": "Home", "CrossPromoTile", "FinalScreen",
 * "Settings", ...). Features record it when selected; their screens pass it on to their ad calls,
 * and the final screens to the permission results they forward.
 */
object AppConfig {
    /**
     * Empty until the first recordSource call.
     */
    private var source = ""

    @JvmStatic
    fun recordSource(source: String) {
        this.source = source
    }

    @JvmStatic
    fun get(): String = source
}
