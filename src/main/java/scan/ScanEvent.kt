/*
 * Enumerates the three scan states: scanning, pop-up and scan cancellation.
 */
package scan

enum class ScanEvent {
    SCANNING,
    POP_UP,
    CANCEL_SCAN
}
