/*
 * Feeds an ExpandableListView with feature groups. setData replaces the titles and the
 * title-to-features map, group rows show a title string, and each child row is a freshly inflated
 * small card. A group's children are looked up by its title id, so titles and map keys must match.
 * Tapping a card calls the feature's onSelected with the adapter's source, caller and host.
 */
package feature.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.binding.FeatureSmallCardBinding
import app.feature.Feature

/**
 * The feature list: one group per title string, one small card per feature. A tap opens the
 * feature with the source and caller the list was made with.
 */
class FeatureExpandableAdapter(
    private val context: Context,
    private val source: String,
    private val callerActivity: String,
    private val fragmentOrActivity: Any,
) : BaseExpandableListAdapter() {

    /**
     * Title ids are string resources, and their order is the group order.
     */
    private var groupTitles: List<Int> = emptyList()
    private var groupItems: Map<Int, List<Feature>> = emptyMap()

    /**
     * Copies both collections, so later edits to the caller's list or map show only after another
     * setData.
     */
    fun setData(titles: ArrayList<Int>, items: HashMap<Int, List<Feature>>) {
        groupTitles = ArrayList(titles)
        groupItems = HashMap(items)
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groupTitles.size

    /**
     * A title with no entry in the map shows no children, so getChild, whose getValue would throw
     * for it, is never asked.
     */
    override fun getChildrenCount(groupPosition: Int): Int = groupItems[groupTitles[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Int = groupTitles[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Feature =
        groupItems.getValue(groupTitles[groupPosition])[childPosition]

    /**
     * The title id is the group id, while child ids are just positions, which is why hasStableIds
     * is false.
     */
    override fun getGroupId(groupPosition: Int): Long = groupTitles[groupPosition].toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // Recycled group rows are reused, and only their text is reset.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).setText(getGroup(groupPosition))
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = FeatureSmallCardBinding.inflate(LayoutInflater.from(context), parent, false)
        val feature = getChild(groupPosition, childPosition)
        // A null icon leaves the card layout's own image, since the card is inflated fresh on each
        // call.
        feature.icon?.let { binding.featureIcon.setImageResource(it) }
        binding.featureTitle.setText(feature.title)
        // The flag marks a feature the user has not used yet.
        binding.featureFlagIcon.visibility = if (feature.isEnabled(context)) View.VISIBLE else View.GONE
        binding.buttonArea.setOnClickListener {
            feature.onSelected(context, source, callerActivity, fragmentOrActivity)
        }
        return binding.root
    }
}
