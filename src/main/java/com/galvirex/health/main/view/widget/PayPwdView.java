/*
 * Draws a row of `count` rounded square cells and one filled dot per entered digit, as a numeric
 * password box. Keys come from a separate PwdInputMethodView through the receiver set in
 * setInputMethodView; they are stored one per entry in `result`, which drives redraws and the
 * InputCallBack notifications. onMeasure may replace `size`, which onDraw then uses to lay out the
 * cells and dots. setInputMethodView must be called before the view can gain focus or be touched,
 * because onFocusChanged and onTouchEvent show or hide that keypad without a null check.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.galvirex.health.main.R;

import java.util.ArrayList;

/**
 * 数字密码输入框
 */

public class PayPwdView extends View {

    /**
     * Used twice per draw: once as a fill in the cell color, then switched to a stroke for the
     * outlines.
     */
    private Paint mBorderPaint;
    private Paint mDotPaint;

    private int mBorderColor;
    private int mDotColor;
    /**
     * Side length in pixels of each square cell; starts at 30dp and is replaced by onMeasure
     * whenever the height is given or derived.
     */
    private int size;
    private PwdInputMethodView inputMethodView;
    /**
     * Entered keys in typing order; the receiver never lets it grow past `count`.
     */
    private ArrayList<String> result;
    /**
     * Number of cells; 4 unless the XML attribute sets it.
     */
    private int count;
    private InputCallBack inputCallBack;

