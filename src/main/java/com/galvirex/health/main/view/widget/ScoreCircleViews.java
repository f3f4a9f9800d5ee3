/*
 * Draws three concentric 270° background rings that open to the bottom-right, and over them one
 * progress arc per ValueItem. At each ring's 6 o'clock start it draws a small outlined marker
 * circle and a left-aligned name, and it draws a score, a unit label and a time string centred
 * inside. It reads the same ScoreCircleView attributes as ScoreCircleView and loads three
 * zero-valued items through init(). onMeasure sets the square mRectF, which onDraw insets by
 * mStrokWidth for each ring, so a measure pass must come first. Both setValues overloads replace
 * the items and animate the shared progress factor from 0 to 1; the four-argument one also sets
 * the centre texts.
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
public class ScoreCircleViews extends View {

    /**
     * Square bounds of the outer ring, set by onMeasure; ring i is this rectangle inset by
     * mStrokWidth * i.
     */
    private RectF mRectF;


    public float mTextWidth, mTextHeight;
    /**
     * Background stroke width in px from sbackWidth (default 5 px); it also sizes the marker
     * circles.
     */
    public float mBackStrokWidth;

    /**
     * Animated factor from 0 to 1 that scales every arc's sweep; only the animator listeners write
     * it.
     */
    private float progress = 0;     // 圆环进度
    private ValueAnimator mAnimator;
    List<ValueItem> items = new ArrayList<>();

    /**
     * Step between ring radii (40 dp), used for the arc insets and to raise each marker and label
     * by one ring. Field initializers run after View's constructor, so getContext() inside dp2px
     * is valid here.
     */
    private  int mStrokWidth = dp2px(40f);

    /**
     * Gap between a marker circle's right edge and its label.
     */
    private  int mTextMargin = dp2px(5f);
    /**
     * Distance from the horizontal centre to a marker's left edge.
     */
    private  int mMinCircleMargin = dp2px(20f);

    /**
     * Text size of the centre score; mMinSize sizes the unit label and mTimeSize sizes the time.
     */
    private  int mSourceSize = dp2px(26f);


    private  int mMinSize = dp2px(10f);
    private  int mTimeSize = dp2px(8f);

    /**
     * Centre texts; onDraw calls length() on both, so neither may be null. By default a score of 0
     * is shown with no time.
     */
    private String  mScore= "0";
    private String  mTime= "";

    /**
     * Marker radius, set once in the constructor to a third of the background stroke width: a 30
     * px stroke gives 10 px. No setter changes it later.
     */
    private float  mMinCircleRadius;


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
    private Paint mLogoPaint;
    private Paint mTextPaint;
    /**
     * Shared by the score, unit and time; its text size is switched before each measure and each
     * draw.
     */
    private Paint mSourcePaint;

    public ScoreCircleViews(Context context) {
        this(context, null);
    }

    /**
     * Converts dp to px using the display density and truncates: 26 dp at density 1.5 gives 39.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());

    }

    public ScoreCircleViews(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreCircleViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the ScoreCircleView attribute set, so both views accept the same XML attributes;
        // getDimension defaults such as 5, 10 and 14 are raw px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreCircleView);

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
            mBackStrokWidth= a.getDimension(R.styleable.ScoreCircleView_sbackWidth, 5);
            mMinCircleRadius = mBackStrokWidth/3;
            mBackPaint.setStrokeWidth(mBackStrokWidth);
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


        //圆环标记小圆画笔
        {
            mLogoPaint = new Paint();
            mLogoPaint.setStyle(Paint.Style.STROKE);
            mLogoPaint.setStrokeCap(Paint.Cap.ROUND);
            mLogoPaint.setAntiAlias(true);
            mLogoPaint.setDither(true);
            // The marker outline is 2 dp wide; the markers are stroked rings, not filled dots.
            mLogoPaint.setStrokeWidth(dp2px(2f));
        }


        //文字圆环画笔
        {
            mTextPaint = new Paint();
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setDither(true);
            mTextPaint.setTextSize(a.getDimension(R.styleable.ScoreCircleView_sprogTextSize, 14f));
            mTextPaint.setColor(a.getColor(R.styleable.ScoreCircleView_sprogTextColor, Color.BLACK));
        }



        //文字画笔
        {
            mSourcePaint = new Paint();
            mSourcePaint.setTextAlign(Paint.Align.LEFT);
            mSourcePaint.setStyle(Paint.Style.FILL);
            mSourcePaint.setAntiAlias(true);
            // No size or colour is set here, because onDraw sets both on every frame.
            mSourcePaint.setDither(true);
        }

        /*渐变颜色*/
        @ColorInt int start = a.getColor(R.styleable.ScoreCircleView_sprogStartColor, Color.WHITE);
        @ColorInt int first = a.getColor(R.styleable.ScoreCircleView_sprogFirstColor, Color.WHITE);

        // -1 is opaque white (0xFFFFFFFF), which is also the default, so the pair is kept only
        // when both colours are set and neither is white.
        if (start != -1 && first != -1) {
            mColorArray = new int[]{start, first};
        } else {
            mColorArray = null;
        }

        a.recycle();
        // Runs after the paints exist, because the animator it starts triggers onDraw.
        init();
    }

    /**
     * Maps indexes 0, 1 and 2 to the three attribute colours; any other index reuses POneColor.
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
        // All three items start at 0, so the 3000 ms animation sweeps 0° until real values arrive.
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
        canvas.drawArc(mRectF, 90, 270, false, mBackPaint);
        //画总背景圆环
        canvas.drawArc(mRectF.left + mStrokWidth, mRectF.top + mStrokWidth,
                mRectF.right - mStrokWidth, mRectF.bottom - mStrokWidth, 90, 270, false, mBackPaint);
        //画总背景圆环
        canvas.drawArc(mRectF.left + mStrokWidth * 2, mRectF.top + mStrokWidth * 2,
                mRectF.right - mStrokWidth * 2, mRectF.bottom - mStrokWidth * 2, 90, 270, false, mBackPaint);


        //画进度圆环
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                mProgPaint.setColor(getProgressColor(i));        //设置颜色
                // The sweep is 270 * progress * value / 100, so value is a percentage: 50 at
                // progress 1 gives 135°.
                canvas.drawArc(mRectF, 90, 270 * progress * items.get(i).getValues() / 100, false, mProgPaint);

                mLogoPaint.setColor(getProgressColor(i));        //设置颜色
                // The marker's centre is mMinCircleMargin plus one radius right of the horizontal
                // centre, so its left edge sits mMinCircleMargin from the centre; y is the outer
                // ring's bottom, where its arc starts. With a 20 px margin and a 10 px radius, the
                // centre is at width/2 + 30.
                canvas.drawCircle(getWidth() / 2 + mMinCircleRadius + mMinCircleMargin, mRectF.bottom, mMinCircleRadius, mLogoPaint);

            } else {
                mProgPaint.setColor(getProgressColor(i));        //设置颜色
                canvas.drawArc(mRectF.left + mStrokWidth * i, mRectF.top + mStrokWidth * i, mRectF.right - mStrokWidth * i, mRectF.bottom - mStrokWidth * i,
                        90, 270 * progress * items.get(i).getValues() / 100, false, mProgPaint);

                mLogoPaint.setColor(getProgressColor(i));        //设置颜色
                // Each inner ring starts mStrokWidth * i higher, so its marker moves up by the
                // same step.
                canvas.drawCircle(getWidth() / 2 + mMinCircleRadius + mMinCircleMargin, mRectF.bottom -  mStrokWidth * i, mMinCircleRadius, mLogoPaint);

            }
        }

        //圆环名称
        for (int i = 0; i < items.size(); i++) {
            Rect rectText = new Rect();
            mTextPaint.getTextBounds(items.get(i).getName(), 0, items.get(i).getName().length(), rectText);
            int gapText = rectText.height() / 4;
            // The left-aligned label starts mTextMargin past the marker's right edge: with margin
            // 20, radius 10 and text margin 5, it starts at width/2 + 45. The quarter-height
            // gapText lowers the baseline so the text lines up with the marker.
            canvas.drawText(items.get(i).getName(), getMeasuredWidth() / 2 + mTextMargin+ mMinCircleMargin+ mMinCircleRadius* 2,
                    mRectF.bottom -  mStrokWidth * i + gapText, mTextPaint);
        }


        //内容文字部分
        Rect rectText = new Rect();
        Rect extRectText = new Rect();
        Rect ex2RectText = new Rect();
        String minStr = ResourceUtils.getString(R.string.common_score);
        mSourcePaint.setTextSize(mMinSize);
        mSourcePaint.getTextBounds(minStr, 0, minStr.length(), rectText);
        mSourcePaint.setTextSize(mSourceSize);
        mSourcePaint.getTextBounds(mScore, 0, mScore.length(), extRectText);
        mSourcePaint.setTextSize(mTimeSize);
        mSourcePaint.getTextBounds(mTime, 0, mTime.length(), ex2RectText);
        // Half the combined width of the score and the unit; starting at the centre minus this
        // centres the pair, ignoring the 10 px gap before the unit. Example: a 60 px score and a
        // 20 px unit start at width/2 - 40.
        int textWidth = (rectText.width()+extRectText.width())/2;
        // Half the score's height; halving it again below places both baselines a quarter of the
        // score height under the view centre.
        int textHeiht = extRectText.height()/2;
        // Restores the score size after measuring the time, so the score is drawn at the size it
        // was measured with.
        mSourcePaint.setTextSize(mSourceSize);
        mSourcePaint.setColor(Color.WHITE);
        canvas.drawText(mScore,getWidth()/2-textWidth,getHeight()/2+textHeiht/2,mSourcePaint);
        mSourcePaint.setTextSize(mMinSize);
        // The unit starts 10 px after the score's measured width and shares its baseline.
        canvas.drawText(minStr,getWidth()/2-textWidth+ extRectText.width() + 10,getHeight()/2+textHeiht/2,mSourcePaint);
        mSourcePaint.setTextSize(mTimeSize);
        // Semi-transparent time colour (alpha 0x80); the next frame sets the paint back to white
        // before drawing the score.
        mSourcePaint.setColor(Color.parseColor("#80DDC6EC"));
        // The time is centred horizontally, with its baseline its own height plus half the score
        // height below the centre, so it lies under the score.
        canvas.drawText(mTime,0,mTime.length(),getWidth()/2-ex2RectText.width()/2,getHeight()/2+ex2RectText.height()+textHeiht,mSourcePaint);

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
        // Strokes are centred on the path, so removing the wider stroke leaves half a stroke of
        // room on each side. Example: 300 × 400 content with a 30 px widest stroke gives rectWidth
        // 270, left = paddingLeft + 15 and top = paddingTop + 65.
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
        // All three background rings share mBackPaint; the marker radius stays as computed from
        // the original width.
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
        // With duration ≤ 0 the list is only stored: no animator starts and no invalidate is
        // called, so progress keeps its last value.
        this.items = values;
        if (duration > 0) {
            if (mAnimator != null) {
                // Cancels the running animator so that two listeners never write progress; the new
                // run restarts progress from 0.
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
     * 方法描述：设置显示数据
     *
     * @param values   数据
     * @param score    中间显示的分数
     * @param time     分数下方显示的时间
     * @param duration 动画时长
     */
    public void setValues(List<ValueItem> values,String score,String time, long duration) {
        // Score and time are stored before the duration check, so they take effect on the next
        // redraw even when no animation starts.
        this.items = values;
        this.mScore = score;
        this.mTime = time;
        if (duration > 0) {
            if (mAnimator != null) {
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
        // A null array, or one with fewer than two entries, changes nothing; LinearGradient needs
        // at least two colours.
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
        // The width is in px; mRectF keeps its old inset until the next onMeasure, because
        // invalidate only redraws.
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }



    /**
     * 环形图数据对象
     */
    public static class ValueItem {
        /**
         * Label drawn beside the ring's marker; onDraw calls length() on it, so it must not be
         * null.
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
