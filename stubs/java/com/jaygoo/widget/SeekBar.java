/*
 * Stand-in for RangeSeekBar 3.x (com.jaygoo.widget, not served here): one thumb of a RangeSeekBar,
 * which holds its progress.
 */
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    /**
     * The thumb's value, between the bar's range minimum and maximum.
     */
    public float getProgress() {
        return progress;
    }
}
