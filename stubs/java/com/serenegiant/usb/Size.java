/*
 * Stand-in for UVCAndroid's com.serenegiant.usb.Size (UVCAndroid is not served here): a frame size
 * of the camera's preview.
 */
package com.serenegiant.usb;

public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
