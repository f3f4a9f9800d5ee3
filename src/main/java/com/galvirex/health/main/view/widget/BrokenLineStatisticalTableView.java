/*
 * Draws a column chart of integer values, scaled to 0..MAX_VALUE, above a grid of six labeled
 * lines, with a circular marker in a bump on a card below that the user slides sideways. addValues
 * replaces the data and either draws full-height columns or animates mPercent from 0 to 1.
 * onSizeChanged fixes the marker's height, the card rectangle and its starting column. Touches
 * move the marker's x, and lifting the finger snaps it to the nearest column. onDraw paints the
 * grid, card, columns with date labels, bump, circle and vertical line in that order, highlighting
 * the column under the marker and passing its index to onSelect.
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

public class BrokenLineStatisticalTableView extends View {
    /**
     * Value drawn at the top grid line; heights use integer math, so with mLineInterval 111 px the
     * full height is 555 and a value of 50 gives 50 * 555 / 100 = 277, not 277.5.
     */
    private static final int MAX_VALUE = 100;
    /**
     * Grid lines i = 0..5 go up from the baseline; labels are MAX_VALUE / 5 * i, that is 0, 20,
     * ... 100.
     */
    private static final int TOTAL_Y_MARKS = 6;
    /**
     * Marker centre x: set by placeMarker and by touch, snapped to a column on ACTION_UP, and read
     * by every drawing step to decide highlighting, label lift and where the bump sits.
     */
    private float mCircleCenterX;
    /**
     * Marker centre y, fixed in onSizeChanged; it is also the top of the card and the baseline of
     * the bump.
     */
    private float mCircleCenterY;
    private float mValueColumnWidth = 8.0f;
    /**
     * Animation fraction 0..1 multiplying each column's drawn height; it is 1 whenever no
     * animation runs.
     */
    private float mPercent = 1;
    /**
     * Left inset of column 0 and right inset of the last column; both include mCircleRadius, and
     * touch keeps the marker between mStartX and mViewWidth - mEndX.
     */
    private int mStartX;
    private int mEndX;

    //实体圆半径
    private int mCircleRadius = 44;
    //底部卡片半径
    private int mCardRadius = 54;

    /**
     * Fills the bump path in the card colour, so the bump reads as part of the card.
     */
    private Paint mPaintCurveLine;

    /**
     * Colours for ordinary columns; both stops are equal, so the gradient is flat.
     */
    private final int[] mValueLineColor1 = new int[]{
            Color.parseColor("#739DFE"),
            Color.parseColor("#739DFE")
    };

    /**
     * Colours for the column under the marker.
     */
    private final int[] mValueLineColor2 = new int[]{
            Color.parseColor("#A56FFF"),
            Color.parseColor("#A56FFF")
    };

    private Paint mPaintCard;
    private Paint mPaintVerticalLine;
    private Paint mPaintCircle;
    private Paint mPaintText;
    private Paint mDottedLinePaint;
    private Paint mBrokenLineAreaPaint;
    private Paint mTextPaintY;
    private RectF mRectF;
    private int mViewHeight;
    private int mViewWidth;
    /**
     * y of the column baseline and the bottom grid line; columns grow upward from it.
     */
    private int mColumnViewHeight;
    /**
     * Spacing between grid lines; a column at MAX_VALUE is five intervals tall and meets the top
     * line.
     */
    private int mLineInterval;
    /**
     * One drawable reused for every column by resetting its bounds and colours before each draw;
     * the radii array rounds only the top-left and top-right corners.
     */
    private GradientDrawable mGradientDrawable;
    private float mTextHeightY;


    /**
     * One entry per column; the index also picks the date label and is the value passed to
     * onSelect.
     */
    private final List<Integer> mValueList = new ArrayList<>();
    private ValueAnimator mAnimator;

    private static final String TAG = "BLStatisticalTableViews";
    /**
     * Reused for the bump on each draw and reset first, so shapes from earlier frames never
     * accumulate.
     */
    private Path mLinePath = new Path();
    private OnTouchPosition mOnTouchPosition;


    public BrokenLineStatisticalTableView(Context context) {
        this(context, null);
    }

    public BrokenLineStatisticalTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenLineStatisticalTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Reads sizes from the GestureRollView attributes, falling back to the defaults shown, then
     * builds the paints and the column drawable once for reuse in every draw.
     */
    private void init(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GestureRollView);
        int lineW = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_width, 1);
        int lineColor = typedArray.getColor(R.styleable.GestureRollView_line_color, 0x80434D7D);
        mCircleRadius = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_circle_radius, 44);
        DebugLog.d(TAG, "init() circleRadius = " + mCircleRadius);
        // Adding mCircleRadius to each inset keeps the circle inside the view when the marker sits
        // on the first or last column.
        mStartX = mCircleRadius + typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_start, ResourceUtils.dp2px(30));
        mEndX = mCircleRadius + typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_end, ResourceUtils.dp2px(40));
        mValueColumnWidth = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_column_width, ResourceUtils.dp2px(4));
        mCardRadius = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_card_radius, ResourceUtils.dp2px(15));
        mColumnViewHeight = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_column_view_height, ResourceUtils.dp2px(210));
        typedArray.recycle();
        // Grid spacing is fixed and not read from attributes.
        mLineInterval = ResourceUtils.dp2px(37);

        mPaintCurveLine = new Paint();
        mPaintCurveLine.setStyle(Paint.Style.FILL);
        mPaintCurveLine.setAntiAlias(true);
        mPaintCurveLine.setStrokeWidth(ResourceUtils.dp2px(lineW));
        mPaintCurveLine.setColor(lineColor);
        //底部卡片画笔
        mPaintCard = new Paint();
        mPaintCard.setStyle(Paint.Style.FILL);
        mPaintCard.setAntiAlias(true);
        mPaintCard.setStrokeWidth(ResourceUtils.dp2px(lineW));
        mPaintCard.setColor(lineColor);
        //竖线画笔
        mPaintVerticalLine = new Paint();
        mPaintVerticalLine.setStyle(Paint.Style.FILL);
        mPaintVerticalLine.setAntiAlias(true);
        mPaintVerticalLine.setStrokeWidth(2);
        //普通点画笔
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStrokeWidth(1);
        mPaintCircle.setColor(0xFF50568B);

        //字体画笔
        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(ResourceUtils.dp2px(10));
        mPaintText.setTextAlign(Paint.Align.CENTER);

        //点线画笔
        mDottedLinePaint = new Paint();
        mDottedLinePaint.setAntiAlias(true);
        mDottedLinePaint.setStyle(Paint.Style.STROKE);
        mDottedLinePaint.setStrokeWidth(3);
        mDottedLinePaint.setColor(Color.parseColor("#2E739DFE"));

        //折线统计图区域画笔
        mBrokenLineAreaPaint = new Paint();
        mBrokenLineAreaPaint.setAntiAlias(true);
        mBrokenLineAreaPaint.setStyle(Paint.Style.FILL);
        // getHeight() is still 0 here; drawLinearStatistical sets a new shader on this paint
        // before its only use.
        mBrokenLineAreaPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{0xCC2CFFF8, 0x338354F5}, null, Shader.TileMode.CLAMP));

        mTextPaintY = new Paint();
        mTextPaintY.setAntiAlias(true);
        mTextPaintY.setColor(Color.parseColor("#80DDC6EC"));
        mTextPaintY.setStyle(Paint.Style.FILL);
        mTextPaintY.setTextAlign(Paint.Align.RIGHT);
        mTextPaintY.setTextSize(ResourceUtils.dp2px(12));

        mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, mValueLineColor1);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mGradientDrawable.setCornerRadii(new float[]{15f, 15f, 15f, 15f, 0f, 0f, 0f, 0f});

        // ascent is negative, so descent - ascent is the full line height; Y labels are raised by
        // half of it.
        Paint.FontMetrics fontMetrics = mTextPaintY.getFontMetrics();
        mTextHeightY = fontMetrics.descent - fontMetrics.ascent;
        DebugLog.d(TAG, "init() textHeightY = " + mTextHeightY);
    }

    //添加统计值
    public void addValues(final List<Integer> vals, boolean isAnimator) {
        // Cancelling first stops an older animation from writing mPercent over the new one.
        if (mAnimator != null && mAnimator.isRunning())
            mAnimator.cancel();

        // vals must be non-null, since ArrayList.addAll throws on null; its elements are copied
        // in, so later changes to vals do not reach the chart.
        mValueList.clear();
        mValueList.addAll(vals);
        // mCircleCenterX starts at 0, so being left of mStartX means placement never happened, as
        // when onSizeChanged ran before two values existed.
        if (mViewWidth > 0 && mCircleCenterX < mStartX) {
            placeMarker();
        }

        // Without animation the bars are drawn at full height.
        if (!isAnimator) {
            mPercent = 1;
            postInvalidate();
        } else {
            // Each frame sets mPercent and redraws over 1000 ms with a decelerating curve, so
            // columns rise from the baseline.
            mAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator.addUpdateListener(animation -> {
                mPercent = (float) animation.getAnimatedValue();
                postInvalidate();
            });
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.setDuration(1000);
            mAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the bump is drawn over the card, the circle over the bump, and the
        // vertical line last so it stays visible across the columns.
        super.onDraw(canvas);
        drawTableBackground(canvas);
        //绘制底部卡片
        canvas.drawRoundRect(mRectF, mCardRadius, mCardRadius, mPaintCard);
        drawLinearStatistical(canvas);

        //绘制曲线
        drawCurveLine(canvas);

        //实体圆
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, mCircleRadius, mPaintCircle);
        //中心线
        canvas.drawLine(mCircleCenterX, 0, mCircleCenterX, mViewHeight / 2f, mPaintVerticalLine);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DebugLog.d(TAG, "onSizeChanged() width = " + w + ", height = " + h);
        // Stored before placeMarker reads them; the vertical-line gradient below has x0 equal to
        // x1, so it varies only with y, fading in and out between 0 and mColumnViewHeight +
        // mCardRadius, and stays valid as the marker moves.
        mViewWidth = w;
        mViewHeight = h;
        //竖线颜色渐变
        mPaintVerticalLine.setShader(new LinearGradient(mCircleCenterX, 0, mCircleCenterX, mColumnViewHeight + mCardRadius, new int[]{0x00739DFE, 0xFF004DFF, 0x00739DFE}, null, Shader.TileMode.CLAMP));
        // The marker starts on the column whose index is the current day-of-month value; it is
        // placed once the view has a size and two or more values, and later values do not move it.
        placeMarker();
        DebugLog.d(TAG, "onSizeChanged(zkq) mCircleCenterX = " + mCircleCenterX);
        // The marker sits one radius plus 45 dp below the column baseline; e.g. baseline 630,
        // radius 44 and 135 px for 45 dp give 809.
        mCircleCenterY = mColumnViewHeight + mCircleRadius + ResourceUtils.dp2px(45);
        DebugLog.d(TAG, "onSizeChanged() mCircleCenterY = " + mCircleCenterY);

        // The card spans the full width from the marker's centre line to the bottom; onDraw draws
        // this rect, so drawing relies on onSizeChanged having run.
        mRectF = new RectF(0, mCircleCenterY, mViewWidth, mViewHeight);
    }

    private void placeMarker() {
        // Fewer than two values leave no spacing to compute, so the marker stays where it is.
        if (mValueList.size() < 2) {
            return;
        }
        //x轴坐标最小距离单位
        float v = (mViewWidth - mStartX - mEndX) / (mValueList.size() - 1f);
        int currentDaysOfMonth = CalendarUtils.getCurrentDaysOfMonth();
        // With that spacing and a current-days value of 15, the marker lands at 134 + 15 * 26.07 ≈
        // 525.
        mCircleCenterX = mStartX + v * currentDaysOfMonth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses in the bottom third go to the default View handling and return its
                // result; when that is false, no further events of the gesture arrive here.
                if (event.getY() > mViewHeight * 2 / 3f) {
                    return super.onTouchEvent(event);
                }
                // A press is clamped to the column range, so the marker jumps to the nearest end
                // even from outside it.
                if (event.getX() < mStartX) {
                    mCircleCenterX = mStartX;
                } else if (event.getX() > mViewWidth - mEndX) {
                    mCircleCenterX = mViewWidth - mEndX;
                } else {
                    mCircleCenterX = event.getX();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the range are ignored rather than clamped, leaving the marker at
                // its last position inside.
                if (event.getX() < mViewWidth - mEndX && event.getX() > mStartX) {
                    mCircleCenterX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                DebugLog.d(TAG, "drawLine() mCircleCenterX = " + mCircleCenterX + ", mCircleCenterY = " + mCircleCenterY);
                //x轴坐标最小距离单位
                float viewWidth = (mViewWidth - mStartX - mEndX) / Math.max(mValueList.size() - 1f, 1f);
                // Each column owns the half-open window [valueX - unit/2, valueX + unit/2); the
                // windows do not overlap, so at most one snaps. With mStartX 100 and unit 20, a
                // marker at 147 falls in column 2's window [130, 150) and snaps to 140.
                for (int i = 0; i < mValueList.size(); i++) {
                    float valueX = mStartX + i * viewWidth;
                    //对应x坐标偏移范围判断
                    if (mCircleCenterX < valueX - (viewWidth / 2f) || mCircleCenterX >= valueX + (viewWidth / 2f)) {
                        continue;
                    }
                    //找到对应日期距离
                    mCircleCenterX = valueX;
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Every other event is consumed, so the view keeps receiving the rest of a gesture that
        // started in the upper two thirds.
        return true;
    }

    /**
     * 绘制实体圆处凸起的曲线区域
     */
    private void drawCurveLine(Canvas canvas) {
        mLinePath.reset();
        // The path runs along the card's top edge to 3 radii left of the marker, rises to a peak
        // 10 px above the circle, falls to 3 radii right of it, and close() returns along the same
        // edge, so only the bump encloses area.
        mLinePath.moveTo(mCardRadius * 2, mCircleCenterY); // 起始点
        float d = mCircleCenterX - mCircleRadius * 3;
        mLinePath.lineTo(d, mCircleCenterY);

        mLinePath.cubicTo(mCircleCenterX - mCircleRadius, mCircleCenterY, mCircleCenterX - mCircleRadius - 5, mCircleCenterY - mCircleRadius - 10,
                mCircleCenterX, mCircleCenterY - mCircleRadius - 10);
        mLinePath.cubicTo(mCircleCenterX + mCircleRadius + 5, mCircleCenterY - mCircleRadius - 10, mCircleCenterX + mCircleRadius, mCircleCenterY,
                mCircleCenterX + mCircleRadius * 3, mCircleCenterY);
        mLinePath.close(); // 关闭当前区域

        //绘制
        canvas.drawPath(mLinePath, mPaintCurveLine);
    }

    /**
     * 绘制日期文字
     *
     * @param index  对应日期索引
     * @param x      对应x轴坐标
     */
    private void drawDateText(Canvas canvas, int index, float x) {
        String mondayFormat = CalendarUtils.getMondayFormat(index);
        // TextUtils.isEmpty also covers null, so columns without a label draw no text.
        if (!TextUtils.isEmpty(mondayFormat)) {
            float xPos = x;
            float distance = 0;
            // The normal label baseline sits one radius above the marker centre, level with the
            // circle's top.
            float cy = mCircleCenterY - mCircleRadius;
            //靠近实体圆范围
            if (Math.abs(mCircleCenterX - xPos) < mCircleRadius) {
                mPaintText.setColor(Color.WHITE);
                canvas.drawText(mondayFormat, xPos, cy - mCircleRadius, mPaintText);
            } else if (Math.abs(mCircleCenterX - xPos) > mCircleRadius * 2) {
                mPaintText.setColor(0x9AFFFFFF);
                //普通文字
                canvas.drawText(mondayFormat, xPos, cy, mPaintText);
            } else {
                // |dx| = radius puts the text at cy - radius, and |dx| = 2 * radius puts it back at cy.
                distance = Math.abs(mCircleCenterX - xPos) - mCircleRadius;
                mPaintText.setColor(Color.WHITE);
                //按距离过渡文字位置
                canvas.drawText(mondayFormat, xPos, distance + (cy - mCircleRadius), mPaintText);
            }
        }
    }


    private void drawLinearStatistical(Canvas canvas) {
        // Full-scale column height equals the top grid line's offset from the baseline.
        int finalViewValueHeight = mLineInterval * 5;
        int paddingVertical = 0;
        //x轴坐标最小距离单位
        float viewWidth = (mViewWidth - mStartX - mEndX) / Math.max(mValueList.size() - 1f, 1f);
        DebugLog.d(TAG, "drawLinearStatistical() widthUnit = " + viewWidth + ", maxValueHeight = " + finalViewValueHeight);
        for (int i = 0; i < mValueList.size(); i++) {
            float valueX = mStartX + i * viewWidth;
            float finalValueHeight = mValueList.get(i) * finalViewValueHeight / MAX_VALUE;
            //渐变线范围 X 轴
            mGradientDrawable.setBounds((int) (valueX - mValueColumnWidth / 2), (int) (mColumnViewHeight + paddingVertical - mPercent * finalValueHeight), (int) (valueX + mValueColumnWidth / 2), mColumnViewHeight + paddingVertical);
            //对应x坐标偏移范围判断
            if (mCircleCenterX < valueX - mValueColumnWidth || mCircleCenterX >= valueX + viewWidth - mValueColumnWidth) {
                mGradientDrawable.setColors(mValueLineColor1);
                mGradientDrawable.draw(canvas);
            } else {
                //找到对应日期距离
                mGradientDrawable.setColors(mValueLineColor2);
                mGradientDrawable.draw(canvas);

                //渐变线 X 轴
                mBrokenLineAreaPaint.setShader(new LinearGradient(0, mColumnViewHeight, 0, mColumnViewHeight - finalValueHeight * mPercent, new int[]{0x8CB384FF, 0x00D084FF}, new float[]{0.3f, 0.7f}, Shader.TileMode.CLAMP));
                //渐变线区域 X-Y
                canvas.drawRect(valueX - mValueColumnWidth, mColumnViewHeight - finalValueHeight, valueX + viewWidth - mValueColumnWidth, mColumnViewHeight, mBrokenLineAreaPaint);
                //发出信号 已用于卡片的数据显示
                if (mOnTouchPosition != null) {
                    mOnTouchPosition.onSelect(i);
                }
            }
            //绘制日期
            drawDateText(canvas, i, valueX);
        }
    }

    //绘制折线统计图表格
    private void drawTableBackground(Canvas canvas) {
        int paddingHorizontal = ResourceUtils.dp2px(15);
        DebugLog.d(TAG, "drawTableBackground() paddingHorizontal = " + paddingHorizontal);
        // Lines go up from the baseline in mLineInterval steps; the baseline (i == 0) gets
        // stronger line and label colours.
        for (int i = 0; i < TOTAL_Y_MARKS; i++) {
            mDottedLinePaint.setColor(Color.parseColor(i == 0 ? "#FF578AFF" : "#2E739DFE"));
            canvas.drawLine(paddingHorizontal, mColumnViewHeight - mLineInterval * i, mViewWidth - paddingHorizontal,
                    mColumnViewHeight - mLineInterval * i, mDottedLinePaint);
            //绘制文字
            mTextPaintY.setColor(Color.parseColor(i == 0 ? "#FFDDC6EC" : "#80DDC6EC"));
            // Labels are right-aligned to the right inset and raised half a text height above
            // their line.
            canvas.drawText(String.valueOf(MAX_VALUE / (TOTAL_Y_MARKS - 1) * i), mViewWidth - paddingHorizontal,
                    mColumnViewHeight - mLineInterval * i - mTextHeightY / 2f, mTextPaintY);
        }
    }

    /**
     * The listener receives the highlighted column index from drawLinearStatistical; null turns
     * the callback off.
     */
    public void setOnTouchPosition(OnTouchPosition onTouchPosition) {
        mOnTouchPosition = onTouchPosition;
    }
}
