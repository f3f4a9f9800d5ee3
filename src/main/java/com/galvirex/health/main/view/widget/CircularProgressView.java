/*
 * Draws a ring-shaped progress gauge: a full background circle, a progress arc sized by a 0–100
 * value, and the value followed by a score label centred inside. The constructor reads styled
 * attributes into four paints and an optional two-color gradient. onSizeChanged then fixes the
 * ring's square bounds, applies the gradient and measures the texts, and onDraw only paints from
 * that state. Every progress change, direct or animated, goes through setProgress(int), which
 * refreshes the text, re-measures it and redraws.
 */
package com.galvirex.health.main.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.main.R;

public class CircularProgressView extends View {

    /**
     * Percentage of the ring to fill; onDraw maps 100 to a full 360-degree sweep, and the value is
     * stored without clamping.
     */
    private int mProgress;

    private ValueAnimator mProgAnim;

    private Paint mTextPaint;
    private Paint mBackPaint;
    private Paint mProgPaint;
    private Paint mLabelPaint;

    /**
     * Gradient colors for the progress arc, or null for the solid progColor; onSizeChanged
     * rebuilds the shader from it whenever the size changes.
     */
    private int[] mColorArray;
    private float mTextWidth;
    private float mTextHeight;
    private String mText = "";

    private int gradeWidth;