    // wrap_content (AT_MOST) and an unlimited (UNSPECIFIED) spec are reported as -1 so onMeasure
    // can derive the size
    private int measureHeight(int measureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode != MeasureSpec.EXACTLY) {
            result = -1;
        } else {
            result = specSize;
        }
        return result;
    }

    // wrap_content (AT_MOST) and an unlimited (UNSPECIFIED) spec are reported as -1 so onMeasure
    // can derive the size
    private int measureWidth(int measureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode != MeasureSpec.EXACTLY) {
            result = -1;
        } else {
            result = specSize;
        }
        return result;
    }


    /**
     * Empties the digits and redraws; neither callback is fired.
     */
    public void clearResult() {
        result.clear();
        invalidate();
    }

    public interface InputCallBack {
        void onInputFinish(String result);

        void onChangeInput(String result);
    }

    public PayPwdView(Context context) {
        super(context);
        initAttrs(null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PayPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Raw pixels, not scaled by density as `size` is.
     */
    int cellGap = 30;//格子之间的距离

    /**
     * Runs after each added digit, so it fires once when the last cell fills; further keys are
     * ignored until a backspace frees a cell.
     */
    void notifyInputFinished() {
        if (result.size() == count && inputCallBack != null) {
            StringBuffer temp = new StringBuffer();
            for (String inner : result) {
                temp.append(inner);
            }
            inputCallBack.onInputFinish(temp.toString());
        }

    }

    /**
     * Called by every constructor. Without attributes the dot color is 0xff888888, while the XML
     * default is 0xff000000.
     */
    void initAttrs(AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        // Focusable in touch mode so that onTouchEvent's requestFocus can succeed and
        // onFocusChanged can show the keypad.
        setFocusable(true);
        setFocusableInTouchMode(true);
        result = new ArrayList<>();
        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.PayPwdView);
            mBorderColor = a.getColor(R.styleable.PayPwdView_mborder_color, 0xffcccccc);
            mDotColor = a.getColor(R.styleable.PayPwdView_dot_color, 0xff000000);
            count = a.getInt(R.styleable.PayPwdView_count, 4);
            a.recycle();
        } else {
            mBorderColor = 0xffcccccc;
            mDotColor = 0xff888888;
            count = 4;
        }

        // For example, density 2 gives 60 px cells until onMeasure changes it.
        size = (int) (30 * density);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStrokeWidth(3);//画笔宽度
        mBorderPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(mBorderColor);//颜色


        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStrokeWidth(3);//画笔宽度
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(mDotColor);
    }


    /**
     * Returns null until every cell is filled, so a partial entry is never returned.
     */
    public String getInputText() {
        if (result.size() == count) {
            StringBuffer temp = new StringBuffer();
            for (String inner : result) {
                temp.append(inner);
            }
            return temp.toString();

        }
        return null;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        // 6 is the value of EditorInfo.IME_ACTION_DONE.
        outAttrs.imeOptions = 6;
        return new MyInputConnection(this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Restores fill style and color, because the outline pass of the previous draw left the
        // paint as a stroke in the outline color.
        mBorderPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(mBorderColor);//颜色
        // Cell i spans x from i*(size+cellGap) to that plus size; the i == 0 branch gives the same
        // result. With size 60 and gap 30, cell 2 spans 180 to 240.
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                RectF rectF = new RectF();
                rectF.set(i * size, 0, (i + 1) * size, size);
                canvas.drawRoundRect(rectF, 10, 10, mBorderPaint);
            } else {
                RectF rectF = new RectF();
                rectF.set(i * size + i * cellGap, 0, (i + 1) * size + i * cellGap, size);
                canvas.drawRoundRect(rectF, 10, 10, mBorderPaint);
            }
        }
        mBorderPaint.setStyle(Paint.Style.STROKE);//空心
        mBorderPaint.setColor(Color.parseColor("#FF2C5B84"));//颜色
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                RectF rectF = new RectF();
                rectF.set(i * size, 0, (i + 1) * size, size);
                canvas.drawRoundRect(rectF, 10, 10, mBorderPaint);
            } else {
                RectF rectF = new RectF();
                rectF.set(i * size + i * cellGap, 0, (i + 1) * size + i * cellGap, size);
                canvas.drawRoundRect(rectF, 10, 10, mBorderPaint);
            }
        }
        // Dot radius is size/8, for example 7 for 60 px cells.
        int weith = size / 8;
        for (int i = 0; i < result.size(); i++) {
            float x;
            int y;
            if (i == 0) {
                x = (float) (size * (i + 0.5));
                y = size / 2;
            } else {
                // Centers the dot in cell i: with size 60 and gap 30, dot 1 sits at x = 90 + 30 =
                // 120, y = 30, the middle of the 90 to 150 cell.
                x = (float) (size * (i + 0.5) + i * cellGap);
                y = size / 2;
            }
            canvas.drawCircle(x, y, weith, mDotPaint);
        }

    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Shows the keypad on focus and hides it on focus loss.
        if (gainFocus) {
            inputMethodView.setVisibility(VISIBLE);
        } else {
            inputMethodView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        // Width unknown and height known: cells take the height. For example, height 90, count 4
        // and gap 30 give width 360 + 90 = 450. With neither known, size stays at 30dp.
        if (width == -1) {
            if (height != -1) {
                width = (count - 1) * cellGap + height * count;
                size = height;
            } else {
                height = size;
                width = count * height + (count - 1) * cellGap;
            }
        } else if (height == -1) {
            // Width known and height unknown: for example, width 450 gives (450 - 90) / 4 = 90 px
            // cells. When both are exact, size keeps its previous value.
            height = (width - (count - 1) * cellGap) / count;
            size = height;
        }

        // The result never exceeds a size the parent limits it to.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN acts; returning true keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            inputMethodView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        this.inputMethodView = inputMethodView;
        inputMethodView.setInputReceiver(new PwdInputMethodView.InputReceiver() {
            @Override
            public void receive(final String key) {
                // The keypad sends "-1" for backspace; a backspace with no digits does nothing.
                if (key.equals("-1")) {//退格
                    if (!result.isEmpty()) {
                        result.remove(result.size() - 1);
                        invalidate();
                    }
                } else {
                    if (result.size() < count) {
                        result.add(key);
                        invalidate();
                        notifyInputFinished();
                    }
                }
                // Fires after every key, including ignored ones, with the digits entered so far.
                if (inputCallBack != null) {
                    StringBuffer temp = new StringBuffer();
                    for (String inner : result) {
                        temp.append(inner);
                    }
                    inputCallBack.onChangeInput(temp.toString());
                }
            }
        });
    }

    private class MyInputConnection extends BaseInputConnection {

        public MyInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {

            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // backspace arrives as deleteSurroundingText(1, 0); forward it as a DEL key press
            if (beforeLength == 1 && afterLength == 0) {
                // The && sends the key-up only if the key-down was accepted.
                boolean back = super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                return back;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
