/*
 * Translates spinner choices into regrouping on ListDetailActivity. It records the chosen
 * GroupMode name in selectedMenu, then filters the activity's data type by "date" or "bigFirst"
 * through its view model. It reads the activity's lateinit viewModel and dataType, which onCreate
 * sets.
 */
package com.rc.features.quadalia.jalrorel.base.ui.detail.list

import android.view.View
import android.widget.AdapterView
import app.ui.media.ModeAdapter
import app.mediaview.GroupMode

class SortSelectionListener(
    private val modeAdapter: ModeAdapter,
    private val activity: ListDetailActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selected = modeAdapter.items[position] as GroupMode

        // selectedMenu is set before filtering so that results arriving from the new filter are
        // grouped by the matching key. Other modes are ignored.
        when (selected) {
            GroupMode.GROUP_BY_DATE -> {
                activity.selectedMenu = GroupMode.GROUP_BY_DATE.name
                activity.viewModel.filterByType(activity.dataType.tag, "date")
            }

            GroupMode.GROUP_BY_SIZE -> {
                activity.selectedMenu = GroupMode.GROUP_BY_SIZE.name
                activity.viewModel.filterByType(activity.dataType.tag, "bigFirst")
            }

            else -> {}
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No action needed
    }
}
