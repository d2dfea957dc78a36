/*
 * Holds the callbacks that rows send to their owner. Item taps can carry the group and child
 * index, while selection and header taps carry only the model.
 */
package app.adapter

import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal

interface ItemClickListener {
    fun onItemOnClick(item: ScannedResultMinimal, group: HeaderResult? = null, childIndex: Int? = null)
    fun onItemSelected(item: ScannedResultMinimal)
    fun onHeaderClick(header: HeaderResult)
}
