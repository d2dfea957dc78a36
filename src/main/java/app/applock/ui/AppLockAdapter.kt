package app.applock.ui

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rc.features.applock.models.CommLockInfo
import databinding.ItemAppLockBinding
import res.R

/**
 * A RecyclerView adapter that displays a list of installed apps with lock functionality.
 *
 * This adapter uses a custom [LockInfoDiffCallback] to calculate and apply updates.
 * It supports filtering and toggling lock status via a checkbox.
 *
 * @property context The context used to retrieve package manager and application icons.
 * @property onCheckboxClick Callback invoked when a checkbox item is clicked.
 */
class AppLockAdapter(
    context: Context,
    private val onCheckboxClick: (checked: Boolean, lockInfo: CommLockInfo) -> Unit
) : RecyclerView.Adapter<AppLockAdapter.AppLockViewHolder>() {

    companion object {
        private const val TAG = "MainAdapter_AppLock" // Logging tag
    }

    /**
     * allLockInfos holds the full submitted list. visibleLockInfos is the subset shown after
     * filtering and the one positions index into.
     */
    private val allLockInfos = mutableListOf<CommLockInfo>()

    private val visibleLockInfos = mutableListOf<CommLockInfo>()
    
    private val packageManager: PackageManager = context.packageManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppLockViewHolder {
        val binding = ItemAppLockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppLockViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppLockViewHolder, position: Int) {
        // The payload overload below handles every bind, so this one serves only direct callers.
        holder.bind(visibleLockInfos[position], position)
    }

    /**
     * The base call forwards to the two-argument bind, which already performs a full bind, so an
     * empty payload binds twice.
     */
    override fun onBindViewHolder(holder: AppLockViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val lockInfo = visibleLockInfos[position]
        if (payloads.isEmpty()) {
            holder.bind(lockInfo, position)
        } else {
            holder.bindPayload(lockInfo, position, payloads)
        }
    }

    /**
     * The model is changed before the callback so the listener sees the new lock state. The
     * payload repaints only the switch.
     */
    private fun setLockState(checkBox: CheckBox, lockInfo: CommLockInfo, position: Int) {
        val checked = checkBox.isChecked
        lockInfo.isLocked = checked
        onCheckboxClick(checked, lockInfo)
        notifyItemChanged(position, "checklist_payload")
    }

    override fun getItemCount(): Int = visibleLockInfos.size

    fun applyPendingChanges() {
        // Once the diff is computed, the visible list must be replaced before dispatching so that
        // positions match the new data.
        val diffResult = DiffUtil.calculateDiff(LockInfoDiffCallback(visibleLockInfos, allLockInfos))
        visibleLockInfos.clear()
        visibleLockInfos.addAll(allLockInfos)
        diffResult.dispatchUpdatesTo(this)
    }

    fun submitList(lockInfos: List<CommLockInfo>) {
        val diffResult = DiffUtil.calculateDiff(LockInfoDiffCallback(visibleLockInfos, lockInfos))
        allLockInfos.clear()
        allLockInfos.addAll(lockInfos)
        visibleLockInfos.clear()
        visibleLockInfos.addAll(allLockInfos)
        diffResult.dispatchUpdatesTo(this)
    }

    fun filter(query: String) {
        // The query is escaped, so characters like "." or "+" match literally. An empty query
        // matches every app.
        val regex = Regex(Regex.escape(query), setOf(RegexOption.IGNORE_CASE))

        val filteredLockInfos = try {
            allLockInfos.filter { lockInfo ->
                lockInfo.appName.orEmpty().contains(regex)
            }
        } catch (e: Exception) {
            Log.d(TAG, "catch error")
            e.stackTrace
            // Show unfiltered list in case of an exception
            allLockInfos.toMutableList()
        }
        // Filtering always starts from the full list, so narrowing and then widening a query
        // restores items.
        val diffResult = DiffUtil.calculateDiff(LockInfoDiffCallback(visibleLockInfos, filteredLockInfos))
        visibleLockInfos.clear()
        visibleLockInfos.addAll(filteredLockInfos)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Every item is changed, including hidden ones, but only the visible range is redrawn. Hidden
     * items pick up the state when they are bound again.
     */
    fun setAllLocked(all: Boolean) {
        for (lockInfo in allLockInfos) {
            lockInfo.isLocked = all
        }
        notifyItemRangeChanged(0, visibleLockInfos.size, "checklist_payload")
    }

    /**
     * ViewHolder for binding data to each item in the app lock list.
     *
     * @property binding The view binding for the item layout.
     */
    inner class AppLockViewHolder(private val binding: ItemAppLockBinding):
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a [CommLockInfo] model to the view.
         *
         * @param lockInfo The lock info for the app.
         * @param position The position of the item.
         */
        fun bind(lockInfo: CommLockInfo, position: Int) {
            // appInfo must be non-null for every item, or binding throws.
            val applicationLabel = packageManager.getApplicationLabel(lockInfo.appInfo!!)
            binding.appName.text = applicationLabel
            binding.switchCompat.isChecked = lockInfo.isLocked

            // get app icon
            val icon = packageManager.getApplicationIcon(lockInfo.appInfo!!)
            binding.appIcon.setImageDrawable(icon)

            binding.switchCompat.setButtonDrawable(R.drawable.lock_checkbox)

            // The captured position can go stale after diff moves. Clicks then notify the old
            // index, although the lockInfo captured is correct.
            binding.switchCompat.setOnClickListener {
                setLockState(binding.switchCompat, lockInfo, position)
            }
        }

        /**
         * Partially updates item based on payload.
         *
         * @param lockInfo The lock info for the app.
         * @param position The position of the item.
         * @param payloadList List of payloads.
         */
        fun bindPayload(
            lockInfo: CommLockInfo, position: Int, payloadList: List<Any>
        ) {
            if (payloadList.isEmpty()) {
                bind(lockInfo, position)
            } else {
                // Unknown payloads are ignored and leave the row unchanged.
                for (payload in payloadList) {
                    when (payload) {
                        "checklist_payload" -> {
                            binding.switchCompat.isChecked = lockInfo.isLocked
                        }
                    }
                }
            }
        }
    }
}
