package com.rc.features.quadalia.jalrorel.base.ui.detail.tile

import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import app.mediaview.FileRange

/**
 * Sorts headers by descending FileRange.bucket; valueOf throws for a title that is not a
 * FileRange name.
 */
class HeaderComparator : Comparator<HeaderResult> {
    override fun compare(o1: HeaderResult, o2: HeaderResult): Int {
        return compareValues(
            FileRange.valueOf(o2.title).bucket,
            FileRange.valueOf(o1.title).bucket
        )
    }
}
