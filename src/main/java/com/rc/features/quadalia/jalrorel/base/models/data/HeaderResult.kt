package com.rc.features.quadalia.jalrorel.base.models.data

import app.checkbox.CheckboxState
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * One group of the detail list (a FileRange name such as "TODAY" or "ONE_MB") with its files and
 * the state of its header checkbox.
 */
class HeaderResult(
    title: String,
    val scannedResultItem: List<ScannedResultMinimal>,
    var checkboxState: CheckboxState
) : ExpandableGroup<ScannedResultMinimal>(title, scannedResultItem) {

    val name: String
        get() = title

    val totalSize: Long
        get() = scannedResultItem.sumOf { it.size }
}
