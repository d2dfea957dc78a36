/*
 * Spinner adapter for GroupMode values that shows each mode as black text from its string
 * resource, falling back to a default mode name when that lookup throws. getView builds the closed
 * spinner row from the spinnerItem layout, while getDropDownView restyles the superclass's view
 * for the open list.
 */
package app.ui.media

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import app.quadalia.IdRes
import app.quadalia.LayoutIds
import app.quadalia.StringRes
import app.mediaview.GroupMode

class ModeAdapter(
    private val activity: Activity,
    resource: Int,
    var items: List<GroupMode>
) : ArrayAdapter<GroupMode>(activity, resource, items) {

    private val inflater: LayoutInflater

    /**
     * Reads from the items property, so reassigning items changes what getItem returns.
     */
    override fun getItem(position: Int): GroupMode? {
        return items[position]
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: TextView = super.getView(position, convertView, parent!!) as TextView?
            ?: return TextView(context).apply {

                setTextColor(Color.BLACK)


                try {
                    text = activity.getString(items[position].value)
                } catch (e: Exception) {
                    text = activity.getString(StringRes.defaultModeName)
                }
            }

        view.setTextColor(Color.BLACK)


        // Any failure resolving the mode's value, such as a resource id that cannot be found,
        // shows the default mode name instead.
        try {
            view.text = activity.getString(items[position].value)
        } catch (e: Exception) {
            view.text = activity.getString(StringRes.defaultModeName)
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        // Create a new row and inflate the layout
        if (row == null) {
            val inflaterObj = activity.layoutInflater
            row = inflaterObj.inflate(LayoutIds.spinnerItem, null)
        }

        // Retrieve the TextView widget
        val textView = row!!.findViewById<View>(IdRes.spinnerText) as TextView

        textView.setTextColor(Color.BLACK)

        // Set the text of the TextView widget
        try {

            textView.text = activity.getString(items[position].value)
        } catch (e: Exception) {
            textView.text = activity.getString(StringRes.defaultModeName)
        }
        // Return the row
        return row
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
