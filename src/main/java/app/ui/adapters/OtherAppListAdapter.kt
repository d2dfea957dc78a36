/*
 * Shows AppData as header-style rows in a RecyclerView, mirroring the card adapter: rows come from
 * ItemHeaderBinding, and OptimizeViewHolder.bind fills each one from the item at its position.
 * Taps are forwarded to the shared ChangeListener with that item.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.data.AppData
import app.databinding2.ItemHeaderBinding
import app.ids.StringIds
import vb.ChangeListener
import crypto.resources.LocaleContextWrapper

class OtherAppListAdapter(
    private val dataList: List<AppData>,
    val listener: ChangeListener,
    private val context: Context
) : RecyclerView.Adapter<OtherAppListAdapter.OptimizeViewHolder>() {

    companion object {
        private const val TAG_ADAPTER = "GB_Adapter"
    }

    override fun onBindViewHolder(holder: OptimizeViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptimizeViewHolder {

        val binding =
            ItemHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        return OptimizeViewHolder(binding)
    }

    inner class OptimizeViewHolder(itemBinding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding


        @SuppressLint("SetTextI18n")
        fun bind(item: AppData) {
            // The title is the same localized header string on every row, while the subtitle
            // carries the item's app name.
            binding.title.text = LocaleContextWrapper(context.resources).getString(StringIds.headerTitle)
            binding.subtitle.text = item.appName

            // Here the title, not an icon, is the extra tap target; it and the whole row both call
            // onChanged with the same item.
            binding.title.setOnClickListener(View.OnClickListener {
                listener.onChanged(item)
            })

            // An exception from setting the avatar is logged and swallowed, so the row listener
            // below is still attached.
            try {
                binding.avatar.setImageDrawable(item.icon)
            } catch (e: Exception) {
                Log.e(TAG_ADAPTER, "Set Image Drawable Exception")
            }

            itemView.setOnClickListener(
                View.OnClickListener {
                    listener.onChanged(item)
                }
            )
        }
    }
}
