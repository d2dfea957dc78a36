/*
 * Names the two grouping modes, each holding its label string resource.
 */
package app.mediaview

import app.quadalia.StringRes

enum class GroupMode(val value: Int) {
    GROUP_BY_DATE(StringRes.groupByDate),
    GROUP_BY_SIZE(StringRes.groupBySize)
}
