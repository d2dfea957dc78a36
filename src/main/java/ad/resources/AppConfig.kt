/*
 * Holds, in memory for the life of the process, the last caller passed to recordCaller. appName
 * returns it unchanged.
 */
package ad.resources

/**
 * The screen that opened the duplicate remover (recorded by DuplicateRemoverFeature). The result
 * screen hands it to the final screen as the caller; null until a caller is recorded.
 */
object AppConfig {
    private var caller: String? = null

    @JvmStatic
    fun recordCaller(caller: String) {
        this.caller = caller
    }

    @JvmStatic
    fun appName(): String? = caller
}
