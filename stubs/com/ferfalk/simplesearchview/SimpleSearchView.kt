// Stand-in for SimpleSearchView (com.ferfalk.simplesearchview, not served): a search bar that the
// menu item opens; typing is passed to the query listener. Only the members the app calls.
package com.ferfalk.simplesearchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

/**
 * onQueryTextSubmit is never called here, though the library calls it when the query is submitted
 * from the keyboard.
 */
class SimpleSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val editText = EditText(context)
    private var listener: OnQueryTextListener? = null
    private var keepQuery = false

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                if (text.isEmpty()) listener?.onQueryTextCleared() else listener?.onQueryTextChange(text)
            }
        })
        visibility = View.GONE
    }

    fun setMenuItem(menuItem: MenuItem) {
        menuItem.setOnMenuItemClickListener {
            showSearch()
            true
        }
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        this.listener = listener
    }

    fun setKeepQuery(keepQuery: Boolean) {
        this.keepQuery = keepQuery
    }

    fun showSearch() {
        visibility = View.VISIBLE
        editText.requestFocus()
    }

    fun closeSearch() {
        if (!keepQuery) editText.setText("")
        visibility = View.GONE
    }

    /** Closes an open search and reports whether it did. */
    fun onBackPressed(): Boolean {
        if (visibility != View.VISIBLE) return false
        closeSearch()
        return true
    }

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
        fun onQueryTextCleared(): Boolean
    }
}
