/*
 * Draws a horizontal progress bar: a blurred dark track across the full width, and a gradient bar
 * whose length follows a 0-100 value. setValues stores the value and either sets barLength at once
 * or animates it from 0 over 3000 ms through one reused ValueAnimator. onSizeChanged and clicks
 * replay that animation with the stored value, so the bar matches the current width. onMeasure
 * falls back to 240 x 50 dp unless the parent gives an exact size.
 */
package com.galvirex.health.main.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvirex.health.base.util.DebugLog;

public class GalvirexProgressBars extends View implements View.OnClickListener {
    private String TAG = getClass().getName();

    public GalvirexProgressBars(Context context) {
        this(context, null);
    }

    public static int dipToPx(Context context, float dip) {
        // Rounds half away from zero: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px, and -10 dp
        // gives -28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + (dip >= 0 ? 0.5f : -0.5f));
    }

    Paint glowPaint, barPaint;
    ValueAnimator progressAnimator;

    /**
     * Field initialisers run right after the super constructor returns, so getContext() is already
     * set here.
     */
    int horizontalPadding = dipToPx(getContext(), 0);
    int measuredWidth = dipToPx(getContext(), 240);
    int measuredHeight = dipToPx(getContext(), 50);

    int barHeight = dipToPx(getContext(), 10);
    /**
     * Raw pixel length drawn until setValues first runs; after that it is derived from progress
     * and the width.
     */
    float barLength = 180;
    float progress;

    /**
     * 绘制进度条
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        // The integer division centres the bar vertically: a height of 138 px with a 28 px bar
        // gives top 55 and bottom 83.
        RectF glowRectF = new RectF(0 + horizontalPadding,
                (getHeight() - barHeight) / 2,
                getWidth() - horizontalPadding,
                (getHeight() - barHeight) / 2 + barHeight);
        glowPaint.setShader(new LinearGradient(0, (getHeight() - barHeight) / 2, 0, (getHeight() - barHeight) / 2 + barHeight,
                new int[]{0xFF272E42, 0xFF272E42}, new float[]{0f, 0.8f}, Shader.TileMode.CLAMP));
        glowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));
        canvas.drawRoundRect(glowRectF, 20, 20, glowPaint);

        barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0,
                new int[]{0xFF1B5484, 0xFF1B5484, 0xFF3299F5}, new float[]{0f, 0.5f, 0.9f}, Shader.TileMode.CLAMP));
        // Only the right edge moves with barLength, so the bar grows from the left padding over
        // the track.
        RectF rectF = new RectF(0 + horizontalPadding, (getHeight() - barHeight) / 2,
                barLength + horizontalPadding,
                (getHeight() - barHeight) / 2 + barHeight);
        canvas.drawRoundRect(rectF, 20, 20, barPaint);
    }

    public GalvirexProgressBars(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalvirexProgressBars(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        glowPaint = new Paint();
        glowPaint.setStyle(Paint.Style.FILL);
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Replays the fill animation from 0 to the stored value.
        setValues(progress, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeWidth == MeasureSpec.EXACTLY) {
            //MATCH_PARENT/精确值
            measuredWidth = sizeWidth;
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            //MATCH_PARENT/精确值
            measuredHeight = sizeHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the stored value so barLength is recomputed against the new width. Before
        // setValues is ever called, progress is 0, so the bar animates from 0 to 0.
        setValues(progress,true);
    }

    /**
     * @param value      0-100
     * @param hasAnimate
     */
    public void setValues(float value, boolean hasAnimate) {
        DebugLog.i(TAG, "setValues: width:" + getWidth());
        this.progress = value;
        if (hasAnimate) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
                // Reusing the animator keeps a single update listener. cancel stops the previous
                // run before the new range is set.
                progressAnimator.setFloatValues(0, value);
                progressAnimator.start();
            } else {
                progressAnimator = ValueAnimator.ofFloat(0, value);
                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        // The width is read on each frame. A 660 px wide view at value 50 with no
                        // padding ends at 330 px.
                        barLength = (value * (getWidth() - horizontalPadding * 2)) / 100;
                        postInvalidate();
                    }
                });
                progressAnimator.setDuration(3000);
            }
            progressAnimator.start();
        } else {
            barLength = (value * (getWidth() - horizontalPadding * 2)) / 100;
            postInvalidate();
        }
    }

}
