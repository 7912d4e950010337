// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): a pie chart that keeps its
// values and draws each as a slice in its colour. No labels, legend or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float[] values = new float[0];
    private int[] colors = new int[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** colors[i] is the colour of values[i]. */
    public void setData(float[] values, int[] colors) {
        // The library's chart takes PieData and by default draws a centre hole; here the arrays
        // are kept as given and slices fill the circle.
        this.values = values;
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (float value : values) {
            total += value;
        }
        if (total <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            float sweep = 360 * values[i] / total;
            paint.setColor(colors[i]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
