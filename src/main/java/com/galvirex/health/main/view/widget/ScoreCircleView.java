/*
 * Draws three concentric 270° background rings, starting at 12 o'clock, and over them one progress
 * arc per ValueItem, each filled clockwise in proportion to its value out of 100. The item names
 * are drawn right-aligned in the open top-left quadrant. The constructor reads colours, stroke
 * widths and text style from the ScoreCircleView attributes, then init() loads three zero-valued
 * items. onMeasure derives the square mRectF, which onDraw insets by ringSpacing for each ring, so
 * a measure pass must come before drawing. setValues replaces the item list and drives the shared
 * progress field from 0 to 1 through a ValueAnimator, redrawing on each frame.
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
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description 牙齿健康圆环组件
 */
public class ScoreCircleView extends View {

    /**
     * Square bounds of the outer ring, rebuilt on every onMeasure; ring i is this rectangle inset
     * by ringSpacing * i on each side.
     */
    private RectF mRectF;

    public float mTextWidth, mTextHeight;


    /**
     * Animated factor from 0 to 1 that scales every arc's sweep at once; it is written only by the
     * animator listener in setValues.
     */
    private float progress = 0;     // 圆环进度
    private ValueAnimator mAnimator;
    /**
     * Ring data in drawing order, where index 0 is the outer ring. setValues keeps the caller's
     * list itself, so later edits to it show on the next redraw.
     */
    List<ValueItem> items = new ArrayList<>();

    /**
     * Field initializers run after View's constructor has stored the context, so dp2px can call
     * getContext() here. This is the step between ring radii, and each label also moves down by
     * this amount per ring.
     */
    int ringSpacing = dp2px(30f);   // 圆环间距

    int labelOffset = dp2px(18f);   // 文字偏移量


    /*颜色*/
    @ColorInt
    public int POneColor;

    @ColorInt
    public int PTwoColor;

    @ColorInt
    public int PThreeColor;

    @ColorInt
    private int[] mColorArray;

    private Paint mBackPaint;
    private Paint mProgPaint;
    private Paint mTextPaint;

    public ScoreCircleView(Context context) {
        this(context, null);
    }

    /**
     * Converts dp to px using the display density and truncates: 30 dp at density 2.75 gives 82.5,
     * stored as 82.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());

    }

    public ScoreCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreCircleView);

        // Colours for ring indexes 0, 1 and 2; any missing attribute falls back to blue.
        POneColor= a.getColor(R.styleable.ScoreCircleView_sprogOneColor, Color.BLUE);
        PTwoColor= a.getColor(R.styleable.ScoreCircleView_sprogTwoColor, Color.BLUE);
        PThreeColor= a.getColor(R.styleable.ScoreCircleView_sprogThreeColor, Color.BLUE);

        //背景圆环画笔
        {
            mBackPaint = new Paint();
            mBackPaint.setStyle(Paint.Style.STROKE);
            mBackPaint.setStrokeCap(Paint.Cap.ROUND);
            mBackPaint.setAntiAlias(true);
            mBackPaint.setDither(true);
            // The fallback 5 is in pixels, not dp, because getDimension returns the default
            // unchanged; the same holds for the 10 and 16 below.
            mBackPaint.setStrokeWidth(a.getDimension(R.styleable.ScoreCircleView_sbackWidth, 5));
            mBackPaint.setColor(a.getColor(R.styleable.ScoreCircleView_sbackColor, Color.LTGRAY));
        }

        //进度圆环画笔
        {
            mProgPaint = new Paint();
            mProgPaint.setStyle(Paint.Style.STROKE);
            mProgPaint.setStrokeCap(Paint.Cap.ROUND);
            mProgPaint.setAntiAlias(true);
            mProgPaint.setDither(true);
            mProgPaint.setStrokeWidth(a.getDimension(R.styleable.ScoreCircleView_sprogWidth, 10));
        }

        //文字圆环画笔
        {
            mTextPaint = new Paint();
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setDither(true);
            mTextPaint.setTextSize(a.getDimension(R.styleable.ScoreCircleView_sprogTextSize, 16f));
            mTextPaint.setColor(a.getColor(R.styleable.ScoreCircleView_sprogTextColor, Color.BLACK));
        }

        /*渐变颜色*/

