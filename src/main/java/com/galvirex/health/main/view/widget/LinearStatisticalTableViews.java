/*
 * A custom view that draws a weekly two-bar chart above a card with a movable cursor. addValues
 * stores entries and optionally animates bar growth through mPercent, and onSizeChanged measures
 * the layout and places the cursor on the current day. Each onDraw pass paints the scale lines,
 * the card, the bars with their labels, the bump curve and the cursor from the shared cursor
 * coordinates. Touch moves the cursor between mStartX and width minus mEndX and snaps it to the
 * nearest column on release. While the cursor overlaps a column, drawing highlights it and reports
 * that index to the OnTouchPosition listener.
 */
package com.galvirex.health.main.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 线性数据统计的头部table
 * <ul>
 *     <li>1.有X轴，Y轴刻度线(改变属性)</li>
 *     <li>2.周重复的底部曲线(改变属性)</li>
 *     <li>3.根据切换动态变化的柱状(改变属性)</li>
 *     <li>4.随滑动或点击跟着滑动的游标(改变属性)</li>
 *     <li>5.游标下面显示周几(属性不变)</li>
 * </ul>
 *
 */
public class LinearStatisticalTableViews extends View {

    private static final String TAG = "LStatisticalTableView";

    private Paint mTextPaintY;//y轴数值画笔
    private Paint mDottedLinePaint;//刻度画笔
    private Paint mValueLinePaint;//直方柱状画笔
    private Paint mPaintCurveLine;//曲线画笔
    private Paint mPaintCard;//背景画笔
    private Paint mPaintVerticalLine;//纵向渐变线
    private Paint mPaintCircle;//实心圆画笔
    private Paint mPaintText;//周几文字画笔

    /**
     * Reused for every frame; drawCurveLine resets it before rebuilding, so no path is allocated
     * during drawing.
     */
    private final Path mLinePath = new Path();

    /**
     * Set only in onSizeChanged, so these stay 0 before the first layout, and addValues checks
     * mViewWidth for that.
     */
    private int mViewWidth;
    private int mViewHeight;

    //实际显示控件的起始x值
    private int mStartX;
    //实际显示控件的结束x值
    private int mEndX;

    //游标坐标X值
    private float mCircleCenterX;
    //绘制坐标y值
    private float mCircleCenterY;
    //实心球半径
    private int mCircleRadius;

    //卡片的圆角半径
    private int mCardRadius;
    //背景矩阵
    private RectF mRectF;

    //统计单元的宽度
    private float mAverageWidth;
    //Y轴刻度文字高度
    private float mTextHeightY;

    //每条柱状的宽度
    private int mValueColumnWidth;
    //每个条形之间的间距
    private int mValueColumnInterval;
    //列布局控件高度
    private int mColumnViewHeight;
    //刻度线间隔距离
    private int mLineInterval;

    //统计条形渐变背景
    private GradientDrawable mGradientDrawable;
    //动画变化比例
    private float mPercent = 1f;

    /**
     * Both stops are the same color, so the gradient drawable paints a solid bar: color1 for the
     * daytime (left) bar, color2 for the night (right) bar.
     */
    private final int[] mValueLineColor1 = new int[]{Color.parseColor("#739DFE"), Color.parseColor("#739DFE")};
    private final int[] mValueLineColor2 = new int[]{Color.parseColor("#6449BA"), Color.parseColor("#6449BA")};

    /**
     * The current bar-growth animation; addValues cancels it before starting another.
     */
    private ValueAnimator mAnimator;
    private OnTouchPosition mOnTouchPosition;
    //y轴最大值
    private static final int MAX_VALUE = 100;

    //刻度总个数
    private static final int TOTAL_Y_MARKS = 6;

    public LinearStatisticalTableViews(Context context) {
        this(context, null);
    }

