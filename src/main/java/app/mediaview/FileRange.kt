/*
 * Pairs each date or size range label with a bucket index. The date entries and the size entries
 * each use buckets 0 to 4, so a bucket alone cannot tell the two groups apart.
 */
package app.mediaview

import app.quadalia.StringRes

enum class FileRange(val labelRes: Int, val bucket: Int) {
    TODAY(StringRes.today, 0),
    WITHIN_A_WEEK(StringRes.withinAWeek, 1),
    WITHIN_ONE_MONTH(StringRes.withinOneMonth, 2),
    WITHIN_HALF_A_YEAR(StringRes.withinHalfAYear, 3),
    MORE_THAN_HALF_A_YEAR(StringRes.moreThanHalfAYear, 4),

    /**
     * Size ranges start again at bucket 0.
     */
    ONE_MB(StringRes.oneMb, 0),
    TWENTY_MB(StringRes.twentyMb, 1),
    FIFTY_MB(StringRes.fiftyMb, 2),
    A_HUNDRED_MB(StringRes.aHundredMb, 3),
    MORE_THAN_A_HUNDRED_MB(StringRes.moreThanAHundredMb, 4)
}
