/*
 * Tells DiffUtil how two snapshots of CommLockInfo lists differ. Rows are matched by packageName,
 * and a matched row counts as changed when its appName or isLocked value differs.
 */
package app.applock.ui

import androidx.recyclerview.widget.DiffUtil
import com.rc.features.applock.models.CommLockInfo

/**
* Used to efficiently update the RecyclerView when the content changes.
*/
class LockInfoDiffCallback(
    private val oldList: List<CommLockInfo>,
    private val newList: List<CommLockInfo>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity rests on packageName alone, so a row whose lock flag flips is reported as
        // changed in place, not as a removal plus an insertion.
        return oldList[oldItemPosition].packageName == newList[newItemPosition].packageName
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldList[oldItemPosition].packageName != newList[newItemPosition].packageName -> false
            oldList[oldItemPosition].appName != newList[newItemPosition].appName -> false
            oldList[oldItemPosition].isLocked != newList[newItemPosition].isLocked -> false
            else -> true
        }
    }
}
