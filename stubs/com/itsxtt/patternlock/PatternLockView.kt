// Stand-in for PatternLockView (com.itsxtt.patternlock, not served): a plain View that keeps the
// listener the app sets; no drawing or touch tracking.
package com.itsxtt.patternlock

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var listener: OnPatternListener? = null

    fun setOnPatternListener(listener: OnPatternListener) {
        this.listener = listener
    }

    interface OnPatternListener {
        fun onStarted() {}
        fun onProgress(ids: ArrayList<Int>) {}
        fun onComplete(ids: ArrayList<Int>): Boolean
    }
}
