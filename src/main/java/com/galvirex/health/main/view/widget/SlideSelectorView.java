/*
 * Draws a pill-shaped selector with a center label and optional left and right options, and moves
 * it between collapsed, expanded and combined states from touch input. onMeasure sizes the view
 * and derives the circle radius from the height, onLayout places the center and option anchor
 * points, and onDraw paints the shadow track, the moving circle or combined pill, and the labels.
 * Touches go through onTouchEvent to handleUpEvent or snapToNearestOption, which change
 * currentSelection, isExpanded and isCombinedMode. They then animate bgX/bgY with the Scroller,
 * which computeScroll reads back, or animate the shape with ValueAnimators. While isAnimating is
 * set, touches are swallowed, and lastValidSelection keeps listeners from hearing the same
 * selection twice.
 */
package com.galvirex.health.main.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

import com.galvirex.health.main.model.bean.GeneralModeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动选择器组件
 * 功能：可展开/收起，支持滑动选择左/中/右选项，组合模式动态过渡
 */
public class SlideSelectorView extends View {
    // 尺寸常量（dp）
    private static final int TEXT_CIRCLE_GAP_DP = 4;    // 文字与圆圈间距
    private static final int SIDE_PADDING_DP = 0;       // 左右边距
    private static final int COMBINED_PADDING_DP = 20;   // 组合模式内边距
    private static final int VERTICAL_PADDING_DP = 0;   // 上下边距
    /**
     * Passed through dp2px like the other sizes, so it is treated as dp: on a density-3 screen the
     * drag threshold is 30px.
     */
    private static final int MOVE_THRESHOLD = 10;       // 滑动阈值
    // 动画时长（ms）
    private final int ANIM_DURATION = 300;
    
    // 背景框动画相关成员变量
    private ValueAnimator sizeAnimator;    // 尺寸动画（宽高）
    /**
     * Used only by exitCombinedMode, to carry the circle from the center out to the chosen side's
     * anchor while the pill shrinks.
     */
    private ValueAnimator positionAnimator; // 位置动画
    /**
     * Set before every animation; while true, onTouchEvent consumes every event without acting on
     * it. It is cleared by the final frame of a size or position animator, or by computeScroll
     * once the scroller and both animators have stopped.
     */
    private boolean isAnimating = false;   // 是否正在执行动画

    private Paint shadowPaint;          // 外部阴影画笔
    private float shadowCornerRadius;   // 外部阴影圆角

    private static final int DEFAULT_CIRCLE_COLOR = Color.parseColor("#7C8688");    // 默认圆圈色
    private static final int SELECTED_COMBINED_COLOR = Color.parseColor("#00BED6"); // 选中色
    private static final int TEXT_COLOR_WHITE = 0xFFFFFFFF;                        // 白色文字
    private static final int TEXT_COLOR_BLACK = 0xFF000000;                        // 黑色文字
    private static final int UNSELECTED_COLOR = Color.parseColor("#D3D3D3");                      // 浅灰色（未选中）

    // 当前尺寸
    private float currentWidth;         // 当前宽度
    private float currentHeight;        // 当前高度

    // 画笔
    private Paint bgPaint;              // 背景画笔
    private Paint defaultCirclePaint;   // 默认圆圈画笔
    private Paint selectedPaint;        // 选中画笔
    private Paint textPaint;            // 文字画笔

    // 尺寸参数
    private int textCircleGapPx;        // 文字与圆圈间距（px）
    private int sidePaddingPx;          // 左右边距（px）
    private int combinedPaddingPx;      // 组合模式内边距（px）
    private int verticalPaddingPx;      // 上下边距（px）
    /**
     * Set in onMeasure from the view height, or from customRadius if that is smaller; it is the
     * drawn circle radius and also the hit-test radius around every anchor.
     */
    private float normalRadius;         // 背景半径（根据高度计算）
    /**
     * Written by enterCombinedMode and read by exitCombinedMode as the width the shrink animation
     * starts from.
     */
    private float combinedWidth;        // 组合模式基础宽度
    private float combinedHeight;       // 组合模式基础高度
    private float maxPossibleRadius;    // 最大可能半径（基于控件高度）
    /**
     * Only a positive value takes effect, and onMeasure caps it at maxPossibleRadius.
     */
    private float customRadius = 0;     // 自定义半径（大于0时生效）
    private RectF bgRect = new RectF(); // 背景矩形
    private float cornerRadius;         // 圆角半径
    private float scaledDensity;        // 字体缩放密度
    private float density;              // 屏幕密度

    // 文本与位置
    private String centerText = "1ml";  // 中间文本
    private List<GeneralModeVO> leftOptions = new ArrayList<>();  // 左侧选项
    private List<GeneralModeVO> rightOptions = new ArrayList<>(); // 右侧选项
    /**
     * Set in onLayout to the horizontal middle of the view inside the side padding; the combined
     * pill and bgRect are always centered here.
     */
    private float centerBaseX;          // 中间基准X
    private float centerBaseY;          // 中间基准Y（容器中心）
    private float centerTextX;          // 中间文字X
    private float centerTextY;          // 中间文字Y