        int start = a.getColor(R.styleable.ScoreCircleView_sprogStartColor, Color.WHITE);
        int first = a.getColor(R.styleable.ScoreCircleView_sprogFirstColor, Color.WHITE);

        // -1 is the int value of opaque white (0xFFFFFFFF), which is also the default, so the pair
        // is kept only when both colours are set and neither is white.
        if (start != -1 && first != -1) {
            mColorArray = new int[]{start, first};
        } else {
            mColorArray = null;
        }

        a.recycle();
        // Runs after all paints exist, because the animator it starts calls invalidate and so
        // onDraw.
        init();
    }

    /**
     * Maps a ring index to its colour: 0, 1 and 2 map to the three attribute colours, and any
     * other index, such as a fourth ring, reuses POneColor.
     */
    public int getProgressColor(int nubmers) {
        switch (nubmers) {
            case 0:
                return POneColor;
            case 1:
                return PTwoColor;
            case 2:
                return PThreeColor;
            default:
                break;
        }
        return POneColor;
    }

    /**
     * 方法描述：初始化数据
     */
    public void init() {
        // All three items start at 0, so the 3000 ms animation sweeps 0° until setValues supplies
        // real values.
        ValueItem item1 = new ValueItem(ResourceUtils.getString(R.string.report_ring_pressure), 0);
        ValueItem item2 = new ValueItem(ResourceUtils.getString(R.string.report_ring_druration), 0);
        ValueItem item3 = new ValueItem(ResourceUtils.getString(R.string.report_ring_coverage), 0);

        ArrayList<ValueItem> datas = new ArrayList<>();
        datas.add(item1);
        datas.add(item2);
        datas.add(item3);
        setValues(datas, 3000);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画总背景圆环
        canvas.drawArc(mRectF, 270, 270, false, mBackPaint);
        //画总背景圆环
        canvas.drawArc(mRectF.left + ringSpacing, mRectF.top + ringSpacing,
                mRectF.right - ringSpacing, mRectF.bottom - ringSpacing, 270, 270, false, mBackPaint);
        //画总背景圆环
        canvas.drawArc(mRectF.left + ringSpacing * 2, mRectF.top + ringSpacing * 2,
                mRectF.right - ringSpacing * 2, mRectF.bottom - ringSpacing * 2, 270, 270, false, mBackPaint);
        //画进度圆环
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                mProgPaint.setColor(getProgressColor(i));        //设置颜色
                // The sweep is 270 * progress * value / 100, so value is a percentage: a value of
                // 80 at progress 0.5 gives 108°. Values above 100 sweep past the end of the
                // background ring.
                canvas.drawArc(mRectF, 270, 270 * progress * items.get(i).getValues() / 100, false, mProgPaint);

            } else {
                mProgPaint.setColor(getProgressColor(i));        //设置颜色
                // The same arc inset by ringSpacing * i; for i = 1 the rectangle shrinks by
                // ringSpacing on every side, so the radius drops by ringSpacing.
                canvas.drawArc(mRectF.left + ringSpacing * i, mRectF.top + ringSpacing * i, mRectF.right - ringSpacing * i, mRectF.bottom - ringSpacing * i,
                        270, 270 * progress * items.get(i).getValues() / 100, false, mProgPaint);
            }
        }

        //圆环名称
        for (int i = 0; i < items.size(); i++) {
            Rect rectText = new Rect();
            mTextPaint.getTextBounds(items.get(i).getName(), 0, items.get(i).getName().length(), rectText);
            // A quarter of the label's height is added to the baseline so the text sits on the
            // ring's line instead of wholly above it; a 40 px tall label moves down 10 px.
            int gapText = rectText.height() / 4;
            // With right alignment, the label ends labelOffset left of half the measured width,
            // beside the ring's 12 o'clock start. mRectF's centre is width/2 + (paddingLeft -
            // paddingRight)/2, so the two positions match only when left and right padding are
            // equal.
            canvas.drawText(items.get(i).getName(), getMeasuredWidth() / 2 - labelOffset, mRectF.top + ringSpacing * i + gapText, mTextPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        /*控件的内容宽高*/
        int contentWidth = getMeasuredWidth() - paddingLeft - paddingRight;
        int contentHeight = getMeasuredHeight() - paddingTop - paddingBottom;

        /*取最小值，在stroke宽度调整后，圆形大小会改变*/
        int selectSize = contentWidth > contentHeight ? contentHeight : contentWidth;
        /*画笔会画在矩形的外侧[边]，因此矩形直径要除去画笔宽度*/
        Paint choicePaint = mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint : mProgPaint;
        int strokeWidth = (int) choicePaint.getStrokeWidth();
        // Strokes are centred on the path, so removing the full stroke width leaves half a stroke
        // of room on each side. Example: 300 × 400 content with a widest stroke of 10 px gives
        // rectWidth 290, left = paddingLeft + 5 and top = paddingTop + 55.
        int rectWidth = selectSize - strokeWidth;

        int left = getPaddingLeft() + (contentWidth - rectWidth) / 2;
        int top = getPaddingTop() + (contentHeight - rectWidth) / 2;
        int right = left + rectWidth;
        int bottom = top + rectWidth;

        mRectF = new RectF(left, top, right, bottom);

    }

    /**
     * 设置背景颜色
     *
     * @param resId resId
     */
    public void setBackColor(@ColorRes int resId) {
        // All three background rings share mBackPaint, so the new colour applies to all of them.
        mBackPaint.setColor(ContextCompat.getColor(getContext(), resId));
        invalidate();
    }


    /**
     * 方法描述：设置显示数据
     *
     * @param values   数据
     * @param duration 动画时长
     */
    public void setValues(List<ValueItem> values, long duration) {
        // With duration ≤ 0 the list is only stored: no animator starts and invalidate is not
        // called, so progress keeps its last value and the new items appear on the next redraw.
        this.items = values;
        if (duration > 0) {
            if (mAnimator != null) {
                // Cancels the running animator first so that two listeners never write progress;
                // the new run restarts progress from 0.
                mAnimator.cancel();
            }
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator = valueAnimator;
            valueAnimator.addUpdateListener((animation) -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();

            });
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        }
    }


    /**
     * 设置描边颜色,会自动创建渐变
     *
     * @param startColorId resID
     * @param endColorId   resID
     */
    public void setProgColor(@ColorRes int startColorId, @ColorRes int endColorId) {
        mColorArray = new int[]{
                ContextCompat.getColor(getContext(), startColorId),
                ContextCompat.getColor(getContext(), endColorId)
        };
        //设置渐变
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    /**
     * 设置描边颜色,会自动创建渐变
     *
     * @param colorIdArray color Res IDs, no color .
     */
    public void setProgColor(@ColorRes int[] colorIdArray) {
        // A null array, or one with fewer than two entries, leaves both the paint and mColorArray
        // unchanged; LinearGradient needs at least two colours.
        if (colorIdArray != null && colorIdArray.length >= 2) {
            mColorArray = new int[colorIdArray.length];
            for (int index = 0; index < colorIdArray.length; index++) {
                mColorArray[index] = ContextCompat.getColor(getContext(), colorIdArray[index]);
            }
            //设置渐变
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                    mColorArray, null, Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    /**
     * 设置进度圆环宽度
     *
     * @param width px
     */
    public void setProgWidth(int width) {
        // The width is in px, and invalidate does not re-run onMeasure, so mRectF keeps the inset
        // computed from the old width until the next measure.
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }



    /**
     * 环形图数据对象
     */
    public static class ValueItem {
        /**
         * Label drawn beside the ring; onDraw calls length() on it, so it must not be null.
         */
        String name;
        /**
         * Fill as a percentage of the ring's 270° sweep; 0 to 100 keeps the arc within the ring.
         */
        float values;

        public ValueItem(String name, float values) {
            this.name = name;
            this.values = values;
        }

        public String getName() {
            return name;
        }

        public float getValues() {
            return values;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValues(float values) {
            this.values = values;
        }
    }

}