    public LinearStatisticalTableViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs exactly once for every way of creating
     * the view.
     */
    public LinearStatisticalTableViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads sizes and colors from the GestureRollView attributes with dp defaults, then builds
     * every paint and the shared bar drawable.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GestureRollView);
        int lineWidth = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_width, 1);
        int lineColor = typedArray.getColor(R.styleable.GestureRollView_line_color, 0x80434D7D);

        // 获取圆点半径,默认为dp2px(11)
        mCircleRadius = typedArray.
                getDimensionPixelOffset(R.styleable.GestureRollView_circle_radius, ResourceUtils.dp2px(11));
        DebugLog.d(TAG, "init() circleRadius = " + mCircleRadius);

        // The circle radius is added to both margins so the cursor circle stays fully inside when
        // it sits on the first or last column; with defaults the start margin is 30dp + 11dp.
        mStartX = typedArray
                .getDimensionPixelOffset(R.styleable.GestureRollView_line_start, ResourceUtils.dp2px(30)) + mCircleRadius;
        mEndX = typedArray
                .getDimensionPixelOffset(R.styleable.GestureRollView_line_end, ResourceUtils.dp2px(40)) + mCircleRadius;

        //统计柱状的宽度
        mValueColumnWidth = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_column_width, ResourceUtils.dp2px(9));
        //卡片的圆角值
        mCardRadius = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_card_radius, ResourceUtils.dp2px(15));
        //统计列的高度
        mColumnViewHeight = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_column_view_height, ResourceUtils.dp2px(210));
        // Every attribute has been read above; the TypedArray must not be used after it is
        // recycled.
        typedArray.recycle();
        //刻度线的间隔距离
        mLineInterval = ResourceUtils.dp2px(37);

        // Used only for the highlight rectangle behind the selected column; its shader is rebuilt
        // on every draw.
        mValueLinePaint = new Paint();
        mValueLinePaint.setAntiAlias(true);
        mValueLinePaint.setStyle(Paint.Style.FILL);
        mPaintCurveLine = new Paint();
        mPaintCurveLine.setStyle(Paint.Style.FILL);
        mPaintCurveLine.setAntiAlias(true);
        mPaintCurveLine.setStrokeWidth(lineWidth);
        mPaintCurveLine.setColor(lineColor);
        mPaintCard = new Paint();
        mPaintCard.setStyle(Paint.Style.FILL);
        mPaintCard.setAntiAlias(true);
        mPaintCard.setStrokeWidth(lineWidth);
        mPaintCard.setColor(lineColor);

        mPaintVerticalLine = new Paint();
        mPaintVerticalLine.setStyle(Paint.Style.FILL);
        mPaintVerticalLine.setAntiAlias(true);
        // Its gradient shader is assigned in onSizeChanged, once the view height is known.
        mPaintVerticalLine.setStrokeWidth(2);
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStrokeWidth(1);
        mPaintCircle.setColor(0xFF50568B);
        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(ResourceUtils.dp2px(10));
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mDottedLinePaint = new Paint();
        mDottedLinePaint.setAntiAlias(true);
        mDottedLinePaint.setStyle(Paint.Style.STROKE);
        mDottedLinePaint.setStrokeWidth(3);
        mDottedLinePaint.setColor(Color.parseColor("#2E739DFE"));
        mTextPaintY = new Paint();
        mTextPaintY.setAntiAlias(true);
        mTextPaintY.setColor(Color.parseColor("#80DDC6EC"));
        mTextPaintY.setStyle(Paint.Style.FILL);
        mTextPaintY.setTextAlign(Paint.Align.RIGHT);
        mTextPaintY.setTextSize(ResourceUtils.dp2px(12));
        Paint.FontMetrics fontMetrics2 = mTextPaintY.getFontMetrics();
        // Full text height, used to lift each Y label half a text height above its scale line.
        mTextHeightY = fontMetrics2.descent - fontMetrics2.ascent;
        DebugLog.d(TAG, "init() textHeightY = " + mTextHeightY);

        // One drawable serves both bars of every column; colors and bounds are set again before
        // each draw call.
        mGradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, mValueLineColor1);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Radii go in pairs clockwise from the top-left, so only the top corners are rounded
        // (15px) and each bar stands flat on the baseline.
        float[] cornerRadii = {15f, 15f, 15f, 15f, 0f, 0f, 0f, 0f};
        mGradientDrawable.setCornerRadii(cornerRadii);
    }

    /**
     * 新增统计柱状数据
     *
     * @param object  统计实体
     * @param animate 是否有动画
     */
    public void addValues(List<ValueObject> object, boolean animate) {
        // Cancelling first stops the old update listener from overwriting mPercent after the new
        // data is in place.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        // Replaces the shown data. Column spacing is recomputed here when the column count changes.
        int oldSize = mValueList.size();
        mValueList.clear();
        mValueList.addAll(object);
        // Before layout the width is unknown and onSizeChanged calls placeCursor later; note that
        // placeCursor also moves the cursor back to the current day.
        if (mViewWidth > 0 && oldSize != mValueList.size()) {
            placeCursor();
        }
        if (animate) {
            // mPercent runs from 0 to 1 over 1000ms with deceleration, and each frame scales every
            // bar height, so the bars grow up from the baseline.
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.addUpdateListener(animation -> {
                mPercent = (float) animation.getAnimatedValue();
                postInvalidate();
            });
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.setDuration(1000);
            mAnimator.start();
        } else {
            // Without animation the bars appear at full height on the next frame.
            mPercent = 1f;
            postInvalidate();
        }
    }

    /**
     * Index i is both the column position and the weekday label index; only addValues changes its
     * contents.
     */
    private final List<ValueObject> mValueList = new ArrayList<>();

    @Override
    protected void onDraw(Canvas canvas) {
        // Paint order sets layering: the scale sits under the card, the bars are drawn next, and
        // the curve, circle and vertical line are drawn last so they lie on top.
        super.onDraw(canvas);
        // 画刻度与Y轴文字
        drawTableBackground(canvas);

        // 画背景
        canvas.drawRoundRect(mRectF, mCardRadius, mCardRadius, mPaintCard);
        //画进度棒
        drawLinearStatistical(canvas);
        //画动态曲线
        drawCurveLine(canvas);
        //画圈，纵线
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mCircleRadius, mPaintCircle);
        // Runs from the top to half the view height; the paint's vertical gradient fades it out at
        // both ends.
        canvas.drawLine(mCircleCenterX, 0, mCircleCenterX, mViewHeight / 2f, mPaintVerticalLine);
    }

    /**
     * 绘制Y轴刻度线(横)
     * 绘制Y轴刻度文字
     *
     * @param canvas 画布
     */
    private void drawTableBackground(Canvas canvas) {
        // 左右间隔
        int paddingHorizontal = ResourceUtils.dp2px(15);
        DebugLog.d(TAG, "drawTableBackground() paddingHorizontal = " + paddingHorizontal);
        // Line i sits i*mLineInterval above the baseline at mColumnViewHeight, so i = 0 is the
        // baseline and i = 5 is the top line.
        for (int i = 0; i < TOTAL_Y_MARKS; i++) {
            // The baseline is drawn opaque and brighter than the other scale lines.
            mDottedLinePaint.setColor(Color.parseColor(i == 0 ? "#FF578AFF" : "#2E739DFE"));
            //绘制刻度
            canvas.drawLine(paddingHorizontal, mColumnViewHeight - mLineInterval * i, getWidth() - paddingHorizontal,
                    mColumnViewHeight - mLineInterval * i, mDottedLinePaint);

            //==== 绘制所有Y轴刻度值区 ====
            mTextPaintY.setColor(Color.parseColor(i == 0 ? "#FFDDC6EC" : "#80DDC6EC"));
            // Labels step by 100 / 5 = 20, giving 0, 20, 40, 60, 80, 100.
            String valueText = String.valueOf(i * (MAX_VALUE / (TOTAL_Y_MARKS - 1)));
            // drawText takes a baseline y, so subtracting half the text height lifts the label
            // just above its line.
            float valueTextY = mColumnViewHeight - mLineInterval * i - mTextHeightY / 2f;
            // Right-aligned paint, so each label ends at the right padding edge.
            canvas.drawText(valueText, getWidth() - paddingHorizontal, valueTextY, mTextPaintY);
        }
    }

    /**
     * 绘制统计数据的柱状
     *
     * @param canvas 画布
     */
    private void drawLinearStatistical(Canvas canvas) {
        // 幅度
        int range = 5 * mLineInterval;
        // Score 100 reaches the top scale line, five intervals up. Example: interval 111px gives
        // range 555, and score 60 gives 60*555/100 = 333px; multiplying before dividing keeps the
        // integer result precise.
        int valueLineHeightOne;
        int valueLineHeightTwo;
        DebugLog.d(TAG, "drawLinearStatistical() mStartX = " + mStartX + ", mEndX = " + mEndX);
        for (int index = 0; index < mValueList.size(); index++) {
            valueLineHeightOne = (mValueList.get(index)).getDaytimeScore() * range / 100;
            valueLineHeightTwo = mValueList.get(index).getNightScore() * range / 100;

            // The first column sits at mStartX, and with two or more entries the last lands at
            // width minus mEndX.
            float centerX = mStartX + mAverageWidth * index;
            DebugLog.d(TAG, "drawLinearStatistical() centerX = " + centerX + ", valueLineHeightOne = " + valueLineHeightOne + ", valueLineHeightTwo = " + valueLineHeightTwo);
            mGradientDrawable.setColors(mValueLineColor1);
            // The daytime bar ends half an interval left of the column center; its top is the
            // baseline minus the height scaled by the animation fraction.
            mGradientDrawable.setBounds((int) (centerX - mValueColumnInterval / 2 - mValueColumnWidth), (int) (mColumnViewHeight - valueLineHeightOne * mPercent),
                    (int) (centerX - mValueColumnInterval / 2), mColumnViewHeight);
            mGradientDrawable.draw(canvas);

            mGradientDrawable.setColors(mValueLineColor2);
            // The night bar mirrors it on the right side of the center.
            mGradientDrawable.setBounds((int) (centerX + mValueColumnInterval / 2), (int) (mColumnViewHeight - valueLineHeightTwo * mPercent),
                    (int) (centerX + mValueColumnWidth + mValueColumnInterval / 2), mColumnViewHeight);
            mGradientDrawable.draw(canvas);


            //如果游标位于此条柱状体的3/2柱状体宽度的范围之内则画背景渐变色，同时回调对应值
            float currentPointX = mCircleCenterX;
            // The hit zone covers both bars plus 1.5 intervals on each side. Example: bar width
            // 27px and interval 15px give centerX ± 49.5px.
            if ((currentPointX > (centerX - 3 * mValueColumnInterval / 2f - mValueColumnWidth)) && (currentPointX < (centerX + mValueColumnWidth + 3 * mValueColumnInterval / 2f))) {
                // The highlight uses the taller bar without mPercent, so during the animation it
                // shows at full height before the bars reach it.
                int currentValueHeight = Math.max(valueLineHeightOne, valueLineHeightTwo);
                //每个柱状背景的渐变色处理
                mValueLinePaint.setShader(new LinearGradient(0,
                        mColumnViewHeight,
                        0,
                        mViewHeight / 2f - currentValueHeight,
                        new int[]{0x5984A9FF, 0x0084A9FF},
                        new float[]{0.2f, 0.7f}, Shader.TileMode.CLAMP));
                canvas.drawRect(centerX - 3 * mValueColumnInterval / 2f - mValueColumnWidth, mColumnViewHeight - currentValueHeight, centerX + mValueColumnWidth + 3 * mValueColumnInterval / 2f, mColumnViewHeight, mValueLinePaint);
                // This fires on every redraw while the cursor overlaps the column, including each
                // animation frame, so the listener may get the same index many times.
                if (mOnTouchPosition != null) {
                    mOnTouchPosition.onSelect(index);
                }
            }
            // Labels are drawn only for indexes that have data.
            drawDateText(canvas, index, centerX);
        }
    }

    /**
     * 绘制周几
     *
     * @param canvas 画布
     * @param index  索引
     * @param centerX 对应的x坐标值
     */
    private void drawDateText(Canvas canvas, int index, float centerX) {
        // Entries with no label text are skipped.
        String dateText = ResourceUtils.getWeekText(index);
        if (!TextUtils.isEmpty(dateText)) {
            // The label rises as the cursor nears: within one radius it sits 2r above the circle
            // center, and beyond 2r it is dimmed and sits r above. Between those, it moves
            // linearly: with r = 33 and distance 49.5, alpha = 0.25 and y = cy - 66 + 16.5.
            if (Math.abs(mCircleCenterX - centerX) < mCircleRadius) {
                mPaintText.setColor(0xFFFFFFFF);
                canvas.drawText(dateText, centerX, mCircleCenterY - mCircleRadius * 2, mPaintText);
            } else if (Math.abs(mCircleCenterX - centerX) > mCircleRadius * 2) {
                mPaintText.setColor(0x9AFFFFFF);
                canvas.drawText(dateText, centerX, mCircleCenterY - mCircleRadius, mPaintText);
            } else {
                mPaintText.setColor(0xFFFFFFFF);
                float v = Math.abs(mCircleCenterX - centerX);
                float alpha = (v - mCircleRadius) / (2f * mCircleRadius);
                canvas.drawText(dateText, centerX, mCircleCenterY - mCircleRadius * 2 + alpha * 2 * mCircleRadius, mPaintText);
            }
        }
    }

    /**
     * 绘制背景渐变色的曲线动画
     *
     * @param canvas 画布
     */
    private void drawCurveLine(Canvas canvas) {
        mLinePath.reset();
        mLinePath.moveTo(mCardRadius * 2, mCircleCenterY);
        mLinePath.lineTo(mCircleCenterX - mCircleRadius * 3, mCircleCenterY);
        mLinePath.cubicTo(mCircleCenterX - mCircleRadius, mCircleCenterY, mCircleCenterX - mCircleRadius - 5, mCircleCenterY - mCircleRadius - 10, mCircleCenterX, mCircleCenterY - mCircleRadius - 10);
        mLinePath.cubicTo(mCircleCenterX + mCircleRadius + 5, mCircleCenterY - mCircleRadius - 10, mCircleCenterX + mCircleRadius, mCircleCenterY, mCircleCenterX + mCircleRadius * 3, mCircleCenterY);
        mLinePath.close();
        canvas.drawPath(mLinePath, mPaintCurveLine);
    }

    /**
     * Spacing is the drawable width divided by (entries − 1), floored at 1 so zero or one entry
     * cannot divide by zero. Example: 1080 − 123 − 153 = 804 with 7 entries gives 134px. The
     * current day from CalendarUtils is then used as a column index for the cursor.
     */
    private void placeCursor() {
        //统计单元的大小
        mAverageWidth = (mViewWidth - mStartX - mEndX) / (float) Math.max(mValueList.size() - 1, 1);
        // 游标定位到当前天
        int currentDay = CalendarUtils.getCurrentDayOfWeek();
        mCircleCenterX = mStartX + mAverageWidth * currentDay;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DebugLog.d(TAG, "onSizeChanged() width = " + w + ", height = " + h);
        mViewWidth = w;
        mViewHeight = h;
        // Both gradient ends share one x, so the shader varies only with y and fits the line
        // wherever the cursor later moves: transparent, then solid blue, then transparent over the
        // top half.
        mPaintVerticalLine.setShader(new LinearGradient(mCircleCenterX, 0,
                mCircleCenterX, h / 2f, new int[]{0x00739DFE, 0xFF004DFF, 0x00739DFE},
                null, Shader.TileMode.CLAMP));
        placeCursor();
        DebugLog.d(TAG, "onSizeChanged() mCircleCenterX = " + mCircleCenterX);
        // The cursor sits below the column area, one radius plus 45dp under the baseline.
        mCircleCenterY = mColumnViewHeight + mCircleRadius + ResourceUtils.dp2px(45);
        DebugLog.d(TAG, "onSizeChanged() mCircleCenterY = " + mCircleCenterY);
        // 背景
        mRectF = new RectF(0, mCircleCenterY, w, h);

        // This is set only here, so it is 0 for any draw before the first layout.
        mValueColumnInterval = ResourceUtils.dp2px(5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Downs in the bottom third go to the default View handling; if that declines the
                // event, the rest of the gesture is not delivered here.
                if (event.getY() > mViewHeight * 2 / 3f) {
                    return super.onTouchEvent(event);
                }
                //如果在数轴开始绘制x点的左边，则以开始绘制x点为实心球的定位
                if (event.getX() < mStartX) {
                    mCircleCenterX = mStartX;
                }
                //如果在数轴结束绘制x点的右边，则以结束绘制x点为实心球的定位
                else if (event.getX() > mViewWidth - mEndX) {
                    mCircleCenterX = mViewWidth - mEndX;
                }
                //如果在数轴开始绘制x点的右边，同时在结束绘制x点的左边，则以触点位置为实心球的定位
                else {
                    mCircleCenterX = event.getX();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the range are ignored, so the cursor stays at its last in-range
                // position rather than clamping to the edge.
                if (event.getX() < mViewWidth - mEndX && event.getX() > mStartX) {
                    mCircleCenterX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                DebugLog.d(TAG, "drawLine() mCircleCenterX = " + mCircleCenterX + ", mCircleCenterY = " + mCircleCenterY);
                // Each column owns the half-open window of half a spacing on each side. Example:
                // with spacing 134 and centers 123 and 257, a cursor at 190 meets 190 >= 257 − 67
                // and snaps to 257.
                for (int i = 0; i < mValueList.size(); i++) {
                    float centerX = mStartX + mAverageWidth * i;
                    if (mCircleCenterX >= centerX - mAverageWidth / 2 && mCircleCenterX < centerX + mAverageWidth / 2) {
                        mCircleCenterX = centerX;
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every accepted event keeps the MOVE and UP events for this gesture coming to
        // this view.
        return true;
    }

    /***
     * 统计单元的数据
     *
     */
    public static class ValueObject {
        /**
         * Scores are read against a 0–100 scale, where 100 reaches the top scale line.
         */
        public ValueObject(int daytimeScore, int nightScore) {
            this.daytimeScore = daytimeScore;
            this.nightScore = nightScore;
        }

        private int nightScore;
        private int daytimeScore;

        public int getDaytimeScore() {
            return daytimeScore;
        }

        public int getNightScore() {
            return nightScore;
        }

        /**
         * Changing a stored entry alters the next draw, but nothing here requests a redraw.
         */
        public void setDaytimeScore(int daytimeValue) {
            this.daytimeScore = daytimeValue;
        }

        public void setNightScore(int nightScore) {
            this.nightScore = nightScore;
        }
    }

    /**
     * Passing null stops the selection callbacks.
     */
    public void setOnTouchPosition(OnTouchPosition onTouchPosition) {
        mOnTouchPosition = onTouchPosition;
    }
}
