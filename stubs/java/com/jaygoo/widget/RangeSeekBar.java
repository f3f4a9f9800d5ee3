/*
 * Stand-in for RangeSeekBar 3.x (com.jaygoo.widget, not served here), used in its single-thumb
 * mode: a horizontal bar that holds a range, a number of steps, tick-mark texts and the progress
 * of its (left) thumb. setProgress and dragging the thumb both report to the
 * OnRangeChangedListener; a drag ends on the nearest step when steps are set. It draws a plain
 * track, the filled part up to the thumb, the thumb and the tick-mark texts under the track.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private final SeekBar leftSB = new SeekBar();
    private float minProgress = 0f;
    private float maxProgress = 100f;
    /**
     * Number of equal steps the range is cut into; 0 means no steps (any value).
     */
    private int steps;
    private CharSequence[] tickMarkTextArray;
    private OnRangeChangedListener callback;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private final float textSize;
    private final float textMargin;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(12);
        trackHeight = dp(3);
        textMargin = dp(6);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the range; the current progress is moved into it if it falls outside.
     */
    public void setRange(float min, float max) {
        minProgress = min;
        maxProgress = max;
        leftSB.progress = clamp(leftSB.progress);
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    /**
     * Texts drawn under the track, spread evenly from the range minimum to the maximum.
     */
    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the thumb to value (kept inside the range) and reports it with isFromUser false.
     */
    public void setProgress(float value) {
        changeProgress(value, false);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public SeekBar getLeftSeekBar() {
        return leftSB;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private void changeProgress(float value, boolean isFromUser) {
        leftSB.progress = clamp(value);
        invalidate();
        if (callback != null) {
            callback.onRangeChanged(this, leftSB.progress, maxProgress, isFromUser);
        }
    }

    private float getPercent() {
        float range = maxProgress - minProgress;
        return range <= 0 ? 0f : (leftSB.progress - minProgress) / range;
    }

    /**
     * Length of the bar along its progress axis; the vertical bar measures it on its height.
     */
    protected int getBarLength() {
        return getWidth();
    }

    /**
     * Where the touch falls along the progress axis, from the minimum end of the bar.
     */
    protected float getTouchOffset(MotionEvent event) {
        return event.getX();
    }

    /**
     * Thickness the bar asks for across its progress axis.
     */
    protected int getBarThickness() {
        int thickness = (int) (thumbRadius * 2);
        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            thickness += (int) (textMargin + textSize * 1.2f);
        }
        return thickness;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getBarThickness(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas, getWidth());
    }

    /**
     * Draws the bar along the x axis of canvas, over length pixels.
     */
    protected void drawBar(Canvas canvas, int length) {
        float start = thumbRadius;
        float end = length - thumbRadius;
        float centerY = thumbRadius;
        float thumbX = start + (end - start) * getPercent();

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(trackHeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(start, centerY, end, centerY, paint);
        paint.setColor(isEnabled() ? 0xFF4BD962 : 0xFFAAAAAA);
        canvas.drawLine(start, centerY, thumbX, centerY, paint);

        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(thumbX, centerY, thumbRadius * 0.8f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xFFBBBBBB);
        canvas.drawCircle(thumbX, centerY, thumbRadius * 0.8f, paint);

        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF888888);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float textY = thumbRadius * 2 + textMargin + textSize;
            int count = tickMarkTextArray.length;
            for (int i = 0; i < count; i++) {
                float x = count == 1 ? start : start + (end - start) * i / (count - 1);
                CharSequence text = tickMarkTextArray[i];
                canvas.drawText(text, 0, text.length(), x, textY, paint);
            }
        }
    }

    private float progressAt(MotionEvent event) {
        float start = thumbRadius;
        float length = getBarLength() - thumbRadius * 2;
        float percent = length <= 0 ? 0f : (getTouchOffset(event) - start) / length;
        percent = Math.max(0f, Math.min(1f, percent));
        return minProgress + (maxProgress - minProgress) * percent;
    }

    private float nearestStep(float value) {
        if (steps <= 0) {
            return value;
        }
        float stepSize = (maxProgress - minProgress) / steps;
        return minProgress + Math.round((value - minProgress) / stepSize) * stepSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null) {
                    callback.onStartTrackingTouch(this, true);
                }
                changeProgress(progressAt(event), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                changeProgress(progressAt(event), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                float value = event.getActionMasked() == MotionEvent.ACTION_UP ? progressAt(event) : leftSB.progress;
                changeProgress(nearestStep(value), true);
                if (callback != null) {
                    callback.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
