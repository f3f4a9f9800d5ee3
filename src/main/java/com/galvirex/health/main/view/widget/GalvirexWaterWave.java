/*
 * Draws ripples that spread from the view's centre and fade out. While running, a self-posting
 * Runnable adds a Circle about every mSpeed ms. Each Circle derives its radius and alpha from its
 * age against mDuration through mInterpolator. onDraw paints the live circles, drops expired ones
 * and keeps redrawing every 10 ms while any remain. onSizeChanged fixes the maximum radius from
 * the view size and starts the cycle; stop only clears the flag, so circles already shown finish
 * fading.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.galvirex.health.base.util.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GalvirexWaterWave extends View {
    private static final String TAG = "GalvirexWaterWave";

    public GalvirexWaterWave(Context context) {
        this(context, null);
    }

    /**
     * <p>描述：圆圈列表内部类</p>
     */
    private class Circle {
        /**
         * Age is measured against mDuration. Alpha falls from 255 to 0 while the radius goes from
         * mInitialRadius up to mMaxRadius. With 4000 ms and age 1000 ms, alpha is 191 and the
         * radius sits one quarter of the way from initial to max.
         */
        private long mCreateTime = System.currentTimeMillis();

        public int getAlpha() {
            // onDraw calls this only while the age is below mDuration, so percent stays below 1
            // here.
            float percent = ((System.currentTimeMillis() - mCreateTime) * 1.0f) / mDuration;
            return (int) ((1.0f - mInterpolator.getInterpolation(percent)) * 255);
        }

        public float getCurrentRadius() {
            float percent = ((System.currentTimeMillis() - mCreateTime) * 1.0f) / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }

    }

    /**
     * Radius each circle starts from. With the default 0, a brand-new circle has radius 0 and is
     * skipped in onDraw until it grows.
     */
    private float mInitialRadius = 0f;   // 扩散初始半径

    private float mMaxRadiusRate = 0.95f;  // 最大半径与控件宽/高最大值的比值
    private float mMaxRadius = 0f;        // 扩散最大半径,设置该值后，mMaxRadiusRate无效
    private boolean mMaxRadiusSet;        // 扩散最大半径是否已设置，用于标记mMaxRadius是否生效

    private long mDuration = 4000;         // 扩散消失时长
    private int mSpeed = 1000;            // 速度（即扩散间隔）
    private Interpolator mInterpolator = new LinearInterpolator();  // 插值器
    private List<Circle> mCircleList = new ArrayList<>();           // 圆圈列表

    private Paint mPaint;

    private boolean mIsRunning;      // 是否正在运行
    private long mLastCreateTime;    // 上次创建时间

    /**
     * 运行创建圆圈任务
     */
    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                // Reposts itself, so creation repeats every mSpeed ms until mIsRunning is false.
                // The pending post then does nothing and the chain ends.
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };


    public GalvirexWaterWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 创建新圆圈
     */
    private void newCircle() {
        long time = System.currentTimeMillis();
        // If two posted chains are running, as after a quick stop and start, this check still
        // keeps creation to at most one circle per mSpeed ms. mLastCreateTime starts at 0, so the
        // first call always creates one.
        if (time - mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        // The invalidate starts the onDraw loop, which then keeps itself going while circles
        // exist.
        invalidate();
        mLastCreateTime = time;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int absoluteCenterX = getWidth() / 2;
        int absoluteCenterY = getHeight() / 2;
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            // 无效的圆移除
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                // 画圆
                float radius = circle.getCurrentRadius();
                // A circle that has not grown yet is skipped; the others are still drawn.
                if (radius <= 0) {
                    DebugLog.d(TAG, "onDraw() radius <= 0");
                    continue;
                }
                // The inner 20% of the radius stays transparent and the colour reaches full
                // strength at 80%, so each circle draws as a ring that widens as it grows.
                RadialGradient radialGradient = new RadialGradient(absoluteCenterX,
                        absoluteCenterY, radius, new int[]{0x00000000, Color.parseColor("#353A69")}
                        , new float[]{0.2f,0.8f}, Shader.TileMode.CLAMP);
                mPaint.setShader(radialGradient);
                canvas.drawCircle(absoluteCenterX, absoluteCenterY, radius, mPaint);

            } else {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list.
                iterator.remove();

            }
        }
        // 如果还有圆圈，则继续绘制
        if (mCircleList.size() > 0) {
            // With a 4000 ms duration and a 1000 ms speed, about four circles are alive at once.
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 重新设置最大半径
        if (!mMaxRadiusSet) {
            // A 400 x 300 view with rate 0.95 gets 400 * 0.95 / 2 = 190 px. A rate set later only
            // applies on the next size change, and setMaxRadius turns this off.
            mMaxRadius = Math.max(w, h) * mMaxRadiusRate / 2;
        }
        // The ripples begin once the view has a size; start does nothing if the view is already
        // running.
        start();
    }


    /**
     * 设置扩散时长
     *
     * @param duration
     */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * 设置初始扩散半径
     *
     * @param initialRadius
     */
    public void setInitialRadius(float initialRadius) {
        mInitialRadius = initialRadius;
    }

    /**
     * 设置插值器
     *
     * @param interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        if (mInterpolator == null) {
            // A null argument falls back to linear, so getAlpha and getCurrentRadius always have
            // an interpolator.
            mInterpolator = new LinearInterpolator();
        }
    }

    /**
     * 设置最大扩散半径
     *
     * @param maxRadius
     */
    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    /**
     * 设置半径扩散的比例，基于控件宽高最大值
     *
     * @param maxRadiusRate
     */
    public void setMaxRadiusRate(float maxRadiusRate) {
        mMaxRadiusRate = maxRadiusRate;
    }

    /**
     * 设置速度，即创建水波的时间间隔
     *
     * @param speed
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * 开始
     */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // The first circle is created synchronously on the calling thread; further ones come
            // from the posted chain.
            mCreateCircle.run();
        }
    }

    /**
     * 结束
     */
    public void stop() {
        mIsRunning = false;
    }
}
