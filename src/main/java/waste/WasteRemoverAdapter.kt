/*
 * Binds each WasteItem of a caller-owned list to a row showing its name and path. The list is kept
 * by reference, not copied, so getItemCount and binding always read its current contents.
 */
package waste

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolor.fox.R
import model.WasteItem

/**
 * Shows the apps the waste scan passes over; the activity adds and removes rows in the list it
 * hands in and notifies this adapter itself.
 */
class WasteRemoverAdapter(private val items: List<WasteItem>) :
    RecyclerView.Adapter<WasteRemoverAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_waste_title)
        val path: TextView = view.findViewById(R.id.tv_waste_desc)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
     * passed so the layout's params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_waste_remover, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[position].name
        holder.path.text = items[position].path
    }

    override fun getItemCount(): Int = items.size
}
