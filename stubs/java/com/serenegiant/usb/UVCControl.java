/*
 * Stand-in for UVCAndroid's com.serenegiant.usb.UVCControl (UVCAndroid is not served here): the open
 * camera's focus control. The camera's capture key shows up as a non-zero absolute focus value while
 * it is held, so a test or example presses the key with setFocusAbsolute(1) and lets it go with
 * setFocusAbsolute(0).
 */
package com.serenegiant.usb;

public class UVCControl {

    private volatile int focusAbsolute;

    public int getFocusAbsolute() {
        return focusAbsolute;
    }

    public void setFocusAbsolute(int focusAbsolute) {
        this.focusAbsolute = focusAbsolute;
    }
}
