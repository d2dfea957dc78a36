/* Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting, not served here): a plain
 * ring chart with the two calls the app makes. addSeries adds a ring and returns its index;
 * addEvent moves that ring to the event's value at once (no animation). */
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import animation.ArcAnimationConfig;
import charts.ChartSeries;

public class DecoView extends View {
    private final List<ChartSeries> series = new ArrayList<>();
    private final List<Float> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int addSeries(ChartSeries item) {
        series.add(item);
        positions.add(item.getInitialValue());
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(ArcAnimationConfig event) {
        positions.set(event.getIndex(), event.getEndPosition());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        for (int i = 0; i < series.size(); i++) {
            ChartSeries item = series.get(i);
            float range = item.getMaxValue() - item.getMinValue();
            paint.setColor(item.getColor());
            canvas.drawArc(bounds, -90f, 360f * (positions.get(i) - item.getMinValue()) / range, false, paint);
        }
    }
}
