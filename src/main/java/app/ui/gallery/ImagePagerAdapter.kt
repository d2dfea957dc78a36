/*
 * Pages through image previews in a ViewPager, one zoomable TouchImageView per FilePreview,
 * loading each file from its path with Picasso. setData replaces the whole list.
 */
package app.ui.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.quadalia.DrawableRes
import app.quadalia.IdRes
import app.quadalia.LayoutIds
import app.preview.FilePreview
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.Picasso
import java.io.File

class ImagePagerAdapter(context: Context) : PagerAdapter() {

    private val items = mutableListOf<FilePreview>()
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun setData(data: List<FilePreview>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast assumes the preview layout's root is a ConstraintLayout, the same view that
        // instantiateItem returned.
        container.removeView(obj as ConstraintLayout)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated without attaching, so it is added exactly once, by addView below.
        val view = layoutInflater.inflate(LayoutIds.imagePreview, container, false)
        val imageView = view.findViewById<View>(IdRes.previewImage) as TouchImageView
        val file = File(items[position].path)
        // fit() waits until the view is measured and scales to its size, and a missing or
        // unreadable file shows the error drawable.
        Picasso.get().load(file).fit().error(DrawableRes.imageError).centerInside().into(imageView)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as ConstraintLayout
    }
}
