package com.rc.features.quadalia.jalrorel.base.ui.detail.tile

import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import fd.FileRange

/**
 * Sorts headers by descending FileRange.sortOrder; valueOf throws for a title that is not a
 * FileRange name.
 */
class HeaderComparator : Comparator<HeaderResult> {
    override fun compare(o1: HeaderResult, o2: HeaderResult): Int {
        return compareValues(
            FileRange.valueOf(o2.title).sortOrder,
            FileRange.valueOf(o1.title).sortOrder
        )
    }
}