    /**
     * Square bounds of the ring; onDraw reads it, so onSizeChanged must have set it first.
     */
    private RectF mRectF;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //attributes
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);//空心
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);//描边圆角
        mBackPaint.setAntiAlias(true);//抗锯齿
        mBackPaint.setDither(true); //防抖动，使得绘制的图像更加平滑
        mBackPaint.setStrokeWidth(t.getDimension(R.styleable.CircularProgressView_backWidth, 4));//设置画笔宽度
        mBackPaint.setColor(t.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));//设置画笔颜色

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(t.getDimension(R.styleable.CircularProgressView_progWidth, 6));
        mProgPaint.setColor(t.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        mLabelPaint = new Paint();
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        mLabelPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setDither(true);
        mLabelPaint.setAlpha(220);
        mLabelPaint.setColor(t.getColor(R.styleable.CircularProgressView_progTextColor, Color.BLACK));
        mLabelPaint.setTextSize(t.getDimension(R.styleable.CircularProgressView_progTextLableSize, 12));

        int startColor = t.getColor(R.styleable.CircularProgressView_progStartColor, Color.WHITE);
        int firstColor = t.getColor(R.styleable.CircularProgressView_progFirstColor, Color.WHITE);
        // A gradient is used only when both color attributes are given and neither is white, since
        // white is the default for an absent attribute; otherwise the arc keeps the solid
        // progColor.
        if (startColor != Color.WHITE && firstColor != Color.WHITE) {
            mColorArray = new int[]{startColor, firstColor};
        } else {
            mColorArray = null;
        }

        mProgress = t.getInteger(R.styleable.CircularProgressView_progresss, 0);
        mText = mProgress + "";
        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setTextSize(t.getDimension(R.styleable.CircularProgressView_progTextSize, 3));
        mTextPaint.setColor(t.getColor(R.styleable.CircularProgressView_progTextColor, Color.BLACK));
        mTextPaint.setAlpha(220);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Measures the initial number so it can be placed before initTextWidth runs; the label
        // width stays 0 until then.
        Rect rect = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), rect);
        mTextWidth = rect.width();
        mTextHeight = rect.height();
        t.recycle();
    }

    /**
     * Measures the bold number and the score label so onDraw can centre the pair; it must run
     * again after every change of mText, which setProgress and onSizeChanged both do.
     */
    private void initTextWidth() {
        Rect scoreRect = new Rect();
        Rect rect = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), scoreRect);
        String text = ResourceUtils.getString(R.string.common_score);
        mLabelPaint.getTextBounds(text, 0, text.length(), rect);
        mTextWidth = scoreRect.width();
        mTextHeight = scoreRect.height();
        gradeWidth = rect.width();
    }

    /**
     * The background circle is drawn first so the arc paints over it. The arc starts at 275
     * degrees, just right of 12 o'clock, since Canvas angles run clockwise from 3 o'clock;
     * progress 25 sweeps 360 * 25 / 100 = 90 degrees. The number sits left of centre by half its
     * width plus half the label width, and the label follows 10 pixels after it: with view width
     * 200, number 40 and label 20, the number spans 70 to 110 and the label starts at 120.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        canvas.drawArc(mRectF, 0f, 360f, false, mBackPaint);
        // 画进度
        canvas.drawArc(mRectF, 275, 360 * mProgress / 100f, false, mProgPaint);
        // 画进度上字体
        canvas.drawText(mText, (getWidth() / 2f - mTextWidth / 2 - gradeWidth / 2f), getHeight() / 2f + mTextHeight / 2, mTextPaint);
        canvas.drawText(ResourceUtils.getString(R.string.common_score), (getWidth() / 2f + mTextWidth / 2 - gradeWidth / 2f + 10),
                getHeight() / 2f + mTextHeight / 2, mLabelPaint);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * 设置进度
     *
     * @param mProgress
     */
    public void setProgress(int mProgress) {
        // The animated setter calls this on every frame, so each frame rebuilds and re-measures
        // the text before redrawing.
        this.mProgress = mProgress;
        mText = mProgress + "";
        initTextWidth();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置进度
     *
     * @param progress
     * @param time
     */
    public void setProgress(int progress, long time) {
        // Zero or negative time jumps straight to the value. The animated path updates the arc and
        // the drawn number together; the overshoot carries the arc past the target before settling.
        if (time <= 0) {
            setProgress(progress);
        } else {
            // An earlier animation is cancelled so two animators cannot write alternating values;
            // the new one starts from the shown progress, so an interrupted animation continues
            // from where it stopped.
            if (mProgAnim != null) {
                mProgAnim.cancel();
            }
            //初始化动画
            mProgAnim = ValueAnimator.ofInt(mProgress, progress);
            mProgAnim.addUpdateListener(animation -> {
                setProgress((int) animation.getAnimatedValue());
            });
            //bounce
            mProgAnim.setInterpolator(new OvershootInterpolator());
            mProgAnim.setDuration(time);
            mProgAnim.start();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The diameter is the shorter side minus the wider stroke, because a stroke is centred on
        // its path and would otherwise be clipped: for 300 by 200 with strokes 4 and 6 the
        // diameter is 194, inset 53 from the left and 3 from the top, plus padding.
        int mMin = (int) (Math.min(w, h) - Math.max(mBackPaint.getStrokeWidth(), mProgPaint.getStrokeWidth()));
        int x = getPaddingLeft() + (w - mMin) / 2;
        int y = getPaddingTop() + (h - mMin) / 2;
        mRectF = new RectF(x, y, x + mMin, y + mMin);
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient spans from y 0 to the measured width, so it is rebuilt here to follow
            // the new size.
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        }
        initTextWidth();
    }

    /**
     * set background colors
     */
    public void setBackColor(@ColorRes int id) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), id));
        invalidate();
    }


    /**
     * set background width
     */
    public void setBackWidth(int width) {
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * set progress colors
     */
    public void setProgColor(@ColorRes int id) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), id));
        // The shader is cleared because a paint's shader overrides its color, so the solid color
        // would not show otherwise.
        mProgPaint.setShader(null);
        invalidate();
    }

    /**
     * 设置渐变颜色
     *
     * @param startId
     * @param firstId
     */
    public void setProgColor(@ColorRes int startId, @ColorRes int firstId) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), startId), ContextCompat.getColor(getContext(), firstId)};
        // The vertical gradient runs from y 0 to the measured width and mirrors beyond it; the
        // colors are kept in mColorArray so onSizeChanged can rebuild it for a new size.
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    /**
     * set progress colors
     */
    public void setProgColor(@ColorRes int[] array) {
        // Arrays with fewer than two ids are ignored, since LinearGradient needs at least two
        // colors; each resource id is resolved to a color in order.
        if (array != null && array.length >= 2) {
            mColorArray = new int[array.length];
            for (int i = 0; i < array.length; i++) {
                mColorArray[i] = ContextCompat.getColor(getContext(), array[i]);
            }
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    /**
     * set progress width
     */
    public void setProgWidth(int width) {
        // The ring's inset keeps the stroke widths from the last onSizeChanged; only the drawn
        // stroke changes here.
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

}
