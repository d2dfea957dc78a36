/*
 * Orders the stages of setting a pattern, from the first prompt to the saved state, with a
 * mismatch stage when the second draw differs.
 */
package patternstate

import app.applock.R

/**
 * Steps of drawing a new pattern twice; stringRes is the hint shown under the title.
 */
enum class PatternState(val stringRes: Int) {
    INITIALIZE(R.string.applock_pattern_draw),
    FIRST_DRAW_COMPLETE(R.string.applock_pattern_redraw),
    SECOND_DRAW_COMPLETE(R.string.applock_pattern_saved),
    NOT_MATCH(R.string.applock_pattern_not_match)
}
