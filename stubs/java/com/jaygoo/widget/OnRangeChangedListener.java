/*
 * Stand-in for RangeSeekBar 3.x (com.jaygoo.widget, not served here): what a RangeSeekBar reports
 * while its progress changes and while it is dragged.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /**
     * @param isFromUser true for a drag, false for setProgress
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
