/*
 * Stand-in for Android-PickerView's wheelview 4.x (com.contrarywind, not served here): a vertical
 * wheel that shows its adapter's items around a centre row, holds the current item, and on a
 * drag or a tap settles on the nearest item and reports it to the OnItemSelectedListener.
 * setCurrentItem moves the wheel without reporting. The centre item is drawn between two divider
 * lines in the centre color, the others in the outer color.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * Rows drawn: the centre one and three on each side.
     */
    private static final int ITEMS_VISIBLE = 7;

    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint();
    private final int touchSlop;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private float lineSpacingMultiplier = 1.6f;
    private int currentItem;

    /**
     * Distance dragged from the current item, in pixels; positive towards later items.
     */
    private float scrollOffset;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(0xFF2A2A2A);
        paintOuterText.setColor(0xFFA8A8A8);
        paintIndicator.setColor(0xFFD5D5D5);
        setTextSize(20);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to index without calling the OnItemSelectedListener.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * @param size text size in dp
     */
    public final void setTextSize(float size) {
        if (size > 0.0F) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
            paintCenterText.setTextSize(px);
            paintOuterText.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        paintOuterText.setColor(textColorOut);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintIndicator.setColor(dividerColor);
        invalidate();
    }

    /**
     * Row height as a multiple of the text height, kept between 1.0 and 4.0.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
            requestLayout();
            invalidate();
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float getItemHeight() {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        if (textHeight <= 0) {
            // No font measurement (as on a host without real fonts): the text size stands in.
            textHeight = paintCenterText.getTextSize();
        }
        return textHeight * lineSpacingMultiplier;
    }

    /**
     * The item at index, wrapped round for a cyclic wheel; -1 when a plain wheel has none there.
     */
    private int wrapIndex(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private String getContentText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (getItemHeight() * ITEMS_VISIBLE), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintIndicator);
        if (getItemsCount() == 0) {
            return;
        }
        int shift = Math.round(scrollOffset / itemHeight);
        float remainder = scrollOffset - shift * itemHeight;
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = wrapIndex(currentItem + shift + i);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - remainder;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(getContentText(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffset = clampOffset(dy, itemHeight);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = currentItem + Math.round(scrollOffset / itemHeight);
                } else {
                    // A tap selects the row under the finger.
                    target = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                settle(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A plain wheel cannot be dragged past its first or last item.
     */
    private float clampOffset(float offset, float itemHeight) {
        if (isLoop) {
            return offset;
        }
        float min = -currentItem * itemHeight;
        float max = (getItemsCount() - 1 - currentItem) * itemHeight;
        return Math.max(min, Math.min(max, offset));
    }

    private void settle(int target) {
        dragging = false;
        scrollOffset = 0;
        int index = isLoop ? wrapIndex(target) : Math.max(0, Math.min(getItemsCount() - 1, target));
        currentItem = index;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
