/*
 * Changes an EditText cursor by writing private TextView and Editor fields through reflection.
 * setCursorColor reads the cursor resource id, loads that drawable, tints it and stores it as the
 * editor's cursor pair. setCursorDrawableRes replaces the resource id itself. Any failure, such as
 * a field absent on the running platform, is logged and the cursor is left unchanged.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

object CursorTint {
    private val tag = CursorTint::class.java.simpleName

    @JvmStatic
    fun setCursorColor(editText: EditText, @ColorInt color: Int) {
        try {
            val cursorResField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursorResField.isAccessible = true
            val cursorRes = cursorResField.getInt(editText)

            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField.get(editText)

            val drawable = ContextCompat.getDrawable(editText.context, cursorRes)
            // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the given
            // one.
            drawable?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN))
            // The same tinted drawable fills both array slots.
            val drawables = arrayOf(drawable, drawable)

            val cursorDrawableField = editor.javaClass.getDeclaredField("mCursorDrawable")
            cursorDrawableField.isAccessible = true
            cursorDrawableField.set(editor, drawables)
        } catch (e: Exception) {
            Log.e(tag, e.message, e)
        }

    }

    @JvmStatic
    fun setCursorDrawableRes(editText: EditText, res: Int) {
        try {
            val cursorResField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursorResField.isAccessible = true
            cursorResField.set(editText, res)
        } catch (e: Exception) {
            Log.e(tag, e.message, e)
        }

    }
}
