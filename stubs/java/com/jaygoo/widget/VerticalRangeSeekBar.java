/*
 * Stand-in for RangeSeekBar 3.x (com.jaygoo.widget, not served here): the RangeSeekBar laid out
 * upright, its minimum at the bottom and its maximum at the top.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getBarLength() {
        return getHeight();
    }

    @Override
    protected float getTouchOffset(MotionEvent event) {
        return getHeight() - event.getY();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getBarThickness(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The horizontal drawing turned a quarter to the left: its start lands at the bottom.
        canvas.save();
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        drawBar(canvas, getHeight());
        canvas.restore();
    }
}
