package app.resultlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.result.ResultItem

/**
 * The result list of a remover's scan screen: cards of several kinds, each created and bound by the
 * item adapter added for its class. A card is the same card while its id is, and unchanged while
 * its payload is equal.
 */
class ResultAdapter private constructor(private val adapters: List<ItemAdapter<*, *>>) :
    ListAdapter<ResultItem, RecyclerView.ViewHolder>(DIFF) {

    override fun getItemViewType(position: Int): Int =
        adapters.indexOfFirst { it.modelClass == getItem(position).javaClass }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapters[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        adapters[getItemViewType(position)].bind(
            getItem(position), holder, payloads.filterIsInstance<ResultItem.Payload>()
        )

    class ResultAdapterBuilder {
        private val adapters = mutableListOf<ItemAdapter<*, *>>()

        fun addAdapter(adapter: ItemAdapter<*, *>): ResultAdapterBuilder = apply { adapters += adapter }

        fun build(): ResultAdapter = ResultAdapter(adapters)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ResultItem>() {
            override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem.id() == newItem.id()
            override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem) =
                oldItem.payload() == newItem.payload()
        }
    }
}
