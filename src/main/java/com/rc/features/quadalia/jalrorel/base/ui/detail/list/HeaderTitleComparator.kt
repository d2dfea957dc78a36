/*
 * Sorts header groups by the bucket of the FileRange named by each title. The operands are
 * swapped, so the group with the higher bucket comes first.
 */
package com.rc.features.quadalia.jalrorel.base.ui.detail.list

import app.mediaview.FileRange
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult

class HeaderTitleComparator : Comparator<HeaderResult> {
    override fun compare(o1: HeaderResult, o2: HeaderResult): Int {
        val firstRank = FileRange.valueOf(o2.title).bucket
        val secondRank = FileRange.valueOf(o1.title).bucket
        return compareValues(firstRank, secondRank)
    }
}
