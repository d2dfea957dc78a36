/*
 * Outcomes a select attempt can report to the registering side.
 */
package app.select

/** @suppress */
internal enum class TrySelectResult {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}
