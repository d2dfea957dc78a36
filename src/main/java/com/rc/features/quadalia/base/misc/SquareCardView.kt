package com.rc.features.quadalia.base.misc

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class SquareCardView(
    context: Context?, attributeSet: AttributeSet?,
) : CardView(context!!, attributeSet) {
    /**
     * Passing the width spec as the height too makes the card as tall as it is wide.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure with the width for both sides to keep the card square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
