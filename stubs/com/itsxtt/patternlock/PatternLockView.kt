// Stand-in for PatternLockView (com.itsxtt.patternlock, not served): a 3x3 grid of plain dots. A
// finger drawn over the dots picks cells 0..8 (row by row); the listener hears onStarted at the
// first cell, onProgress at each new one and onComplete with the cells in order when the finger
// lifts. Its answer colours the drawn pattern (true green, false red) until the view clears it.
package com.itsxtt.patternlock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var listener: OnPatternListener? = null
    private val cells = ArrayList<Int>()
    private var result: Boolean? = null
    private var fingerX = 0f
    private var fingerY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clear = Runnable { cells.clear(); result = null; invalidate() }

    fun setOnPatternListener(listener: OnPatternListener) {
        this.listener = listener
    }

    private fun cellWidth() = width / 3f

    private fun cellHeight() = height / 3f

    private fun centerX(cell: Int) = (cell % 3 + 0.5f) * cellWidth()

    private fun centerY(cell: Int) = (cell / 3 + 0.5f) * cellHeight()

    /** The cell whose dot area (within a third of a cell of its centre) holds the point, or -1. */
    private fun cellAt(x: Float, y: Float): Int {
        val col = (x / cellWidth()).toInt()
        val row = (y / cellHeight()).toInt()
        if (col !in 0..2 || row !in 0..2) return -1
        val cell = row * 3 + col
        val dx = (x - centerX(cell)) / cellWidth()
        val dy = (y - centerY(cell)) / cellHeight()
        return if (dx * dx + dy * dy <= 1f / 9f) cell else -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        fingerX = event.x
        fingerY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(clear)
                clear.run()
                addCell(cellAt(event.x, event.y))
            }
            MotionEvent.ACTION_MOVE -> addCell(cellAt(event.x, event.y))
            MotionEvent.ACTION_UP -> {
                if (cells.isNotEmpty() && result == null) {
                    result = listener?.onComplete(ArrayList(cells)) ?: true
                    postDelayed(clear, CLEAR_DELAY_MS)
                }
            }
            MotionEvent.ACTION_CANCEL -> clear.run()
        }
        invalidate()
        return true
    }

    private fun addCell(cell: Int) {
        if (cell < 0 || cell in cells || result != null) return
        cells.add(cell)
        if (cells.size == 1) listener?.onStarted()
        listener?.onProgress(ArrayList(cells))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(cellWidth(), cellHeight()) / 8f
        val drawn = when (result) {
            true -> Color.rgb(46, 160, 67)
            false -> Color.rgb(211, 47, 47)
            null -> Color.rgb(33, 150, 243)
        }
        paint.strokeWidth = radius / 2f
        paint.color = drawn
        for (i in 1 until cells.size) {
            canvas.drawLine(centerX(cells[i - 1]), centerY(cells[i - 1]), centerX(cells[i]), centerY(cells[i]), paint)
        }
        if (cells.isNotEmpty() && result == null) {
            canvas.drawLine(centerX(cells.last()), centerY(cells.last()), fingerX, fingerY, paint)
        }
        for (cell in 0 until 9) {
            paint.color = if (cell in cells) drawn else Color.GRAY
            canvas.drawCircle(centerX(cell), centerY(cell), radius, paint)
        }
    }

    interface OnPatternListener {
        fun onStarted() {}
        fun onProgress(ids: ArrayList<Int>) {}
        fun onComplete(ids: ArrayList<Int>): Boolean
    }

    companion object {
        private const val CLEAR_DELAY_MS = 1000L
    }
}
