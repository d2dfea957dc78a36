/*
 * Fills an action item row from a Feature and sends taps on either the action button or the whole
 * row to onSelected with the same arguments. A full bind sets every view, while bindPayload
 * handles partial updates that touch only closeImage visibility. Both paths derive that visibility
 * from isEnabled.
 */
package features

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding
import app.feature.Feature

class FeatureViewHolder(private val itemBinding: ActionItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    private val context: Context = itemView.context

    fun bind(
        featureItem: Feature,
        source: String,
        callerActivity: String,
        fragmentOrActivity: Any
    ) {
        with(itemBinding) {
            // rank, priority, limit, title, description and order are used as resource ids, so
            // each must name a valid drawable or string.
            dividerView.setBackgroundResource(featureItem.rank)
            iconImage.setImageResource(featureItem.priority)
            closeImage.setImageResource(featureItem.limit)
            titleText.setText(featureItem.title)
            descriptionText.setText(featureItem.description)
            actionButton.setText(featureItem.order)
            // Listeners capture this bind's arguments, and rebinding replaces them, so a recycled
            // row never calls the old Feature.
            actionButton.setOnClickListener {
                featureItem.onSelected(context, source, callerActivity, fragmentOrActivity)
            }
            root.setOnClickListener {
                featureItem.onSelected(context, source, callerActivity, fragmentOrActivity)
            }
            if (featureItem.isEnabled(context)) {
                closeImage.visibility = View.VISIBLE
            } else {
                closeImage.visibility = View.GONE
            }
        }
    }

    // Only refreshes the flag icon when the "flag_payload" change is delivered
    fun bindPayload(featureItem: Feature, payload: MutableList<Any>) {
        if (payload.isNotEmpty()) {
            payload.forEach {
                if (it == "flag_payload") {
                    if (featureItem.isEnabled(context)) {
                        itemBinding.closeImage.visibility = View.VISIBLE
                    } else {
                        itemBinding.closeImage.visibility = View.GONE
                    }
                }
            }
        }
    }

}
