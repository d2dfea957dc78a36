/*
 * Four modes with fixed ids 1 to 4; the ids must stay stable because stored values are matched
 * against them.
 */
package powermode

/**
 * The power saver's modes. The id is what the prefs store, the "current_mode" extra carries and the
 * write-settings request uses as its request code; 0 is no mode.
 */
enum class PowerMode(val id: Int) {
    GENERAL(1),
    PROLONG(2),
    SLEEP(3),
    GAMING(4)
}
