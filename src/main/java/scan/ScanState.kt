/*
 * Three states of an unlock attempt, each carrying the id of the status string to show.
 */
package scan

import app.applock.R

/**
 * Result of checking a drawn pattern against the stored one; stringResId is the status text.
 */
enum class ScanState(val stringResId: Int) {
    INITIALIZE(R.string.applock_unlock_pattern_hint),
    SUCCESS(R.string.applock_unlock_success),
    ERROR(R.string.applock_unlock_wrong)
}
