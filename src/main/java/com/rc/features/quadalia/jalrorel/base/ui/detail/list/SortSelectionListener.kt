package com.rc.features.quadalia.jalrorel.base.ui.detail.list

import android.view.View
import android.widget.AdapterView
import mode.ModeAdapter
import model.GroupMode

class SortSelectionListener(
    private val modeAdapter: ModeAdapter,
    private val activity: ListDetailActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Positions follow the order of the list built in setupSortSpinner, date first and size
        // second.
        val selected = modeAdapter.getItems()[position] as GroupMode

        when (selected) {
            GroupMode.GROUP_BY_DATE -> {
                activity.selectedMenu = GroupMode.GROUP_BY_DATE.name
                // The activity's selectedMenu is set before filtering, so the grouping that
                // follows reads the new mode.
                activity.viewModel.filterByType(activity.dataType.getType(), "date")
            }

            GroupMode.GROUP_BY_SIZE -> {
                activity.selectedMenu = GroupMode.GROUP_BY_SIZE.name
                activity.viewModel.filterByType(activity.dataType.getType(), "bigFirst")
            }

            else -> {}
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No action needed
    }
}