    // 状态标识
    private boolean isExpanded = false; // 是否展开
    /**
     * During a drag, updateTempSelection rewrites this on every move, so it can hold a side that
     * has not yet been committed or reported.
     */
    private int currentSelection = 0;   // 0=中间,-1=左侧,1=右侧
    /**
     * When true with a side selected, a single pill with "center/option" text is drawn instead of
     * the circle and the separate labels.
     */
    private boolean isCombinedMode = false; // 是否组合模式
    /**
     * Holds the last selection reported to the listener: notifySelectionChanged fires only when a
     * side differs from it, and notifyCenterSelected fires only when it is non-zero.
     */
    private int lastValidSelection = 0; // 上一次有效选择

    // 滑动相关
    private float bgX;                  // 背景圆X
    /**
     * bgX and bgY are the center of the moving circle; the scroller, the position animator and
     * dragging all write them, and drawing and hit tests read them.
     */
    private float bgY;                  // 背景圆Y
    private boolean isTouching = false; // 是否正在触摸
    /**
     * Set once the finger travels beyond moveThresholdPx from the down point; handleUpEvent uses
     * it to choose between snapping and treating the release as a tap.
     */
    private boolean hasMoved = false;   // 是否有滑动
    private float touchDownX;           // 按下X坐标
    private float touchDownY;           // 按下Y坐标

    // 滑动与动画
    private Scroller scroller;          // 滑动控制器
    private int moveThresholdPx;        // 滑动阈值（px）

    // 选项位置
    private float leftOptionOffsetX;
    private float rightOptionOffsetX;
    /**
     * These anchor points position the option labels, and they also bound the circle's X during a
     * drag and in moveBgTo.
     */
    private float leftOptionTextX;
    private float leftOptionTextY;
    private float rightOptionTextX;
    private float rightOptionTextY;

    // 回调接口
    private OnExpandStateChangeListener onExpandStateChangeListener;
    private OnSelectedChangeListener onSelectedChangeListener;

    // 初始化方法
    private void init(Context context) {
        // dp2px and sp2px multiply by these two fields, so they must be read before the
        // conversions below; with density still 0, dp2px would return 0 for every input.
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        textCircleGapPx = dp2px(TEXT_CIRCLE_GAP_DP);
        sidePaddingPx = dp2px(SIDE_PADDING_DP);
        combinedPaddingPx = dp2px(COMBINED_PADDING_DP);
        verticalPaddingPx = dp2px(VERTICAL_PADDING_DP);
        moveThresholdPx = dp2px(MOVE_THRESHOLD);

        // 初始化背景画笔（浅灰色）
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(UNSELECTED_COLOR);

        defaultCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultCirclePaint.setColor(DEFAULT_CIRCLE_COLOR);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(SELECTED_COMBINED_COLOR);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(TEXT_COLOR_BLACK);
        textPaint.setTextSize(sp2px(14));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化外部阴影画笔
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Uses the same color as bgPaint, so an off-anchor circle blends into the expanded track
        // drawn beneath it.
        shadowPaint.setColor(UNSELECTED_COLOR);

        // Drives moveBgTo; computeScroll copies its current position into bgX/bgY on every frame.
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    /**
     * 动画过渡：尺寸动画（宽高）
     * @param startWidth 起始宽度
     * @param endWidth 结束宽度
     * @param startHeight 起始高度
     * @param endHeight 结束高度
     */
    private void startSizeAnimation(float startWidth, float endWidth, float startHeight, float endHeight) {
        // Cancelling first stops two update listeners from writing currentWidth and cornerRadius
        // in the same frame.
        if (sizeAnimator != null && sizeAnimator.isRunning()) {
            sizeAnimator.cancel();
        }

        // Runs a fraction from 0 to 1 and interpolates width, height and corner radius linearly
        // from it. The caller must set startCornerRadius and endCornerRadius before calling.
        // Example: width 150 to 250 at fraction 0.5 gives 200.
        sizeAnimator = ValueAnimator.ofFloat(0, 1);
        sizeAnimator.setDuration(ANIM_DURATION);
        sizeAnimator.setInterpolator(new DecelerateInterpolator());
        sizeAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            currentWidth = startWidth + (endWidth - startWidth) * fraction;
            currentHeight = startHeight + (endHeight - startHeight) * fraction;
            cornerRadius = startCornerRadius + (endCornerRadius - startCornerRadius) * fraction;
            shadowCornerRadius = cornerRadius; // 阴影圆角随容器
            updateBgRect();

            invalidate();
            // On the last frame the decelerate interpolator yields exactly 1, so cleanup runs
            // once: dimensions are recomputed from state, the circle position is reset, and a
            // layout pass lets a wrap-content width fit the pill. If the animator is cancelled
            // earlier, this block is skipped and isAnimating is left for computeScroll to clear.
            if (fraction == 1) {
                isAnimating = false;
                updateBackgroundDimensions();
                updateBgPositionBySelection();
                requestLayout();
            }
        });

