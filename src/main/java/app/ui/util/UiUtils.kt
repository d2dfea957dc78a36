/*
 * Theme colour lookups, keyboard show and hide, and finding the Activity behind a Context.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import app.ui.listeners.ThemeAttrs

object UiUtils {
    @JvmStatic
    @ColorInt
    fun getThemeAttrColor(context: Context): Int {
        val tv = TypedValue()
        // resolveAttribute with resolveRefs true follows references; if the attribute is missing,
        // tv.data stays 0.
        context.theme.resolveAttribute(ThemeAttrs.COLOR, tv, true)

        return tv.data
    }

    @JvmStatic
    @ColorInt
    fun getThemeAltColor(context: Context): Int {
        val tv = TypedValue()
        context.theme.resolveAttribute(ThemeAttrs.ALT_COLOR, tv, true)

        return tv.data
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getActivity(context: Context): Activity? {
        // Activity is checked first because it is itself a ContextWrapper. Other wrappers are
        // unwrapped through baseContext until an Activity or a plain Context is reached.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus comes first so the input method attaches to this view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}
