/*
 * Wraps a range seek bar, inflated from a layout between minus and plus buttons that step its left
 * thumb by one. Callers hear of value changes through IChangeListener: once when a drag ends, with
 * the left thumb's progress, and once for each button step that stays in range. While the view is
 * disabled it takes every touch from its children without handling it, so neither the bar nor the
 * buttons respond.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.R;

public class EvtarixSeekBar extends LinearLayout {

    public RangeSeekBar rangeSeekBar;
    private ImageView imgSubtract;
    private ImageView imgAdd;
    private IChangeListener changeListener;

    public EvtarixSeekBar(Context context) {
        this(context, null);
    }

    public EvtarixSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvtarixSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EvtarixSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout must contain range_seekbar, img_subtract and img_add, since the views are
        // looked up by these ids right after inflating.
        inflate(getContext(), R.layout.km_seekbar_layout, this);
        rangeSeekBar = (RangeSeekBar) findViewById(R.id.range_seekbar);
        imgSubtract = (ImageView) findViewById(R.id.img_subtract);
        imgAdd = (ImageView) findViewById(R.id.img_add);
        setupRangeSeekBar();
        imgAdd.setOnClickListener(view -> addStep());
        imgSubtract.setOnClickListener(view -> subtractStep());
    }

    private void setupRangeSeekBar() {
        if (rangeSeekBar!=null) {
            // Dragging only logs; the change listener is called on release, so it sees the settled
            // value rather than every intermediate one.
            rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    Log.d("RangeSeekBar", "onRangeChanged Left Value: " + leftValue + ", Right Value: " + rightValue + ", isFromUser: "
                            + isFromUser);
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    DebugLog.d("RangeSeekBar", "isLeft: " + isLeft);
                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    Log.d("RangeSeekBar", "onStopTrackingTouch isLeft: " + isLeft);
                    Log.d("RangeSeekBar", "onStopTrackingTouch getProgress: " + view.getLeftSeekBar().getProgress());
                    if (changeListener!=null){
                        changeListener.onChange(view,view.getLeftSeekBar().getProgress());
                    }
                }
            });
        }
    }

    public void setChangeListener(IChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 添加一个步骤进度
     */
    private void addStep() {
        if (rangeSeekBar != null) {
            float currentProgress = rangeSeekBar.getLeftSeekBar().getProgress();
            float maxValue = rangeSeekBar.getMaxProgress();
            Log.d("test", "addStep: maxValue :"+maxValue);
            float value = currentProgress + 1;
            Log.d("test", "addStep: " + value);
            // The step is applied only if it stays within the maximum: with a maximum of 10,
            // progress 9 goes to 10, but at 10 nothing changes and the listener is not called.
            if (value <= maxValue) {
                rangeSeekBar.setProgress(value);
                if (changeListener != null) {
                    changeListener.onChange(rangeSeekBar, value);
                }
            }
        }
    }

    /**
     * 减少一个步骤进度
     */
    private void subtractStep() {
        if (rangeSeekBar != null) {
            float currentProgress = rangeSeekBar.getLeftSeekBar().getProgress();
            float value = currentProgress - 1;
            // The lower bound is fixed at 0: from 3 the step gives 2, while from 0.5 the result
            // -0.5 is refused and nothing changes.
            if (value >= 0) {
                rangeSeekBar.setProgress(value);
                if (changeListener != null) {
                    changeListener.onChange(rangeSeekBar, value);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while disabled intercepts every event, so child views never receive it.
        if (!isEnabled()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the event unconsumed, so it passes back to the
        // parent.
        if (!isEnabled()){
            return false;
        }
        return super.onTouchEvent(event);
    }

    public interface IChangeListener {
        void onChange(RangeSeekBar view, float value);
    }
}