        sizeAnimator.start();
    }

    /**
     * 计算两点距离
     * @param x1 点1X
     * @param y1 点1Y
     * @param x2 点2X
     * @param y2 点2Y
     * @return 距离（px）
     */
    private float distance(float x1, float y1, float x2, float y2) {
        // Plain Euclidean distance; for example, from (0,0) to (3,4) it gives 5.
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * 动画过渡：位置动画
     * @param targetX 目标X
     * @param targetY 目标Y
     */
    private void moveBgTo(float targetX, float targetY) {
        // Stays true until computeScroll finds the scroller finished with no animator running.
        isAnimating = true;

        // Only X is clamped to the span between the two anchors. Example: left 40, right 260,
        // target 300 gives 260.
        float constrainedX = Math.max(leftOptionTextX, Math.min(targetX, rightOptionTextX));

        // startScroll takes whole-pixel start points and deltas, so positions are truncated, and
        // computeScroll writes integer coordinates back.
        scroller.startScroll(
                (int) bgX, (int) bgY,
                (int) (constrainedX - bgX),
                (int) (targetY - bgY),
                ANIM_DURATION
        );
        // Schedules a redraw, and each redraw calls computeScroll, which keeps the scroll
        // advancing frame by frame.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * 进入组合模式（带动画）
     */
    private void enterCombinedMode() {
        // Only a side selection can turn into a pill; with the center selected, the method returns
        // without touching any state.
        if (currentSelection != -1 && currentSelection != 1) return;

        isCombinedMode = true;
        // The view reports itself collapsed before the pill animation begins, not when it ends.
        isExpanded = false;
        notifyExpandStateChanged();
        isAnimating = true;

        // 计算目标尺寸
        String combinedText = getCombinedText(currentSelection);
        float startWidth = normalRadius * 2;
        float startHeight = normalRadius * 2;
        // The pill width is the measured combined text plus padding on both sides. Example: text
        // 80px with 20dp padding at density 3 (60px) gives 80 + 120 = 200.
        float endWidth = combinedWidth = textPaint.measureText(combinedText) + combinedPaddingPx * 2;
        float endHeight = combinedHeight;

        // 圆角参数
        startCornerRadius = normalRadius;
        // Half the end height gives the pill fully rounded ends.
        endCornerRadius = endHeight / 2;

        startSizeAnimation(startWidth, endWidth, startHeight, endHeight);
    }

    /**
     * 退出组合模式（带动画）
     */
    private void exitCombinedMode() {
        isCombinedMode = false;
        isExpanded = true;
        isAnimating = true; // 标记动画开始
        // Runs after isExpanded is set, so the listener receives true.
        notifyExpandStateChanged();

        // 1. 尺寸参数：从组合按钮尺寸回到圆形尺寸
        float startWidth = combinedWidth;
        float startHeight = combinedHeight;
        float endWidth = normalRadius * 2;  // 回到圆形的宽度
        float endHeight = normalRadius * 2; // 回到圆形的高度

        // 2. 位置动画 - 从圆心移动到目标位置
        final float centerX = centerTextX;
        final float centerY = centerTextY;

        // 确定最终目标位置
        float targetX, targetY;
        // The target is the anchor of the selected side, falling back to the center when that
        // side's list is empty.
        if (currentSelection == -1 && !leftOptions.isEmpty()) {
            targetX = leftOptionTextX;
            targetY = leftOptionTextY;
        } else if (currentSelection == 1 && !rightOptions.isEmpty()) {
            targetX = rightOptionTextX;
            targetY = rightOptionTextY;
        } else {
            targetX = centerX;
            targetY = centerY;
        }

        // 停止可能正在运行的动画
        if (sizeAnimator != null && sizeAnimator.isRunning()) {
            sizeAnimator.cancel();
        }
        if (positionAnimator != null && positionAnimator.isRunning()) {
            positionAnimator.cancel();
        }

        // The circle jumps to the center first, so the position animation starts where the pill
        // was drawn.
        bgX = centerX;
        bgY = centerY;

        // 3. 尺寸动画 - 从按钮尺寸回到圆形尺寸
        startCornerRadius = combinedHeight / 2;
        endCornerRadius = normalRadius;

        sizeAnimator = ValueAnimator.ofFloat(0, 1);
        sizeAnimator.setDuration(ANIM_DURATION);
        sizeAnimator.setInterpolator(new DecelerateInterpolator());
        // This listener does no end-of-animation work; the position animator's final frame does
        // the cleanup, and both animators share the duration and interpolator so they finish
        // together.
        sizeAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            currentWidth = startWidth + (endWidth - startWidth) * fraction;
            currentHeight = startHeight + (endHeight - startHeight) * fraction;
            cornerRadius = startCornerRadius + (endCornerRadius - startCornerRadius) * fraction;
            shadowCornerRadius = cornerRadius; // 阴影圆角随容器
            updateBgRect();
            invalidate();
        });

        // 4. 位置动画 - 从中间根据速度曲线移动到目标位置
        positionAnimator = ValueAnimator.ofFloat(0, 1);
        positionAnimator.setDuration(ANIM_DURATION);
        positionAnimator.setInterpolator(new DecelerateInterpolator());
        positionAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // 直接从中心移动到目标位置
            bgX = centerX + (targetX - centerX) * fraction;
            bgY = centerY + (targetY - centerY) * fraction;
            invalidate();

            if (fraction == 1) {
                // 动画结束，更新状态
                isAnimating = false;
                // With isCombinedMode now false, the size returns to a circle and the circle
                // settles on the anchor for currentSelection.
                updateBackgroundDimensions();

                // 关键：根据当前选择状态更新位置，而不是重置为中心
                updateBgPositionBySelection();

                // Lets onMeasure switch a wrap-content width to the expanded width.
                requestLayout();
            }
        });

        // 启动两个动画
        sizeAnimator.start();
        positionAnimator.start();
    }

    // 公共方法
    public String getSelectedName() {
        // Only the first entry of each option list is ever used; the center text is returned for
        // selection 0 or when the chosen side's list is empty.
        if (currentSelection == -1 && !leftOptions.isEmpty()) {
            return leftOptions.get(0).getName();
        } else if (currentSelection == 1 && !rightOptions.isEmpty()) {
            return rightOptions.get(0).getName();
        } else {
            return centerText;
        }
    }

    /**
     * Returns null whenever the center is selected.
     */
    public GeneralModeVO getSelectedOptionItem() {
        if (currentSelection == -1 && !leftOptions.isEmpty()) {
            return leftOptions.get(0);
        } else if (currentSelection == 1 && !rightOptions.isEmpty()) {
            return rightOptions.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns 0 for the center, which is the same result as a side option whose mode value is 0.
     */
    public int getSelectedValue() {
        if (currentSelection == -1 && !leftOptions.isEmpty()) {
            return leftOptions.get(0).getModeValue();
        } else if (currentSelection == 1 && !rightOptions.isEmpty()) {
            return rightOptions.get(0).getModeValue();
        } else {
            return 0;
        }
    }

    /**
     * The center text feeds the combined width in onMeasure, so a new layout pass is needed.
     */
    public void setCenterText(String centerText) {
        this.centerText = centerText;
        requestLayout();
        invalidate();
    }

    public void setLeftOptions(List<GeneralModeVO> options) {
        // The entries are copied into the view's own list, so later changes to the caller's list
        // do not reach it; null or an empty list clears the side.
        leftOptions.clear(); 
        if (options != null && !options.isEmpty()) {
            leftOptions.addAll(options);
        }
        requestLayout();
        invalidate();
    }

    public void setRightOptions(List<GeneralModeVO> options) {
        rightOptions.clear(); 
        if (options != null && !options.isEmpty()) {
            rightOptions.addAll(options);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Changes state without animating and without calling any listener; a side with no options
     * falls back to the center, and isExpanded is left unchanged.
     */
    public void setSelection(int selection) {
        if (selection == -1 && leftOptions != null && !leftOptions.isEmpty()) {
            currentSelection = -1;
            isCombinedMode = true;
        } else if (selection == 1 && rightOptions != null && !rightOptions.isEmpty()) {
            currentSelection = 1;
            isCombinedMode = true;
        } else {
            currentSelection = 0;
            isCombinedMode = false;
        }
        // Recording the selection here keeps a later notifySelectionChanged from reporting it
        // again.
        lastValidSelection = currentSelection;

        requestLayout();
        invalidate();
    }

    /**
     * Reports only side selections, and only when the side differs from lastValidSelection, so
     * repeated snaps to the same side fire once.
     */
    private void notifySelectionChanged() {
        if (onSelectedChangeListener != null &&
                (currentSelection == -1 || currentSelection == 1)) {
            GeneralModeVO item = null;

            if (currentSelection == -1 && !leftOptions.isEmpty()) {
                item = leftOptions.get(0);
            } else if (currentSelection == 1 && !rightOptions.isEmpty()) {
                item = rightOptions.get(0);
            }

            if (item != null && currentSelection != lastValidSelection) {
                onSelectedChangeListener.onSelectedChanged(item, currentSelection);
                lastValidSelection = currentSelection;
            }
        }
    }

    /**
     * Sends a null item with selection 0, and only when the last reported selection was a side.
     */
    private void notifyCenterSelected() {
        if (lastValidSelection != 0 && onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChanged(null, 0);  // 明确传null
        }
        lastValidSelection = 0;
    }

    private void notifyExpandStateChanged() {
        if (onExpandStateChangeListener != null) {
            onExpandStateChangeListener.onExpandStateChanged(isExpanded);
        }
    }

    /**
     * Picks the strictly nearest anchor; ties, or a nearest side whose list is empty, fall through
     * to the center. Example on one row: bgX 100, left 40, center 150, right 260 gives distances
     * 60, 50 and 160, so the circle snaps to the center.
     */
    private void snapToNearestOption() {
        float distanceToCenter = distance(bgX, bgY, centerTextX, centerTextY);
        float distanceToLeft = distance(bgX, bgY, leftOptionTextX, leftOptionTextY);
        float distanceToRight = distance(bgX, bgY, rightOptionTextX, rightOptionTextY);

        if (distanceToLeft < distanceToCenter && distanceToLeft < distanceToRight && !leftOptions.isEmpty()) {
            currentSelection = -1;
            moveBgTo(leftOptionTextX, leftOptionTextY);
            // The 300ms delay matches ANIM_DURATION, so the pill forms after the circle has
            // reached the anchor.
            postDelayed(() -> {
                enterCombinedMode();
                notifySelectionChanged();
            }, 300);
        } else if (distanceToRight < distanceToCenter && distanceToRight < distanceToLeft && !rightOptions.isEmpty()) {
            currentSelection = 1;
            moveBgTo(rightOptionTextX, rightOptionTextY);
            postDelayed(() -> {
                enterCombinedMode();
                notifySelectionChanged();
            }, 300);
        } else {
            // The center branch collapses and notifies at once, before the circle finishes moving
            // back.
            currentSelection = 0;
            isExpanded = false;
            notifyExpandStateChanged();
            notifyCenterSelected();
            moveBgTo(centerTextX, centerTextY);
            requestLayout();
            invalidate();
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.onExpandStateChangeListener = listener;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.onSelectedChangeListener = listener;
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel. Example: 4dp at density 2.625 gives 10.5 + 0.5 = 11.
        return (int) (dp * density + 0.5f);
    }

    private float sp2px(float sp) {
        // No rounding is done, so text size can be fractional; for example, 14sp at a scaled
        // density of 3 gives 42.
        return sp * scaledDensity;
    }

    /**
     * Each constructor calls init, so the paints and pixel sizes exist before the first measure.
     */
    public SlideSelectorView(Context context) {
        super(context);
        init(context);
    }

    public SlideSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The shadow RectF is allocated on each draw while the view is expanded.
     */
    @SuppressWarnings("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1. 绘制外部阴影（先绘制，在底层）
        if (isExpanded && !isCombinedMode) {

            // The track runs from the left anchor minus half the left label width (at least the
            // radius) to the right anchor plus the same on the right, and it is one diameter tall
            // around centerBaseY.
            float leftTextWidth = 0;
            float rightTextWidth = 0;

            if (!leftOptions.isEmpty()) {
                leftTextWidth = textPaint.measureText(leftOptions.get(0).getName());
            }

            if (!rightOptions.isEmpty()) {
                rightTextWidth = textPaint.measureText(rightOptions.get(0).getName());
            }

            float leftExtend = Math.max(leftTextWidth / 2, normalRadius);
            float rightExtend = Math.max(rightTextWidth / 2, normalRadius);
            
            RectF shadowRect = new RectF(
                    leftOptionTextX - leftExtend,
                    centerBaseY - normalRadius,
                    rightOptionTextX + rightExtend,
                    centerBaseY + normalRadius
            );
            canvas.drawRoundRect(shadowRect, shadowCornerRadius, shadowCornerRadius, shadowPaint);
        }

        // Refreshed on every draw, so bgRect follows centerBaseX and the current size even when no
        // animator is running.
        updateBgRect();

        // 2. 绘制按钮背景（中间）
        if (isCombinedMode && (currentSelection == -1 || currentSelection == 1)) {
            // The pill is drawn around the view center regardless of bgX.
            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, selectedPaint);
        } else {
            Paint paint = getCurrentBgPaint();
            canvas.drawCircle(bgX, bgY, normalRadius, paint);
        }

        // 3. 绘制文字
        drawTexts(canvas);
    }

    /**
     * When collapsed and not touched, the circle uses the default color. Otherwise the selected
     * color is used only while the circle lies within a radius of the selected side's anchor; at
     * the center it is the default color, and anywhere between anchors it is the track color.
     */
    private Paint getCurrentBgPaint() {
        if (!isExpanded && !isTouching) {
            return defaultCirclePaint;
        }

        if (currentSelection == -1) {
            return isPointInCircle(bgX, bgY, leftOptionTextX, leftOptionTextY, normalRadius) ? selectedPaint : bgPaint;
        } else if (currentSelection == 1) {
            return isPointInCircle(bgX, bgY, rightOptionTextX, rightOptionTextY, normalRadius) ? selectedPaint : bgPaint;
        }

        boolean isBgAtCenter = isPointInCircle(bgX, bgY, centerTextX, centerTextY, normalRadius);
        return isBgAtCenter ? defaultCirclePaint : bgPaint;
    }

    /**
     * Centered on centerBaseX/Y; it is used both to draw the pill and to hit-test touch-downs in
     * combined mode.
     */
    private void updateBgRect() {
        bgRect.set(
                centerBaseX - currentWidth / 2,
                centerBaseY - currentHeight / 2,
                centerBaseX + currentWidth / 2,
                centerBaseY + currentHeight / 2
        );
    }

    private void drawTexts(Canvas canvas) {
        // 组合模式下仅绘制组合文本（以中心位置绘制）
        if (isCombinedMode && (currentSelection == -1 || currentSelection == 1)) {
            textPaint.setColor(TEXT_COLOR_WHITE);
            // 以中心位置为基准，略向下偏移 2dp
            drawText(canvas, getCombinedText(currentSelection), centerTextX, centerTextY + dp2px(2));
            return;
        }

        // 非组合模式：中心文本用背景位置判断（bgX，停留位置）
        float bgX = this.bgX;
        float bgY = this.bgY;
        // A label is white while the circle sits on it and black otherwise, so it contrasts with
        // whatever lies beneath.
        boolean isBgAtCenter = isPointInCircle(bgX, bgY, centerTextX, centerTextY, normalRadius);
        textPaint.setColor(isBgAtCenter ? TEXT_COLOR_WHITE : TEXT_COLOR_BLACK);
        drawText(canvas, centerText, centerTextX, centerTextY + dp2px(2));

        // Option labels appear only when expanded or while a finger is down.
        if (isExpanded || isTouching) {
            // 左选项也用背景位置判断
            if (!leftOptions.isEmpty()) {
                boolean isBgAtLeft = isPointInCircle(bgX, bgY, leftOptionTextX, leftOptionTextY, normalRadius);
                textPaint.setColor(isBgAtLeft ? TEXT_COLOR_WHITE : TEXT_COLOR_BLACK);
                drawText(canvas, leftOptions.get(0).getName(), leftOptionTextX, leftOptionTextY + dp2px(2));
            }

            // 右选项也用背景位置判断
            if (!rightOptions.isEmpty()) {
                boolean isBgAtRight = isPointInCircle(bgX, bgY, rightOptionTextX, rightOptionTextY, normalRadius);
                textPaint.setColor(isBgAtRight ? TEXT_COLOR_WHITE : TEXT_COLOR_BLACK);
                drawText(canvas, rightOptions.get(0).getName(), rightOptionTextX, rightOptionTextY + dp2px(2));
            }
        }
    }

    /**
     * Example: center "1ml" with first left option "A" gives "1ml/A"; the center text alone is
     * returned when no side applies.
     */
    private String getCombinedText(int selection) {
        if (selection == -1 && !leftOptions.isEmpty()) {
            return centerText + "/" + leftOptions.get(0).getName();
        } else if (selection == 1 && !rightOptions.isEmpty()) {
            return centerText + "/" + rightOptions.get(0).getName();
        }
        return centerText;
    }

    /**
     * Compares squared distances, so no square root is needed, and a point exactly on the edge
     * counts as inside.
     */
    private boolean isPointInCircle(float x, float y, float circleX, float circleY, float radius) {
        float dx = x - circleX;
        float dy = y - circleY;
        return dx * dx + dy * dy <= radius * radius;
    }

    private void drawText(Canvas canvas, String text, float x, float y) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centers the text vertically on y, because ascent is negative and descent positive.
        // Example: ascent −38 and descent 10 put the baseline at y + 14.
        float textY = y - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, x, textY, textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Example: a 300px-wide view with zero side padding gives 150.
        centerBaseX = sidePaddingPx + (right - left - 2 * sidePaddingPx) / 2f;
        centerBaseY = (bottom - top) / 2f;

        centerTextX = centerBaseX;
        centerTextY = centerBaseY;

        // 计算选项文字宽度
        float leftTextWidth = 0;
        float rightTextWidth = 0;

        if (!leftOptions.isEmpty()) {
            leftTextWidth = textPaint.measureText(leftOptions.get(0).getName());
        }

        if (!rightOptions.isEmpty()) {
            rightTextWidth = textPaint.measureText(rightOptions.get(0).getName());
        }

        // Each anchor sits gap + radius + max(half label, radius) from the center, so neither its
        // label nor a circle parked there overlaps the center circle. Example: radius 75, gap 12,
        // left label 100px gives an offset of −162.
        float leftExtend = Math.max(leftTextWidth / 2, normalRadius);
        float rightExtend = Math.max(rightTextWidth / 2, normalRadius);

        // 每一侧按各自文字宽度（不小于半径）计算偏移量
        leftOptionOffsetX = -(textCircleGapPx + normalRadius + leftExtend);
        leftOptionTextX = centerBaseX + leftOptionOffsetX;
        leftOptionTextY = centerBaseY;

        rightOptionOffsetX = textCircleGapPx + normalRadius + rightExtend;
        rightOptionTextX = centerBaseX + rightOptionOffsetX;
        rightOptionTextY = centerBaseY;

        // 更新背景位置和尺寸
        updateBgPositionBySelection();
        updateBackgroundDimensions();
        updateBgRect(); // 确保背景矩形与新尺寸同步
    }

    private void handleUpEvent() {
        // The order matters: any release in combined mode expands, a collapsed view only expands,
        // a drag snaps, and only otherwise is the release treated as a tap.
        if (isCombinedMode) {
            exitCombinedMode();
            return;
        }

        // A tap on the collapsed view only opens it; the selection is unchanged.
        if (!isExpanded) {
            isExpanded = true;
            notifyExpandStateChanged();
            updateBgPositionBySelection();
            requestLayout();
            invalidate();
            return;
        }

        if (hasMoved) {
            snapToNearestOption();
            return;
        }

        // 点击判断逻辑（仅判断中间圆圈和左右选项）
        boolean isClickOnCenter = isPointInCircle(touchDownX, touchDownY, centerTextX, centerTextY, normalRadius);
        boolean isClickOnLeft = !leftOptions.isEmpty() && isPointInCircle(touchDownX, touchDownY, leftOptionTextX, leftOptionTextY, normalRadius);
        boolean isClickOnRight = !rightOptions.isEmpty() && isPointInCircle(touchDownX, touchDownY, rightOptionTextX, rightOptionTextY, normalRadius);

        // The center is checked first, so it wins wherever the hit circles overlap.
        if (isClickOnCenter) {
            // 中间文本处理逻辑
            isExpanded = false;
            notifyExpandStateChanged();

            currentSelection = 0;
            notifyCenterSelected();
            bgX = centerTextX;

            updateBackgroundDimensions();
            requestLayout();
            invalidate();
        } else if (isClickOnLeft) {
            // 点击左侧选项区域
            currentSelection = -1;
            enterCombinedMode();
            notifySelectionChanged();
        }
        else if (isClickOnRight) {
            // 点击右侧选项区域
            currentSelection = 1;
            enterCombinedMode();
            notifySelectionChanged();
        } else {
            // 点击空白处，回到中间
            isExpanded = false;
            notifyExpandStateChanged();
            currentSelection = 0;
            notifyCenterSelected();
            bgX = centerTextX;

            updateBackgroundDimensions();
            requestLayout();
            invalidate();
        }
    }

    /**
     * Derives the size from the current mode alone: the pill width from the combined text plus
     * padding, or a circle diameter; the corner radius is always half the height.
     */
    private void updateBackgroundDimensions() {
        if (isCombinedMode) {
            String combinedText = getCombinedText(currentSelection);
            currentWidth = textPaint.measureText(combinedText) + combinedPaddingPx * 2;
            currentHeight = combinedHeight;
        } else {
            currentWidth = normalRadius * 2;
            currentHeight = normalRadius * 2;
        }
        cornerRadius = currentHeight / 2;
        shadowCornerRadius = cornerRadius;
    }

    /**
     * In combined mode the circle rests at the view center; otherwise it rests on the anchor for
     * currentSelection.
     */
    private void updateBgPositionBySelection() {
        if (isCombinedMode) {
            bgX = centerBaseX;
            bgY = centerBaseY;
        } else {
            switch (currentSelection) {
                case -1:
                    bgX = leftOptionTextX;
                    bgY = leftOptionTextY;
                    break;
                case 1:
                    bgX = rightOptionTextX;
                    bgY = rightOptionTextY;
                    break;
                default:
                    bgX = centerTextX;
                    bgY = centerTextY;
                    break;
            }
        }
    }
    
    /**
     * Returns whether it collapsed anything. A side selection switches straight to combined mode
     * here without any animation.
     */
    public boolean collapseIfExpanded() {
        if (isExpanded) {
            isExpanded = false;
            notifyExpandStateChanged();

            if (currentSelection != 0) {
                isCombinedMode = true;
            }
            
            bgX = centerTextX;
            updateBackgroundDimensions();
            requestLayout();
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Set by enterCombinedMode and exitCombinedMode just before their size animator starts, and
     * read by it on every frame.
     */
    private float startCornerRadius;    // 动画起始圆角
    private float endCornerRadius;      // 动画结束圆角

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY gets a 50dp height.
        int defaultHeight = dp2px(50);
        if (heightMode != MeasureSpec.EXACTLY) {
            height = defaultHeight;
        }

        // 计算最大可能的半径高度（容器高度的一半）
        maxPossibleRadius = (height - verticalPaddingPx) / 2f;
        maxPossibleRadius = Math.max(maxPossibleRadius, 0f);

        // 有自定义半径时不超过最大可能半径，否则使用最大可能半径
        if (customRadius > 0) {
            normalRadius = Math.min(customRadius, maxPossibleRadius);
        } else {
            normalRadius = maxPossibleRadius;
        }

        // The pill is exactly as tall as the circle's diameter.
        combinedHeight = normalRadius * 2;
        cornerRadius = combinedHeight / 2;
        shadowCornerRadius = cornerRadius; // 同步阴影圆角

        float maxTextWidth = Math.max(
                leftOptions.isEmpty() ? 0 : textPaint.measureText(leftOptions.get(0).getName()),
                rightOptions.isEmpty() ? 0 : textPaint.measureText(rightOptions.get(0).getName())
        );

        // 确保基础宽度不小于文字宽度
        float baseWidth = Math.max(normalRadius * 2, maxTextWidth);

        // AT_MOST and UNSPECIFIED are handled alike, and the width is computed from state rather
        // than taken from the spec size. Example expanded: radius 75, label 100 gives a base of
        // 150, so the width is 300 + 150 + 24 = 474.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (isCombinedMode) {
                String combinedText = getCombinedText(currentSelection);
                float textWidth = textPaint.measureText(combinedText);
                float measuredCombinedWidth = textWidth + combinedPaddingPx * 2;
                width = (int) (measuredCombinedWidth + sidePaddingPx * 2);
            } else if (isExpanded) {
                width = (int) (baseWidth * 2 + normalRadius * 2 + textCircleGapPx * 2 + sidePaddingPx * 2);
            } else {
                width = (int) (normalRadius * 2 + sidePaddingPx * 2);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its position is copied into the circle; afterward, if no
        // animator is left running, the pending isAnimating flag is cleared and the circle is
        // snapped to its anchor.
        if (scroller.computeScrollOffset()) {
            bgX = scroller.getCurrX();
            bgY = scroller.getCurrY();
            invalidate();
        } else if (isAnimating
                && (sizeAnimator == null || !sizeAnimator.isRunning())
                && (positionAnimator == null || !positionAnimator.isRunning())) {
            isAnimating = false;
            updateBgPositionBySelection();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view declines the gesture, so the event goes to other views.
        if(!isEnabled()) return false;
        // Events are still consumed during animation, so the gesture is not passed on, but they
        // have no effect.
        if (isAnimating) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                isTouching = true;
                hasMoved = false;

                // In combined mode, only a down inside the pill is claimed; returning false
                // outside it means the rest of that gesture is not delivered here.
                if (isCombinedMode) {
                    if (bgRect.contains(touchDownX, touchDownY)) {
                        return true;
                    }
                    isTouching = false;
                    return false;
                }

                // Outside combined mode, every down is claimed, on or off the circle, so the rest
                // of the gesture arrives here.
                if (isPointInCircle(touchDownX, touchDownY, bgX, bgY, normalRadius)) {
                    return true;
                }

                return true;

            case MotionEvent.ACTION_MOVE:
                // Dragging works only while expanded and not combined; the circle follows the
                // finger's X, clamped to the anchors, with Y pinned to the center line.
                if (isTouching && isExpanded && !isCombinedMode) {
                    float dx = event.getX() - touchDownX;
                    float dy = event.getY() - touchDownY;
                    // Once set, hasMoved stays true for the gesture even if the finger comes back.
                    if (Math.sqrt(dx * dx + dy * dy) > moveThresholdPx) {
                        hasMoved = true;
                    }
                    float constrainedX = Math.max(leftOptionTextX, Math.min(event.getX(), rightOptionTextX));
                    bgX = constrainedX;
                    bgY = centerBaseY;
                    // Updates currentSelection live, so the circle's color changes as it passes
                    // over an anchor.
                    updateTempSelection();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                // A release is handled only if the down was claimed and started a touch.
                if (isTouching) {
                    isTouching = false;
                    handleUpEvent();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel snaps only after a real drag; otherwise the touch is simply dropped.
                isTouching = false;
                if (isExpanded && hasMoved && !isCombinedMode) {
                    snapToNearestOption();
                }
                break;
        }

        // MOVE, UP and CANCEL also pass through to the base View handling.
        return super.onTouchEvent(event);
    }

    /**
     * The left side is checked before the right; a circle over neither anchor counts as the
     * center.
     */
    private void updateTempSelection() {
        boolean isOnLeft = !leftOptions.isEmpty() && isPointInCircle(bgX, bgY, leftOptionTextX, leftOptionTextY, normalRadius);
        boolean isOnRight = !rightOptions.isEmpty() && isPointInCircle(bgX, bgY, rightOptionTextX, rightOptionTextY, normalRadius);

        if (isOnLeft) {
            currentSelection = -1;
        } else if (isOnRight) {
            currentSelection = 1;
        } else {
            currentSelection = 0;
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }

    /**
     * For a return to the center, item is null and selection is 0.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChanged(GeneralModeVO item, int selection);
    }

}
