/*
 * Binds a list of AppData into card rows of a RecyclerView: onCreateViewHolder inflates an
 * ItemCardBinding, and onBindViewHolder hands the item at that position to BoostViewHolder.bind.
 * bind fills the row and wires its taps to the shared ChangeListener. The list is read as given
 * and never changed here.
 */
package app.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.data.AppData
import app.databinding2.ItemCardBinding
import app.ids.StringIds
import vb.ChangeListener
import crypto.resources.LocaleContextWrapper

class AppListAdapter(
    private val dataList: List<AppData>,
    val listener: ChangeListener,
    private val context: Context
) : RecyclerView.Adapter<AppListAdapter.BoostViewHolder>() {

    companion object {
        private const val TAG_ADAPTER = "GB_Adapter"
    }

    override fun onBindViewHolder(holder: BoostViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoostViewHolder {

        val binding =
            ItemCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        return BoostViewHolder(binding)
    }

    inner class BoostViewHolder(itemBinding: ItemCardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding


        fun bind(item: AppData) {
            // Every card gets the same localized title; only the subtitle and the avatar differ
            // per item.
            binding.title.text = LocaleContextWrapper(context.resources).getString(StringIds.cardTitle)
            binding.subtitle.text = item.appName

            // Both the icon and the whole row report the same item, so a tap on either calls
            // onChanged with it.
            binding.icon.setOnClickListener(View.OnClickListener {
                listener.onChanged(item)
            })

            // A failing drawable is only logged, so the row's click listener below is still set.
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
