/*
 * Shows each LockAutoTime entry of a list fixed at construction as a row whose text is that
 * entry's packageName. Row clicks go to one OnItemClickListener, which can be set or replaced at
 * any time. The item count and positions always follow that list, since nothing here replaces it.
 */
package app.applock.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rc.features.applock.models.LockAutoTime
import databinding.ItemLockAutoTimeBinding

class LockAutoTimeAdapter(
    private val timeList: List<LockAutoTime>,
    private val context: Context
) : RecyclerView.Adapter<LockAutoTimeAdapter.LockAutoTimeViewHolder>(){

    inner class LockAutoTimeViewHolder(private val binding: ItemLockAutoTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
            private val lineView: View = binding.line
            val timeView = binding.itemTime
        }

    private var selectedTitle: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockAutoTimeViewHolder {
        return LockAutoTimeViewHolder(
            ItemLockAutoTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LockAutoTimeViewHolder, position: Int) {
        val time = timeList[position]
        holder.timeView.text = time.packageName

        // set on item click listener
        holder.itemView.setOnClickListener {
                // The listener is read when the click happens, so a listener set after binding
                // still gets clicks, and with none set the click is ignored. isLast is true only
                // for the final row, e.g. position 4 of a five-item list.
                listener?.onItemClick(time, position == timeList.size - 1)
        }
    }

    override fun getItemCount(): Int {
        return timeList.size
    }

    // set title
    fun setTitle(title: String) {
        selectedTitle = title
        notifyDataSetChanged()
    }

    // item click listener
    interface OnItemClickListener {
        fun onItemClick(time: LockAutoTime, isLast: Boolean)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
