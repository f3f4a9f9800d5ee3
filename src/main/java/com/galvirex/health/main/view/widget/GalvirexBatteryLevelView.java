/*
 * Draws an eight-cell battery gauge whose cells fill with a purple-to-blue gradient, left to
 * right, as the level rises from 0 to 100. setProgress either stores the level and redraws, or
 * starts a worker thread that counts the level up one step every 10 ms. stopProgress clears the
 * thread reference, so a running count exits at its next step. onDraw reads mCurProgress and
 * builds its paints on the first draw.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GalvirexBatteryLevelView extends View {

    private Paint mProgressBarPaint;

    private Paint mSecondBarPaint;
    private RectF rectF;

    private boolean isInited;

    private int mCurProgress = 0;
    private boolean isRunning;
    private volatile Thread mAnimThread;

    public GalvirexBatteryLevelView(Context context) {
        super(context);
    }

    private void init() {
        mProgressBarPaint = new Paint();
        mProgressBarPaint.setAntiAlias(true);
        mProgressBarPaint.setColor(0xFFD8D8D8);
        mProgressBarPaint.setStyle(Paint.Style.FILL);
        // The gradient spans 0 to getWidth(), so init runs from the first onDraw rather than from
        // the constructor, where the width is still 0.
        mProgressBarPaint.setShader(new LinearGradient(0, 0, getWidth(), 0,
                new int[]{0xFFBE60C2, 0xFF5C63FA}, new float[]{0f, 1f}, Shader.TileMode.CLAMP));

        mSecondBarPaint = new Paint();
        mSecondBarPaint.setAntiAlias(true);
        mSecondBarPaint.setColor(0xFFD8D8D8);
        mSecondBarPaint.setStyle(Paint.Style.FILL);

        rectF = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInited) {
            init();
            isInited = true;
        }
        int rectCount = 8;
        for (int i = 0; i < rectCount; i++) {
            // 每格宽度：8格，格间距为1.5格宽
            float barWidth = getWidth() / 18.5f;
            float radius = barWidth / 2;
            //绘制最底部灰色背景
            rectF.set(2.5f * i * barWidth, 0, (2.5f * i + 1) * barWidth, getHeight());
            canvas.drawRoundRect(rectF, radius, radius, mSecondBarPaint);

            //绘制电量
            if (!(mCurProgress < (i + 1) * 12.5f)) {
                canvas.drawRoundRect(rectF, radius, radius, mProgressBarPaint);

            } else {
                float dh = getHeight() * ((mCurProgress - i * 12.5f) / 12.5f);
                rectF.set(2.5f * i * barWidth, getHeight() - dh, (2.5f * i + 1) * barWidth, getHeight());
                canvas.drawRoundRect(rectF, radius, radius, mProgressBarPaint);
            }
        }
    }

    /**
     * 设置电量的值
     *
     * @param progress   电量百分比
     * @param isAnimator 是否需要动画
     */
    public void setProgress(final int progress, final boolean isAnimator) {
        // Clearing mAnimThread first makes any earlier counting thread fail its identity check and
        // return.
        stopProgress();
        if (isAnimator) {
            if (isRunning) {
                return;
            }
            Thread animThread = new Thread() {
                @Override
                public void run() {
                    isRunning = true;
                    // At level 80 the loop runs 81 steps, about 810 ms. postInvalidate is used
                    // because this runs off the UI thread.
                    for (int i = 0; i <= progress; i++) {
                        if (mAnimThread != this) {
                            return;
                        }
                        mCurProgress = i;
                        postInvalidate();
                        SystemClock.sleep(10);
                    }
                    isRunning = false;
                }
            };
            mAnimThread = animThread;
            animThread.start();
        } else {
            mCurProgress = progress;
            postInvalidate();
        }
    }

    /**
     * 停止绘制进度
     */
    public void stopProgress() {
        mAnimThread = null;
        isRunning = false;
    }

    public GalvirexBatteryLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalvirexBatteryLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
