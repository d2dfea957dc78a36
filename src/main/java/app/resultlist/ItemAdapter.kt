package app.resultlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.result.ResultItem

/**
 * Creates and binds the rows of one kind of result card (modelClass) inside a ResultAdapter.
 */
abstract class ItemAdapter<M : ResultItem, VH : RecyclerView.ViewHolder>(val modelClass: Class<M>) {

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(model: M, viewHolder: VH, payloads: List<ResultItem.Payload>)

    @Suppress("UNCHECKED_CAST")
    fun bind(item: ResultItem, viewHolder: RecyclerView.ViewHolder, payloads: List<ResultItem.Payload>) =
        onBindViewHolder(item as M, viewHolder as VH, payloads)
}
